/*
 * Runs the app's ad fallback chains end to end under Robolectric, starting real activities and
 * checking which ad view ends up in each container. Before each test the static view cache, the
 * loaded ad views and the interstitial are emptied and the ad settings loaded, so every chain
 * starts cold. Several tests plant a loaded ad by calling its load callback by hand, then check
 * that the next screen takes it once and falls back after that. filled waits for a container's
 * first child, because the house ads arrive after setup returns.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.fullscreen.FullScreenHolderActivity;
import com.dalravik.bible.book.labibledejerusalem.init_exitpage.util.UtilAppOpenManager;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import ads.FullScreenAdActivity;

/** The ad SDK chains, with the stand-in SDKs answering no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkChainsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * The static caches outlive a test, so they are reset here; otherwise one test's ad would
     * carry over into the next.
     */
    @Before
    public void settingsLoadedAndNothingCached() throws InterruptedException {
        ActivityHelper.cachedViews.clear();
        AdHostActivity.loadedAdViews.clear();
        AdHostActivity.interstitialAd = null;
        HouseAdsTest.loadSettings(app);
    }

    /**
     * Blocks through HouseAdsTest.waitUntil until the container has at least one child, then
     * returns the container.
     */
    private static ViewGroup filled(android.app.Activity activity, int container) throws InterruptedException {
        ViewGroup group = activity.findViewById(container);
        HouseAdsTest.waitUntil(() -> group.getChildCount() > 0);
        return group;
    }

    @Test
    public void readingScreenNativeBannerFallsBackToTheHouseBanner() throws InterruptedException {
        ReadVersesActivity read = Robolectric.buildActivity(ReadVersesActivity.class,
                new android.content.Intent(app, ReadVersesActivity.class).putExtra("chapterId", "1")
                        .putExtra("chapter_name", "Genesis")).setup().get();
        // House banner titles start with "Sponsor ", which tells them apart from SDK ads.
        String title = ((TextView) filled(read, R.id.nativeBannerAdsRead).findViewById(R.id.app_title)).getText().toString();
        assertTrue(title.startsWith("Sponsor "));
    }

    @Test
    public void bannerScreensShowARectangleLoadedAheadElseIronSourceThenTheHouseNativeAd() throws InterruptedException {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // With nothing loaded ahead, the index screen ends up with the house native ad, recognised
        // by its main image view.
        assertTrue(filled(index, R.id.nativeBannerAdsInder).findViewById(R.id.main_img) != null);

        AdView rectangle = new AdView(app);
        // Calling onAdLoaded by hand marks the rectangle as loaded, as a finished SDK load would.
        new AdmobRectangleListener(null, rectangle).onAdLoaded();
        IndexActivity next = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The next index screen takes that very rectangle as its first child and leaves the list
        // of loaded views empty, so the rectangle is used once.
        assertSame(rectangle, ((ViewGroup) next.findViewById(R.id.nativeBannerAdsInder)).getChildAt(0));
        assertTrue(AdHostActivity.loadedAdViews.isEmpty());
    }

    @Test
    public void exitDialogShowsTheCachedHouseStripAndRefillsOrFallsBackToTheHouseBanner() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting MainActivity caches one exit-dialog view.
        assertEquals(1, ActivityHelper.cachedViews.size());
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView strip = dialog.findViewById(R.id.nativeBannerAdsExit).findViewById(R.id.sponserRecycler);
        // The cached strip holds three sponsor items, and after it is shown the cache holds one
        // view again.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(1, ActivityHelper.cachedViews.size());
        dialog.dismiss();

        // With the cache emptied, the exit dialog loads the house banner itself.
        ActivityHelper.cachedViews.clear();
        main.onBackPressed();
        ViewGroup exitAd = ShadowDialog.getLatestDialog().findViewById(R.id.nativeBannerAdsExit);
        HouseAdsTest.waitUntil(() -> exitAd.getChildCount() > 0);
        assertTrue(((TextView) exitAd.findViewById(R.id.app_title)).getText().toString().startsWith("Sponsor "));
    }

    @Test
    public void bookOpenShowsTheInterstitialLoadedAheadOnceThenTheHouseFullScreenAd() {
        InterstitialAd ad = new InterstitialAd();
        boolean[] shown = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        // Calling the load callback by hand hands the ad over as if the SDK had loaded it.
        new InterstitialLoadCallback(null).onAdLoaded(ad);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The first opening shows the interstitial and starts only the reading screen.
        index.openChapterWithAd("Genesis", 1);
        assertTrue(shown[0]);
        assertEquals(ReadVersesActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(index).getNextStartedActivity());

        // After the queued work runs, the interstitial is used up, so the next opening starts the
        // house full-screen ad along with the reading screen, in either order.
        shadowOf(Looper.getMainLooper()).idle();
        index.openChapterWithAd("Genesis", 1);
        String[] started = {shadowOf(index).getNextStartedActivity().getComponent().getClassName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName()};
        assertTrue(Arrays.asList(started).contains(FullScreenAdActivity.class.getName()));
    }

    @Test
    public void theSplashNativeAdIsShownFullScreenUntilClosed() {
        // The holder activity reads its ad from this static field.
        FullScreenHolderActivity.nativeAd = new NativeAd("Psalms daily", "Read a psalm a day", "Install", null, null);
        ActivityController<FullScreenHolderActivity> holder = Robolectric.buildActivity(FullScreenHolderActivity.class).setup();
        assertEquals("Psalms daily", ((TextView) holder.get().findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) holder.get().findViewById(R.id.ad_call_to_action)).getText().toString());
        holder.get().findViewById(R.id.close_img).performClick();
        assertTrue(holder.get().isFinishing());
        // Destroying the holder clears the static field.
        holder.pause().stop().destroy();
        assertNull(FullScreenHolderActivity.nativeAd);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesToTheForegroundNotOverAnotherScreen() {
        // appOpenAd is set by hand, as if a load had finished.
        UtilAppOpenManager manager = new UtilAppOpenManager(app);
        manager.appOpenAd = new AppOpenAd();
        Robolectric.buildActivity(MainActivity.class).setup();
        // After MainActivity starts and the looper runs, the ad has been consumed and none is
        // marked as showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.appOpenAd);
        assertFalse(UtilAppOpenManager.isShowingAd);

        AppOpenAd next = new AppOpenAd();
        manager.appOpenAd = next;
        // Starting the index screen does not show the app-open ad, so the fresh ad stays in the
        // manager.
        Robolectric.buildActivity(IndexActivity.class).setup();
        assertSame(next, manager.appOpenAd);
    }
}
