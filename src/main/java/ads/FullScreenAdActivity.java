/*
 * Shows a full-screen sponsor screen built from the sponsor JSON stored under "SPONSERVALUE" in
 * AdPrefs. onCreate parses that JSON with Gson and picks one random ad for the header, which
 * showAd fills in. The rest of the ads go to a vertical RecyclerView through
 * VerticalSponsorAdapter. onCreate also sets the static SponsorAdAdapter.appId from the response.
 * The activity closes itself when the JSON is empty, when parsing or setup throws, or when there
 * are fewer than two ads.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.AdSettingsResponce;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Random;

import config.AdUrls;
import app.ads.AdPrefs;
import image.ImageLoadListener;

public class FullScreenAdActivity extends AppCompatActivity {
   /**
    * Looks up views in the current layout, so setContentView must run before this is called, as
    * onCreate does.
    */
   public   void showAd(AdSettingsResponce.CustomAdsAppListItem singleData) {
        View.OnClickListener adapterClickListener= null;
        Log.d("Single_ad_responsedata","fullscren_native ads");

        ImageView mBannerImage=findViewById(R.id.cus_banner_ads);
        final ImageView mIconImage=findViewById(R.id.appinstall_app_icon);
        ImageView imgMain=findViewById(R.id.main_img);
        final TextView appTitle = findViewById(R.id.app_title);
        final TextView installView = findViewById(R.id.install_txt);




      // Image addresses are the base AdUrls.biggg_image_url followed by the item's banner or icon
      // value, with no separator added.
      String singleAdBannerUrl=  AdUrls.biggg_image_url+singleData.getAppBanner();
        String singleAdIconUrl=  AdUrls.biggg_image_url+singleData.getAppIcon();


      Glide.with(this).load(singleAdIconUrl).into(mIconImage);

        Glide.with(this).load(singleAdIconUrl).into(mBannerImage);

      Glide.with(this).load(singleAdBannerUrl).into(mBannerImage);
        Glide.with(this).load(singleAdBannerUrl).transform(new ImageLoadListener(this))
                           .into(imgMain);

        appTitle.setText(singleData.getAppName());
        appTitle.hasFocusable();
        // Selecting the title lets a marquee ellipsize, if the layout sets one, start scrolling.
        appTitle.setSelected(true);



        singleData.getApp_type().toLowerCase();
        // The type is compared in lower case, so "Web" or "WEB" gets the WEB label and any other
        // value gets ANDROID. A null type throws here, outside the try.
        if(singleData.getApp_type().toLowerCase().equals("web")) {
            installView.setText(CustomAdsClass.WEB);


        }else {
            installView.setText(CustomAdsClass.ANDROID);
        }

        // An installed package overrides that label, and the label later decides what a click
        // does. If the check throws, the label from the step above stays.
        try {
            if(CustomAdsClass.appInstalledOrNot(this,singleData.getAppPackage())){
                installView.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // One listener serves all four header views. Unlike the row listeners, it does not call
        // postRequest.
        adapterClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdPrefs.getString("APP_ID");
                if(installView.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)){
                    Intent i = getPackageManager().getLaunchIntentForPackage(singleData.getAppPackage());
                    // Null when the installed app has no launcher activity: nothing to open.
                    if (i != null) startActivity(i);

                }else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(singleData.getAppLink()));
                    startActivity(i);
                }
            }
        };
        appTitle.setOnClickListener(adapterClickListener);
        mIconImage.setOnClickListener(adapterClickListener);
        mBannerImage.setOnClickListener(adapterClickListener);
        installView.setOnClickListener(adapterClickListener);

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // A window feature must be requested before content is added, so this comes before
            // setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_custom_full_screen_ads);
        String jsonstringSponsor= AdPrefs.getString("SPONSERVALUE");

        RecyclerView verticalRecycler=findViewById(R.id.sponserRecycler);
        ImageView closeImg=findViewById(R.id.close_img);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    finish();


            }
        });
        // Null and empty strings both end the screen at once.
        if(!TextUtils.isEmpty(jsonstringSponsor)) {

            try {
                Gson gSon = new Gson();
                final AdSettingsResponce baseAdData = gSon.fromJson(jsonstringSponsor, AdSettingsResponce.class);

                baseAdData.getData().getCustomAdsAppList().size();

                // a single ad is not enough for this screen
                if(baseAdData.getData().getCustomAdsAppList().size()<2){

                    finish();

                    // finish() only schedules closing and does not stop this method, so return
                    // keeps showAd and the adapter setup from running.
                    return;

                }

                baseAdData.getStatus();
                baseAdData.getData().getCustomAdsAppList().size();


                verticalRecycler.setLayoutManager(
                         new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
                // With 5 ads, nextInt(5) picks an index from 0 to 4.
                final AdSettingsResponce.CustomAdsAppListItem  singleDAta=baseAdData.getData().getCustomAdsAppList().get(
                        new Random().nextInt(baseAdData.getData().getCustomAdsAppList().size()));
                // Taking the header ad out of the list keeps it from appearing again as a row;
                // with 5 ads, 4 rows remain. The size check above ensures at least one row.
                baseAdData.getData().getCustomAdsAppList().remove(singleDAta);

                showAd(singleDAta);
                VerticalSponsorAdapter verticalSponsorAdapter=new VerticalSponsorAdapter(baseAdData.getData().getCustomAdsAppList(),this);

                // A static field, so every SponsorAdAdapter sees the id from the most recent
                // response.
                SponsorAdAdapter.appId=""+baseAdData.getData().getAppId();

                verticalRecycler.setAdapter(verticalSponsorAdapter);


            }
            catch (Exception e){
                // A malformed JSON string or a missing data section lands here and closes the
                // screen instead of showing it half-built.
                e.printStackTrace();
                finish();
            }
        }else {
            finish();
        }



    }



}
