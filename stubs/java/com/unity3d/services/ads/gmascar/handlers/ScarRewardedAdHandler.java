// Stand-in for the ad SDK's rewarded ad listener (not the real SDK): hears a failed rewarded load.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarRewardedAdHandler {
    public void onAdFailedToLoad(String error) {
    }
}
