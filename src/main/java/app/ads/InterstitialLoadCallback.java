package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

/**
 * Publishes the loaded AdMob interstitial through the host's static interstitialAd field, and
 * clears that field on a failed load so that after a failure callers hold no ad from an earlier
 * load.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public InterstitialLoadCallback(AdHostActivity adHostActivity) {
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Callers must check for null before showing.
        AdHostActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdHostActivity.interstitialAd = ad;
        String[] fontKeys = AdPrefs.fontKeys;
        AdPrefs.getString("admob_interstial_id");
        Objects.toString(AdHostActivity.interstitialAd);
    }
}
