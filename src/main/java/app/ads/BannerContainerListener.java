/*
 * Places the shared static IronSource banner into a given container when it loads and clears the
 * container when loading fails. The other banner events are only logged.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerContainerListener implements BannerListener {
    public final AdHostActivity host;
    public final ViewGroup container;
    public final FrameLayout.LayoutParams layoutParams;

    public BannerContainerListener(AdHostActivity _host, ViewGroup _container, FrameLayout.LayoutParams _layoutParams) {
        this.host = _host;
        this.container = _container;
        this.layoutParams = _layoutParams;
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d("banner", "Banner IOR onBannerAdLoaded");

        try {
            // The view changes are posted so they run on the UI thread whatever thread delivers
            // the callback. Exceptions inside run are caught here only when runOnUiThread runs it
            // at once, which it does when already on the UI thread.
            host.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Removing old views first leaves the banner as the only child, inserted at
                    // index 0 with the given layout parameters.
                    container.removeAllViews();
                    container.setVisibility(View.VISIBLE);
                    container.addView(AdHostActivity.ironSourceBanner, 0, layoutParams);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Log.d("banner", "IOR onBannerAdLoadFailed " + error);
        // Unlike the load path, these view calls run directly on the calling thread, and the
        // static banner is destroyed after the container is hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
        IronSource.destroyBanner(AdHostActivity.ironSourceBanner);
    }

    @Override
    public void onBannerAdClicked() {
        Log.d("BANNER", "IOR onBannerAdClicked");

    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.d("BANNER", "IOR onBannerAdScreenPresented");

    }

    @Override
    public void onBannerAdScreenDismissed() {
        Log.d("BANNER", "IOR onBannerAdScreenDismissed");
    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.d("BANNER", "IOR onBannerAdLeftApplication");

    }
}
