package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of one screen. AdMob comes first; when it has no ad, IronSource or the house ads of the
 * ad-settings server (CustomAdsClass) take its place. Unit ids come from AdPrefs, and AdMob is
 * asked only while admob_status is true.
 */
public class ActivityHelper extends AdHostActivity {
    /** Ad views loaded ahead for the home screen's exit dialog, which takes the first one. */
    public static List<View> cachedViews = new ArrayList<>();

    public ActivityHelper(Activity activity) {
        super(activity);
    }

    /** Starts the ad SDKs and loads the first interstitial. */
    public void init() {
        MobileAds.initialize(activity);
        IronSource.init(activity, AdPrefs.getString("iornsource_id"), IronSource.AD_UNIT.BANNER);
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        if (AdPrefs.getBoolean("admob_status")) {
            InterstitialAd.load(activity, AdPrefs.getString("admob_interstial_id"),
                    new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        }
    }

    /**
     * Shows the interstitial loaded ahead, and loads the next one; without one, a ready IronSource
     * interstitial. Returns whether an interstitial showed.
     */
    public boolean show() {
        if (interstitialAd != null) {
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            ad.show(activity);
            loadInterstitialAd();
            return true;
        }
        if (IronSource.isInterstitialReady()) {
            IronSource.setInterstitialListener(new InterstitialAdListener(this));
            IronSource.showInterstitial();
            return true;
        }
        return false;
    }

    /** An interstitial, or else the house full-screen ad: the sponsor list of FullScreenAdActivity. */
    public void showInterstitialAd() {
        if (!show()) {
            CustomAdsClass.loadFullScreenAds(activity);
        }
    }

    /** A short native banner; the house banner when it fails. */
    public void loadNativeBanner(FrameLayout container) {
        if (!AdPrefs.getBoolean("admob_status")) {
            loadFallbackAd(container);
            return;
        }
        new AdLoader.Builder(activity, AdPrefs.getString("admob_native_banner"))
                .forNativeAd(new NativeAdLoadedListener(this, container))
                .withAdListener(new NativeBannerFallbackListener(this, container))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** A native ad; the house banner when it fails. */
    public void showNativeBanner(FrameLayout container) {
        if (!AdPrefs.getBoolean("admob_status")) {
            loadFallbackAd(container);
            return;
        }
        new AdLoader.Builder(activity, AdPrefs.getString("admob_native_id"))
                .forNativeAd(new NativeAdmobLoadedListener(this, container))
                .withAdListener(new FallbackAdListener(this, container))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * A rectangle banner loaded ahead on the home screen, else an IronSource banner, whose failure
     * brings the house native ad.
     */
    public void loadBannerAd(FrameLayout container) {
        if (!loadedAdViews.isEmpty()) {
            container.removeAllViews();
            container.addView(loadedAdViews.remove(0));
            container.setVisibility(View.VISIBLE);
            return;
        }
        ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ironSourceBanner.setBannerListener(new IronBannerLoadListener(this, container, ironSourceBanner, layoutParams));
        IronSource.loadBanner(ironSourceBanner);
    }

    /**
     * The home screen's start: checks for a newer announced version, and loads a rectangle banner
     * ahead for the next banner screen.
     */
    public void loadBanners() {
        CustomAdsClass.checkVersionCode(activity);
        if (AdPrefs.getBoolean("admob_status")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(AdPrefs.getString("admob_banner_id"));
            adView.setOnHierarchyChangeListener(new ChildImageBoundsListener(this));
            adView.setAdListener(new AdmobRectangleListener(this, adView));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Loads a native ad for the exit dialog's cache. */
    public void loadNativeAds() {
        if (!AdPrefs.getBoolean("admob_status")) {
            return;
        }
        new AdLoader.Builder(activity, AdPrefs.getString("admob_native_id"))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_native_ad, null);
                        populateNativeAdView(ActivityHelper.this, nativeAd, adView);
                        cachedViews.add(adView);
                    }
                })
                .withAdListener(new NativeShortBannerLogListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** While the exit dialog's cache is empty, puts the house sponsor strip in it. */
    public void loadFallbackAds() {
        if (!cachedViews.isEmpty()) {
            return;
        }
        FrameLayout houseAds = new FrameLayout(activity);
        CustomAdsClass.loadOfferHorizontalAds(activity, houseAds);
        if (houseAds.getChildCount() > 0) {
            cachedViews.add(houseAds);
        }
    }
}
