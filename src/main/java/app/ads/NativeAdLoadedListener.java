/*
 * Renders a loaded AdMob native ad into a container. It inflates the short native banner layout
 * and lets the host fill it from the ad, then replaces the container's content with it and makes
 * the container visible.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdHostActivity host;
    public final ViewGroup container;

    public NativeAdLoadedListener(AdHostActivity _host, ViewGroup _container) {
        this.host = _host;
        this.container = _container;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.e("nativeads", "GOOGLE Ads Loaded ");
        // With a null parent, the layout parameters of the XML root are not applied, and the
        // container supplies default ones when the view is added.
        NativeAdView adView = (NativeAdView) host.activity.getLayoutInflater().inflate(R.layout.ad_native_banner_main_short, null);
        AdHostActivity.populateNativeAdView(host, nativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
