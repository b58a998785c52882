/*
 * Loads one interstitial ad as a posted task. run asks the handler to load, and the handler is
 * stored in the adapter's loadedAds under the request's placement id only from the onAdLoaded
 * callback, so a placement gets an entry only once its ad has loaded.
 */
package ads.scar;

import scarcommon.AdLoadListener;
import scarcommon.AdRequestInfo;
import scarads.ScarInterstitialHandler;

public class InterstitialLoadTask implements Runnable {


    public final ScarAdapter adapter;
    public final ScarInterstitialHandler interstitialHandler;
    public final AdRequestInfo adRequest;

    public InterstitialLoadTask(ScarAdapter _adapter, ScarInterstitialHandler scarInterstitialHandler, AdRequestInfo adRequestInfo) {
        adapter = _adapter;
        interstitialHandler = scarInterstitialHandler;
        adRequest = adRequestInfo;
    }

    @Override
    public void run() {
        interstitialHandler.loadAd(new AdLoadListener() {

            @Override
            public void onAdLoaded() {
                // Keying by placement id lets later code find the ready handler for that
                // placement.
                adapter.loadedAds.put(adRequest.placementId, interstitialHandler);
            }
        });
    }
}
