/*
 * Checks that ScarAdapter's load calls post their work to the main looper, that each load reports
 * its failure to the handler passed with it, and that loadedAds gains an entry only when a load
 * task's handler succeeds. Signals are collected first, and the looper is then idled to run the
 * posted work. The second half runs InterstitialLoadTask and RewardedLoadTask directly, with
 * handlers whose loadAd always succeeds, so no looper is needed.
 */
package ads.scar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scarads.ScarInterstitialHandler;
import scarads.ScarRewardedHandler;
import scarbase.AdContext;
import scarcommon.AdLoadListener;
import scarcommon.AdRequestInfo;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ScarAdapter adapter = new ScarAdapter(new AdContext());
    private final List<String> errors = new ArrayList<>();

    @Test
    public void handlerIsStoredUnderItsPlacementOnlyWhenItsLoadSucceeds() {
        adapter.signalsCollector.collectSignals(context, new String[]{"inter"}, new String[]{"rew"}, new SignalsHandler() {
            @Override
            public void onSignalsCollected(String signals) {
            }

            @Override
            public void onSignalsCollectionFailed(String error) {
            }
        });
        // Runs the queued callbacks of signal collection before any load starts.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.loadInterstitialAd(context, new AdRequestInfo("inter"), new ScarInterstitialAdHandler() {
            @Override
            public void onAdFailedToLoad(String error) {
                errors.add(error);
            }
        });
        adapter.loadRewardedAd(context, new AdRequestInfo("rew"), new ScarRewardedAdHandler() {
            @Override
            public void onAdFailedToLoad(String error) {
                errors.add(error);
            }
        });
        assertTrue("loading is posted, not run at once", errors.isEmpty());
        // Idling runs both queued loads; both fail here, and each reports once to its own handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("each load answers its own handler", 2, errors.size());
        // A failed load stores nothing under its placement.
        assertTrue(adapter.loadedAds.isEmpty());

        AdRequestInfo interRequest = new AdRequestInfo("inter");
        // Because loadAd calls onAdLoaded at once, the task's success path runs synchronously.
        ScarInterstitialHandler inter = new ScarInterstitialHandler(context, null, interRequest, null, null) {
            @Override
            public void loadAd(AdLoadListener loadListener) {
                loadListener.onAdLoaded();
            }
        };
        AdRequestInfo rewRequest = new AdRequestInfo("rew");
        ScarRewardedHandler rew = new ScarRewardedHandler(context, null, rewRequest, null, null) {
            @Override
            public void loadAd(AdLoadListener loadListener) {
                loadListener.onAdLoaded();
            }
        };
        // run() is called directly rather than posted, so its result can be checked on the next
        // lines.
        new InterstitialLoadTask(adapter, inter, interRequest).run();
        new RewardedLoadTask(adapter, rew, rewRequest).run();
        // The same handler object is stored under its request's placement name.
        assertSame(inter, adapter.loadedAds.get("inter"));
        assertSame(rew, adapter.loadedAds.get("rew"));
    }
}
