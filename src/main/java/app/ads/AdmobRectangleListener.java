package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Tracks one AdMob banner view: when it loads, the view is added to the host class's static list
 * of loaded views, and load failures are only logged.
 */
public class AdmobRectangleListener extends AdListener {
    public final AdView adView;

    /**
     * The host argument is not kept.
     */
    public AdmobRectangleListener(AdHostActivity _host, AdView _adView) {
        this.adView = _adView;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("nativeads", "admob Rectangle =>" + loadAdError);
    }

    @Override
    public void onAdLoaded() {
        AdHostActivity.loadedAdViews.add(adView);
        super.onAdLoaded();
    }
}
