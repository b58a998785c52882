/*
 * Starts rewarded and interstitial ad loads. Each load method builds a handler from the caller's
 * context, the query slot stored for the request's placement, the request, the shared ad context
 * and the listener, then posts a load task through ThreadHelper. That task puts the handler into
 * loadedAds once it has loaded. The constructor hands this adapter's storage to the signals
 * collector, so the collector and both load methods work on one AdStorage.
 */
package ads.scar;

import android.content.Context;

import scarcommon.AdRequestInfo;
import ads.signals.QuerySlot;
import ads.signals.SignalsCollector;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import scarads.ScarInterstitialHandler;
import scarads.ScarRewardedHandler;
import threading.ThreadHelper;
import storage.AdStorage;
import scarbase.AdContext;
import scarbase.BaseScarAdapter;

import java.util.Map;

public class ScarAdapter extends BaseScarAdapter {

    public AdStorage storage = new AdStorage();

    public ScarAdapter(AdContext adContext) {
        super(adContext);
        // The collector must get this same storage instance, because the load methods read query
        // slots from it.
        signalsCollector = new SignalsCollector(storage);
    }

    @Override
    public void loadRewardedAd(Context context, AdRequestInfo adRequest, ScarRewardedAdHandler adListener) {
        // If no slot is stored for the placement, Map.get returns null and the handler is built
        // with a null slot.
        ScarRewardedHandler scarRewardedHandler = new ScarRewardedHandler(context, (QuerySlot) ((Map) storage.querySlots).get(adRequest.placementId), adRequest, adContext, adListener);
        ThreadHelper.post(new RewardedLoadTask(this, scarRewardedHandler, adRequest));
    }

    @Override
    public void loadInterstitialAd(Context context, AdRequestInfo adRequest, ScarInterstitialAdHandler adListener) {
        ScarInterstitialHandler scarInterstitialHandler = new ScarInterstitialHandler(context, (QuerySlot) ((Map) storage.querySlots).get(adRequest.placementId), adRequest, adContext, adListener);
        ThreadHelper.post(new InterstitialLoadTask(this, scarInterstitialHandler, adRequest));
    }
}
