/*
 * Loads one rewarded ad as a posted task. run asks the handler to load, and the handler is stored
 * in the adapter's loadedAds under the request's placement id only from the onAdLoaded callback,
 * so a placement gets an entry only once its ad has loaded.
 */
package ads.scar;

import scarcommon.AdLoadListener;
import scarcommon.AdRequestInfo;
import scarads.ScarRewardedHandler;

public class RewardedLoadTask implements Runnable {


    public final ScarAdapter adapter;
    public final ScarRewardedHandler rewardedHandler;
    public final AdRequestInfo adRequest;

    public RewardedLoadTask(ScarAdapter _adapter, ScarRewardedHandler scarRewardedHandler, AdRequestInfo adRequestInfo) {
        adapter = _adapter;
        rewardedHandler = scarRewardedHandler;
        adRequest = adRequestInfo;
    }

    @Override
    public void run() {
        rewardedHandler.loadAd(new AdLoadListener() {

            @Override
            public void onAdLoaded() {
                // Keying by placement id lets later code find the ready handler.
                adapter.loadedAds.put(adRequest.placementId, rewardedHandler);
            }
        });
    }
}
