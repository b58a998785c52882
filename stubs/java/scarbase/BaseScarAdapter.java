// Stand-in for the ad SDK's adapter base (not the real SDK): holds the context, the signals collector and the ads
// loaded so far, keyed by placement id.
package scarbase;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import provider.SignalsProvider;
import scarcommon.AdRequestInfo;

public abstract class BaseScarAdapter {
    public AdContext adContext;
    public SignalsProvider signalsCollector;
    public Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public BaseScarAdapter(AdContext adContext) {
        this.adContext = adContext;
    }

    public abstract void loadRewardedAd(Context context, AdRequestInfo adRequest, ScarRewardedAdHandler adListener);

    public abstract void loadInterstitialAd(Context context, AdRequestInfo adRequest, ScarInterstitialAdHandler adListener);
}
