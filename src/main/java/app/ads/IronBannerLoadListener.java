/*
 * Shows an IronSource banner in a container when it loads. On a failed load, it hands the same
 * container to the app's own native-ad loader and then destroys the banner layout. Click and
 * screen events are ignored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import java.util.Objects;

public class IronBannerLoadListener implements BannerListener {
    public final AdHostActivity host;
    public final ViewGroup container;
    public final IronSourceBannerLayout bannerLayout;
    public final FrameLayout.LayoutParams layoutParams;

    public IronBannerLoadListener(AdHostActivity _host, ViewGroup _container, IronSourceBannerLayout _bannerView, FrameLayout.LayoutParams _layoutParams) {
        this.host = _host;
        this.container = _container;
        this.bannerLayout = _bannerView;
        this.layoutParams = _layoutParams;
    }

    @Override
    public void onBannerAdLoaded() {
        // Clearing first leaves the banner as the only child, at index 0 with the given layout
        // parameters. These calls run on whatever thread delivers the callback.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        container.addView(bannerLayout, 0, layoutParams);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        Objects.toString(ironSourceError);
        // The fallback is requested before the failed layout is destroyed, and the container is
        // not cleared or hidden here.
        CustomAdsClass.loadNativeAds(host.activity, container);
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public void onBannerAdClicked() {
        // no code
    }

    @Override
    public void onBannerAdScreenPresented() {
        // no code
    }

    @Override
    public void onBannerAdScreenDismissed() {
        // no code
    }

    @Override
    public void onBannerAdLeftApplication() {
        // no code
    }
}
