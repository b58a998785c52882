/*
 * Follows one IronSource banner layout: it logs each banner event and, on a failed load, destroys
 * the layout it was built with. No view is added on load; the load callback only logs.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronBannerDebugListener implements BannerListener {
    public final AdHostActivity host;
    public final IronSourceBannerLayout bannerLayout;

    public IronBannerDebugListener(AdHostActivity _host, IronSourceBannerLayout _bannerView) {
        this.host = _host;
        this.bannerLayout = _bannerView;
    }

    @Override
    public void onBannerAdLoaded() {
        Log.d("banner", "Banner IOR onBannerAdLoaded");
        try {
            // A failure to post is caught and printed rather than thrown back into the SDK
            // callback.
            host.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Log.d("banner", "IOR onBannerAdLoadFailed " + error);
        // The destroyed layout is the one passed to the constructor, so after a failure this
        // listener must not be reused for another banner.
        IronSource.destroyBanner(bannerLayout);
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
