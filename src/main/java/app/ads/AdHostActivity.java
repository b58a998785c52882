package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad host the listeners of this package report to: the activity the ads are shown in, and the
 * ad state every screen shares. ActivityHelper adds the calls the screens make.
 */
public class AdHostActivity {
    /** AdMob rectangle banners loaded ahead, waiting for a screen to show them. */
    public static List<AdView> loadedAdViews = new ArrayList<>();
    public static IronSourceBannerLayout ironSourceBanner;
    /** The AdMob interstitial loaded ahead; null until one loads. */
    public static InterstitialAd interstitialAd;

    public final Activity activity;

    public AdHostActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills a container whose ad failed to load with the house banner of the ad-settings server.
     */
    public void loadFallbackAd(ViewGroup container) {
        container.removeAllViews();
        CustomAdsClass.loadBannerAds(activity, container);
    }

    /**
     * Puts the native ad's headline, body, call to action and icon into the views of the native
     * ad layouts and registers them with the ad view.
     */
    public static void populateNativeAdView(AdHostActivity host, NativeAd nativeAd, NativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);

        headlineView.setText(nativeAd.getHeadline());
        // Optional assets: their views are hidden when the ad has none.
        if (nativeAd.getBody() == null) {
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setIconView(iconView);
        adView.setOnHierarchyChangeListener(new ChildImageAdjustListener(host));

        MediaContent mediaContent = nativeAd.getMediaContent();
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            mediaContent.getVideoController().setVideoLifecycleCallbacks(new VideoEndListener(host));
        }
        adView.setNativeAd(nativeAd);
    }
}
