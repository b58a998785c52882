package app.ads;

import com.dalravik.bible.book.labibledejerusalem.init_exitpage.util.UtilAppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Keeps the app-open manager's state in step with the full-screen ad. The shared isShowingAd flag
 * is raised when the ad shows and lowered on dismissal, and at dismissal the used ad is dropped
 * and a new one is requested.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final UtilAppOpenManager appOpenManager;

    public AppOpenAdCallback(UtilAppOpenManager _appOpenManager) {
        this.appOpenManager = _appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        UtilAppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        UtilAppOpenManager.isShowingAd = true;
    }
}
