// Stand-in for the ad SDK's rewarded ad handler (not the real SDK): there is no ad network behind it, so every
// load answers through the ad listener's failure callback (no query for a placement without a query slot, else no
// fill) and the load listener is never told of a load.
package scarads;

import android.content.Context;

import ads.signals.QuerySlot;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import scarbase.AdContext;
import scarcommon.AdLoadListener;
import scarcommon.AdRequestInfo;

public class ScarRewardedHandler {
    public QuerySlot querySlot;
    public AdRequestInfo adRequest;
    public ScarRewardedAdHandler adListener;

    public ScarRewardedHandler(Context context, QuerySlot querySlot, AdRequestInfo adRequest, AdContext adContext, ScarRewardedAdHandler adListener) {
        this.querySlot = querySlot;
        this.adRequest = adRequest;
        this.adListener = adListener;
    }

    public void loadAd(AdLoadListener loadListener) {
        adListener.onAdFailedToLoad((querySlot == null ? "No query" : "No fill") + " for placement " + adRequest.placementId);
    }
}
