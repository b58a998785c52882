/*
 * Redirects a failed AdMob native banner load to the host's fallback loader for the same
 * container, leaving all other events to the AdListener defaults.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeBannerFallbackListener extends AdListener {
    public final AdHostActivity host;
    public final ViewGroup container;

    public NativeBannerFallbackListener(AdHostActivity _host, ViewGroup _container) {
        this.host = _host;
        this.container = _container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        host.loadFallbackAd(container);
    }
}
