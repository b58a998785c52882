// Stand-in for the ad SDK's interstitial ad listener (not the real SDK): hears a failed interstitial load.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
    public void onAdFailedToLoad(String error) {
    }
}
