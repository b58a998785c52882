/*
 * Inflates the AdMob native ad layout for each loaded native ad, has the host populate it, and
 * makes it the container's only child.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdmobLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdHostActivity host;
    public final ViewGroup container;

    public NativeAdmobLoadedListener(AdHostActivity _host, ViewGroup _container) {
        this.host = _host;
        this.container = _container;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.e("nativeads", "GOOGLE Ads Loaded ");
        NativeAdView adView = (NativeAdView) host.activity.getLayoutInflater().inflate(R.layout.admob_native_ad, null);
        AdHostActivity.populateNativeAdView(host, nativeAd, adView);
        // Unlike the short-banner listener, visibility is not changed here, so a hidden container
        // stays hidden.
        container.removeAllViews();
        container.addView(adView);
    }
}
