// Stand-in for the ad SDK's signals provider (not the real SDK): collects query signals for interstitial and
// rewarded names and hands them to a SignalsHandler.
package provider;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface SignalsProvider {
    void collectSignals(Context context, String[] interstitialNames, String[] rewardedNames, SignalsHandler handler);
}
