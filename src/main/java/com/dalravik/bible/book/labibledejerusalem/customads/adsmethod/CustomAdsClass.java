/*
 * Fetches a sponsor-ad configuration from a remote service and caches it as a JSON string in
 * AdPrefs under "SPONSERVALUE". It then expands that cached string into individual preference keys
 * and builds ad views and dialogs from it. The intended order is: loadAdsSettings runs first, and
 * on success setModelToPrefValue copies the fields into prefs; on failure setAdsPreferences writes
 * fixed defaults. The banner, native, offer and full-screen loaders each re-read the cached
 * string, parse it with Gson into AdSettingsResponce, and do nothing when it is empty. The same
 * prefs also drive the update dialog and the link that dialog opens.
 */
package com.dalravik.bible.book.labibledejerusalem.customads.adsmethod;

import ads.ApiClient;
import ads.FullScreenAdActivity;
import ads.SponsorAdAdapter;

import app.ads.AdPrefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import config.AdUrls;
import image.ImageLoadListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAdsClass {

    /**
     * Button label for a non-web ad whose package is not installed; the click listeners tell the
     * install case apart from the open case by comparing the label text.
     */
    public static String ANDROID = "Install Now";
    /**
     * Label shown when the ad's package is already on the device; the click listeners test for
     * this exact text to decide between launching the app and opening its link.
     */
    public static String ANDROID_ENGAGAUGE = "Open App";
    public static String WEB = "Learn More";
    /**
     * Sent as "publisher_id" in the sponsor-ads request body built by loadAdsSettings.
     */
    public static String PUBLISHER_ID = "31";

    /**
     * Despite the parameter name, url must be a package name; getPackageInfo throws
     * NameNotFoundException when no such package is installed, and that exception is the only path
     * that yields false.
     */
    public static boolean appInstalledOrNot(final Context mContext, final String url) {
        boolean app_installed = false;
        final PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens whatever link is stored under "APP_LINK", which setModelToPrefValue or
     * setAdsPreferences writes. FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity
     * context, and CLEAR_TASK clears the task the view intent lands in.
     */
    public static void checkAppUpdate(Context context) {
        String url = AdPrefs.getString("APP_LINK");
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Returns true only when some network is connected and no VPN-style interface is up. Connected
     * with tun0 up gives false, connected with no such interface gives true, and offline gives
     * false. loadAdsSettings and the no-internet dialog both use this as their go-ahead test.
     */
    public static boolean checkInternetVPNConnectionDailog(Context context) {
        if (isConnectingToInternet(context) && checkVPN() == true) {
            return false;
        } else if (isConnectingToInternet(context) == false) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Walks every network interface. Each interface that is up has its name kept in iface, and the
     * method returns true as soon as iface contains "tun", "ppp" or "pptp". A SocketException
     * while listing interfaces is printed and treated as no VPN.
     */
    public static boolean checkVPN() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String iface = "";
            for (NetworkInterface intf : interfaces) {
                if (intf.isUp()) iface = intf.getName();
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the stored "app_version" with the fixed value 13 and shows the update dialog only
     * when the stored value is larger. For example, "14" shows it, "13" does not, and a
     * non-numeric or empty value throws NumberFormatException, which is caught so nothing is
     * shown.
     */
    public static void checkVersionCode(Context context) {
        String appVersion = AdPrefs.getString("app_version");
        int i = 13;
        try {
            Integer.parseInt(appVersion);
            if (i < Integer.parseInt(appVersion)) {
                showVersionUpdateDailog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the older NetworkInfo API and reports true as soon as any listed network is in the
     * CONNECTED state. A missing ConnectivityManager or a null array counts as offline.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Requests the sponsor configuration only when checkInternetVPNConnectionDailog allows it. The
     * request is asynchronous, so the cache and prefs are filled later, inside the callback, not
     * when this method returns.
     */
    public static void loadAdsSettings(final Context context) {
        try {
            if (checkInternetVPNConnectionDailog(context)) {
                JSONObject jsonAds = new JSONObject();
                jsonAds.put("package", "com.dalravik.bible.book.labibledejerusalem");
                jsonAds.put("publisher_id", PUBLISHER_ID);
                // The body carries the app's package name and PUBLISHER_ID as JSON; the server
                // response is read as a Gson JsonObject.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonAds.toString());

                ApiClient.INSTANCE.createService().getSponsorAds(body).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            String s = response.body().toString();
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.getString("status").equals("0")) {
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Stores the raw body first, because setModelToPrefValue reads it back
                        // from prefs rather than taking it as an argument. If that expansion
                        // throws, the cache is cleared and setAdsPreferences fills in the
                        // defaults.
                        try {
                            AdPrefs.setString("SPONSERVALUE", response.body().toString());
                            setModelToPrefValue();

                        } catch (Exception e) {
                            e.printStackTrace();
                            AdPrefs.setString("SPONSERVALUE", "");
                            setAdsPreferences();

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("response", "" + t.getLocalizedMessage());
                        AdPrefs.setString("SPONSERVALUE", "");
                        setAdsPreferences();
                    }
                });

                jsonAds.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one randomly chosen ad from the cached list inside parent, using the custom_banner_ads
     * layout. When the cache is empty, nothing happens and parent is left as it was. The context
     * must be an Activity; any other context makes the cast throw, and the catch below swallows
     * that error without adding a view.
     */
    public static void loadBannerAds(Context context, ViewGroup parent) {
        String sponserString = AdPrefs.getString("SPONSERVALUE");
        if (!TextUtils.isEmpty(sponserString)) {
            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View view = inflater.inflate(R.layout.custom_banner_ads, null);

                Gson gson = new Gson();
                AdSettingsResponce responce = gson.fromJson(sponserString, AdSettingsResponce.class);
                // An empty ad list hides the container and returns. That also guarantees nmaxValue
                // is at least 1 below, which nextInt needs, since it throws for 0.
                if (responce.getData().getCustomAdsAppList().size() < 1) {
                    parent.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", responce.getStatus() + " :: " + responce.getData().getCustomAdsAppList().size());
                ImageView app_icon = view.findViewById(R.id.appinstall_app_icon);
                TextView app_title = view.findViewById(R.id.app_title);
                TextView install_txt=view.findViewById(R.id.install_txt);
                //Pick random number between range
                Random random = new Random();
                int nmaxValue = responce.getData().getCustomAdsAppList().size();
                // nextInt gives a value from 0 to size minus 1. With 3 ads, for example, the index
                // is 0, 1 or 2, so get(randomNo) stays in range.
                int randomNo = random.nextInt(nmaxValue);

                final AdSettingsResponce.CustomAdsAppListItem items = responce.getData().getCustomAdsAppList().get(randomNo);
                String imageUrl = AdUrls.imageBaseUrl + items.getAppIcon();
                Glide.with(context).load(imageUrl).into(app_icon);
                app_title.setText(items.getAppName());
                app_title.hasFocusable();
                // Selecting the title TextView is what lets a marquee-style title scroll, if the
                // layout enables marquee.
                app_title.setSelected(true);
                // The label is chosen in two steps. The type "web" (in any case) gives WEB and
                // anything else gives ANDROID, then an installed package overrides either one with
                // ANDROID_ENGAGAUGE. For example, a web ad whose package is installed ends up
                // labelled "Open App".
                String app_type = items.getApp_type().toLowerCase();
                if (app_type.equals("web")) {
                    install_txt.setText(WEB);
                } else {
                    install_txt.setText(ANDROID);
                }
                try {
                    // A failure in the package check, such as a null package name, is caught so
                    // the ad still shows with its earlier label.
                    if (appInstalledOrNot(context, items.getAppPackage())) {
                        install_txt.setText(ANDROID_ENGAGAUGE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                parent.addView(view);
                parent.setVisibility(View.VISIBLE);
                // One listener serves the title, label, icon and the whole container. It reads the
                // label at click time: "Open App" launches the installed app, and any other label
                // opens the ad's link in a view intent.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            Intent launchIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage(items.getAppPackage());
                            // Null when the installed app has no launcher activity: nothing to open.
                            if (launchIntent != null) context.startActivity(launchIntent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                            context.startActivity(intent);
                        }
                    }
                };
                app_title.setOnClickListener(onClickListener);
                install_txt.setOnClickListener(onClickListener);
                app_icon.setOnClickListener(onClickListener);
                parent.setOnClickListener(onClickListener);
                parent.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts FullScreenAdActivity only when "admob_status" is true and the cached response parses
     * with status "1". A status of "0" returns early. An unparseable cache is only logged; an
     * empty cache then stops at the isEmpty check.
     */
    public static void loadFullScreenAds(Context context) {
        try {
            if (AdPrefs.getBoolean("admob_status")) {
                String sponserString = AdPrefs.getString("SPONSERVALUE");
                try {
                    JSONObject jsonObject = new JSONObject(sponserString);
                    if (jsonObject.getString("status").equals("0")) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(sponserString)) {
                    Gson gson = new Gson();
                    AdSettingsResponce responce = gson.fromJson(sponserString, AdSettingsResponce.class);
                    // getStatus() is compared as a string, so a status that is missing from the
                    // parsed object throws NullPointerException here, which the outer catch
                    // absorbs.
                    if (responce.getStatus().equals("1")) {
                        Intent i = new Intent(context, FullScreenAdActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        context.startActivity(i);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like loadBannerAds but uses the custom_single_ads layout, adding a banner image and a
     * main image alongside the icon. It also needs an Activity context and an ad list with at
     * least one entry.
     */
    public static void loadNativeAds(Context context, ViewGroup parent) {
        String sponserString = AdPrefs.getString("SPONSERVALUE");
        if (!TextUtils.isEmpty(sponserString)) {
            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View view = inflater.inflate(R.layout.custom_single_ads, null);

                Gson gson = new Gson();
                AdSettingsResponce responce = gson.fromJson(sponserString, AdSettingsResponce.class);
                if (responce.getData().getCustomAdsAppList().size() < 1) {
                    parent.setVisibility(View.GONE);
                    return;
                }
                Log.d("Single_ad_responsedata", responce.getStatus() + " :: " + responce.getData().getCustomAdsAppList().size());
                ImageView cus_banner_ads = view.findViewById(R.id.cus_banner_ads);
                ImageView app_icon = view.findViewById(R.id.appinstall_app_icon);
                ImageView main_image = view.findViewById(R.id.main_img);
                TextView app_title = view.findViewById(R.id.app_title);
                TextView install_txt = view.findViewById(R.id.install_txt);
                //Pick random number between range
                Random random = new Random();
                // The empty-list return above guarantees a size of at least 1, so the random index
                // from 0 to size minus 1 is always valid.
                int nmaxValue = responce.getData().getCustomAdsAppList().size();
                int randomNo = random.nextInt(nmaxValue);

                final AdSettingsResponce.CustomAdsAppListItem items = responce.getData().getCustomAdsAppList().get(randomNo);

                // Both the banner and icon URLs are the relative paths from the ad item, prefixed
                // with AdUrls.imageBaseUrl.
                String imageUrl = AdUrls.imageBaseUrl + items.getAppBanner();
                String iconUrl = AdUrls.imageBaseUrl + items.getAppIcon();
                Log.d("Single_ad_responsedata", " : " + AdUrls.imageBaseUrl + items.getAppBanner());
                Glide.with(context).load(iconUrl).into(app_icon);
                Glide.with(context).load(iconUrl).into(cus_banner_ads);
                Glide.with(context).load(imageUrl).into(cus_banner_ads);
                // The main image is loaded through the ImageLoadListener transformation, while the
                // other image views get plain loads.
                Glide.with(context)
                        .load(imageUrl)
                        .transform(new ImageLoadListener(context))
                        .into(main_image);
                app_title.setText(items.getAppName());
                app_title.hasFocusable();
                app_title.setSelected(true);
                // Label selection matches the banner: "web" gives WEB, otherwise ANDROID, and an
                // installed package overrides with ANDROID_ENGAGAUGE, which the click listener
                // below relies on.
                String app_type = items.getApp_type().toLowerCase();
                if (app_type.equals("web")) {
                    install_txt.setText(WEB);
                } else {
                    install_txt.setText(ANDROID);
                }
                try {
                    if (appInstalledOrNot(context, items.getAppPackage())) {
                        install_txt.setText(ANDROID_ENGAGAUGE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The label is compared at click time, so "Open App" launches the package's
                // launcher intent and any other label opens the ad's link. Every clickable part of
                // the ad, including the container, shares this listener.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (install_txt.getText().equals(ANDROID_ENGAGAUGE)) {
                            Intent launchIntent = context.getPackageManager()
                                    .getLaunchIntentForPackage(items.getAppPackage());
                            // Null when the installed app has no launcher activity: nothing to open.
                            if (launchIntent != null) context.startActivity(launchIntent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppLink()));
                            context.startActivity(intent);
                        }
                    }
                };
                app_title.setOnClickListener(onClickListener);
                app_icon.setOnClickListener(onClickListener);
                cus_banner_ads.setOnClickListener(onClickListener);
                install_txt.setOnClickListener(onClickListener);
                parent.setOnClickListener(onClickListener);
                parent.addView(view);

                parent.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the whole cached ad list as a horizontal RecyclerView in parent. The view is built
     * from custom_sponser_ads and fed to SponsorAdAdapter. The container is cleared before the new
     * view is added, so repeated calls leave one list rather than stacking copies.
     */
    public static void loadOfferBanner(Context context, ViewGroup parent) {
        String sponserString = AdPrefs.getString("SPONSERVALUE");
        if (!TextUtils.isEmpty(sponserString)) {
            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View view = inflater.inflate(R.layout.custom_sponser_ads, null);
                Gson gson = new Gson();
                AdSettingsResponce responce = gson.fromJson(sponserString, AdSettingsResponce.class);
                if (responce.getData().getCustomAdsAppList().size() < 1) {
                    parent.setVisibility(View.GONE);

                    return;
                }
                Log.d("responsedata", responce.getStatus() + " :: " + responce.getData().getCustomAdsAppList().size());
                parent.setVisibility(View.VISIBLE);
                parent.removeAllViews();
                RecyclerView rv = view.findViewById(R.id.sponserRecycler);
                rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SponsorAdAdapter adapter = new SponsorAdAdapter(responce.getData().getCustomAdsAppList(), context);
                // appId is a static field on the adapter, so each call overwrites it for every
                // SponsorAdAdapter instance.
                SponsorAdAdapter.appId = "" + responce.getData().getAppId();
                rv.setAdapter(adapter);
                parent.addView(view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the same as loadOfferBanner, with one extra step: it first parses the cache and returns
     * when status is "0". Both sponserString variables read the same key.
     */
    public static void loadOfferHorizontalAds(Context context, ViewGroup parent) {
        String sponserString = AdPrefs.getString("SPONSERVALUE");
        String sponserString1 = AdPrefs.getString("SPONSERVALUE");
        try {
            JSONObject jsonObject2 = new JSONObject(sponserString1);
            // An empty or malformed cache makes the JSONObject constructor throw; that is caught,
            // and the isEmpty check below then stops an empty cache.
            if (jsonObject2.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(sponserString)) {
            try {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                View view = inflater.inflate(R.layout.custom_sponser_ads, null);
                Gson gson = new Gson();
                AdSettingsResponce responce = gson.fromJson(sponserString, AdSettingsResponce.class);
                // An empty list hides the container; otherwise it is made visible, cleared and
                // given one horizontal list built from the same data as loadOfferBanner.
                if (responce.getData().getCustomAdsAppList().size() < 1) {
                    parent.setVisibility(View.GONE);
                    return;
                }
                Log.d("responsedata", responce.getStatus() + " :: " + responce.getData().getCustomAdsAppList().size());
                parent.setVisibility(View.VISIBLE);
                parent.removeAllViews();
                RecyclerView rv = view.findViewById(R.id.sponserRecycler);
                rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SponsorAdAdapter adapter = new SponsorAdAdapter(responce.getData().getCustomAdsAppList(), context);
                SponsorAdAdapter.appId = "" + responce.getData().getAppId();
                rv.setAdapter(adapter);
                parent.addView(view);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts as the fallback writer for ad settings. It returns when the cached JSON has status "1",
     * so a good response is never overwritten. It writes the fixed defaults only when the cached
     * string is empty or exactly "0". A cached JSON with status "0", for example, passes the first
     * check but matches neither default condition, so nothing is written.
     */
    public static void setAdsPreferences() {
        String adsResponse = AdPrefs.getString("SPONSERVALUE");
        try {
            JSONObject jsonObject = new JSONObject(adsResponse);
            if (jsonObject.getString("status").equals("1")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(adsResponse) || adsResponse.equals("0")) {

            // In the default set all three network flags are turned on, so the later
            // setModelToPrefValue-style checks and ad loaders see them as enabled.
            AdPrefs.setBoolean("admob_status", true);
            AdPrefs.setBoolean("fb_staus", true);
            AdPrefs.setBoolean("INMOBI_STATUS", true);

            AdPrefs.setString("admob_app_id", "0");
            AdPrefs.setString("admob_interstial_id", "YOUR_ADMOB_INTERSTITIAL_ID");
            AdPrefs.setString("admob_banner_id", "YOUR_ADMOB_BANNER_ID");
            AdPrefs.setString("admob_reworded_id", "YOUR_ADMOB_NATIVE_ID");
            AdPrefs.setString("admob_native_id", "YOUR_ADMOB_NATIVE_ID");
            AdPrefs.setString("admob_native_banner", "YOUR_ADMOB_NATIVE_ID");
            AdPrefs.setString("admob_open_ads", "YOUR_ADMOB_APP_OPEN_ID");
            AdPrefs.setString("admob_interstial_splash", "YOUR_ADMOB_INTERSTITIAL_ID");


            AdPrefs.setString("fb_id", "YOUR_FB_PLACEMENT_ID");
            AdPrefs.setString("fb_interstial_id", "YOUR_FB_PLACEMENT_ID");
            AdPrefs.setString("fb_banner_id", "YOUR_FB_PLACEMENT_ID");
            AdPrefs.setString("fb_rect_banner", "0");
            AdPrefs.setString("FB_BANNER_NATIVE_ID", "YOUR_FB_NATIVE_BANNER_ID");
            AdPrefs.setString("fb_native_id", "YOUR_FB_NATIVE_ID");

            AdPrefs.setString("appnext_id", "YOUR_APPNEXT_ID");
            AdPrefs.setString("iornsource_id", "YOUR_IRONSOURCE_APP_KEY");
            AdPrefs.setString("appnext_id", "YOUR_APPNEXT_ID");
            AdPrefs.setString("MORE_APP", "https://play.google.com/store/apps/developer?id=Example+Developer");

            // "13" equals the constant in checkVersionCode, so with these defaults the update
            // dialog is not shown.
            AdPrefs.setString("app_version", "13");
            AdPrefs.setString("PRIVACY_POLICY", "https://policy.example/privacy-policy.html");
            AdPrefs.setBoolean("EXIT_STATUS", true);
            AdPrefs.setBoolean("FORCE_UPDATE", true);
            AdPrefs.setString("APP_LINK", "https://play.google.com/store/apps/developer?id=com.dalravik.bible.book.labibledejerusalem");

        }
    }

    /**
     * Sends an app id and request code to the hit-count endpoint as JSON and only logs the
     * outcome. A JSONException while building the body is printed and the request is still sent
     * with whatever fields were set.
     */
    public static void setHitCount(String appID, String requestCode) {
        JSONObject jsonReq = new JSONObject();
        try {
            jsonReq.put("app_id", appID);
            jsonReq.put("request_id", requestCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonReq.toString());
        Log.e("request", "::" + body.toString());

        ApiClient.INSTANCE.createService().postHitCount(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // response.body() may be null for a non-success HTTP response, in which case this
                // logging line throws inside the callback.
                Log.e("request", "::" + response.body().toString());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Expands the cached response into separate preference keys. It returns early when status is
     * "0". Parse errors in the first check are only logged; Gson then parses the same string, so
     * the exceptions thrown here propagate to the loadAdsSettings caller, which clears the cache
     * and falls back to defaults.
     */
    public static void setModelToPrefValue() {
        String responseString = AdPrefs.getString("SPONSERVALUE");
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        AdSettingsResponce responce = gson.fromJson(responseString, AdSettingsResponce.class);
        AdSettingsResponce.Data data = responce.getData();

        // The three network flags are written first, because each ID block below re-reads its flag
        // from prefs to decide whether to overwrite that network's keys. When a flag is false,
        // that network's existing IDs stay as they were.
        AdPrefs.setBoolean("admob_status", data.isGANADS());
        AdPrefs.setBoolean("fb_staus", data.isFBADS());
        AdPrefs.setBoolean("INMOBI_STATUS", data.isMOADS());

        // Numeric and nullable fields are concatenated with "" to store them as strings, so a null
        // value is stored as the text "null".
        AdPrefs.setString("APP_ID", data.getAppId() + "");
        AdPrefs.setString("app_version", data.getAppVersionCode() + "");
        AdPrefs.setString("MORE_APP", data.getAppMoreApps() + "");
        AdPrefs.setString("PRIVACY_POLICY", data.getAppPrivacyPolicy() + "");
        AdPrefs.setBoolean("EXIT_STATUS", data.isAppExitStatus());
        AdPrefs.setBoolean("FORCE_UPDATE", data.isAppIsLive());
        AdPrefs.setString("APP_LINK", data.getAppLink());

        String new_app_version = String.valueOf(data.getAppVersionCode());
        String CurrentAppVersion = AdPrefs.getString("app_version");
        if (AdPrefs.getBoolean("admob_status")) {
            AdPrefs.setString("admob_app_id", data.getGANId());
            AdPrefs.setString("admob_interstial_id", data.getGANInterstitialAds());
            AdPrefs.setString("admob_banner_id", data.getGANBannerAds());
            AdPrefs.setString("admob_reworded_id", data.getGANRewarededAds());
            AdPrefs.setString("admob_native_id", data.getGANNativeAds());
            AdPrefs.setString("admob_native_banner", data.getGANNativeBanner());

        }
        if (AdPrefs.getBoolean("fb_staus")) {
            AdPrefs.setString("fb_id", data.getFBId());
            AdPrefs.setString("fb_interstial_id", data.getFBInterstitialAds());
            AdPrefs.setString("fb_banner_id", data.getFBBannerAds());
            AdPrefs.setString("FB_BANNER_NATIVE_ID", data.getFBNativeBanner());
            AdPrefs.setString("fb_native_id", data.getFBNativeAds());
            AdPrefs.setString("fb_rect_banner", data.getFBRewarededAds());

        }
        // Under this flag, four keys with unrelated names receive the MO fields: "appnext_id",
        // "iornsource_id", "admob_open_ads" and "admob_interstial_splash". Code reading those keys
        // gets these values whenever the flag is on.
        if (AdPrefs.getBoolean("INMOBI_STATUS")) {
            AdPrefs.setString("appnext_id", data.getMOInterstitialAds());
            AdPrefs.setString("iornsource_id", data.getMORewarededAds());
            AdPrefs.setString("admob_open_ads", data.getMONativeBanner());
            AdPrefs.setString("admob_interstial_splash", data.getMOId());
        }
    }

    /**
     * Shows a non-cancelable no-connection dialog. Close only dismisses it. Cancel starts the
     * given activity class. The update button dismisses the dialog and opens wireless settings
     * when checkInternetVPNConnectionDailog still reports false, meaning offline or on a VPN.
     */
    public static void showInternetConnectionDailog(final Activity context , Class mclass) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_no_internet_found_dialog);
        Button cancel = dialog.findViewById(R.id.cancel_button);
        ImageView close_img = dialog.findViewById(R.id.close_img);
        TextView app_details_txt = dialog.findViewById(R.id.app_details_txt);
        Button update_bttn = dialog.findViewById(R.id.update_bttn);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,mclass));
            }
        });
        update_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!checkInternetVPNConnectionDailog(context)){
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

                }

            }
        });
        dialog.show();

    }

    /**
     * Shows a non-cancelable update dialog, whose update button opens "APP_LINK" through
     * checkAppUpdate. checkVersionCode reaches this only when the stored version is above 13.
     */
    private static void showVersionUpdateDailog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dailog_app_update);
        Button cancel = dialog.findViewById(R.id.cancel_button);
        ImageView close_img = dialog.findViewById(R.id.close_img);
        TextView app_details_txt = dialog.findViewById(R.id.app_details_txt);
        Button update_bttn = dialog.findViewById(R.id.update_bttn);

        // The cancel button is shown only when "FORCE_UPDATE" is true and hidden otherwise. That
        // flag comes from isAppIsLive() in setModelToPrefValue, or true in the defaults.
        boolean isForceUpdate = AdPrefs.getBoolean("FORCE_UPDATE");
        if (isForceUpdate) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        // The message is built from the app_name string resource, so it follows the app's
        // localisation for the name only, not for the rest of the text.
        app_details_txt.setText("Dear Users, " + "\n" + context.getString(R.string.app_name) + " Added Some more words in daily Uses !!");
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppUpdate(context);
            }
        });
        dialog.show();
    }


}
