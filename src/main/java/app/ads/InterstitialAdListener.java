/*
 * Listens to IronSource interstitial events for the host and writes each one to the debug log,
 * adding the error message on load and show failures.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class InterstitialAdListener implements InterstitialListener {
    public final AdHostActivity host;

    public InterstitialAdListener(AdHostActivity host) {
        this.host = host;
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d("interstitial", "IRON onInterstitialAdReady");
        host.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // getErrorMessage is called without a null check, so the error passed in must be non-null.
        Log.d("interstitial", "IRON Splash onInterstitialAdLoadFailed" + error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("interstitial", "Splash onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        // Log tags differ between events: "interstitial" for readiness, opening and failures, and
        // "IRON" for close, show success and click, so filtering on one tag misses the rest.
        Log.d("IRON", "Splash onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d("IRON", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Log.d("interstitial", "onInterstitialAdShowFailed" + error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d("IRON", "onInterstitialAdClicked");
    }

}
