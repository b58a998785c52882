/*
 * On an AdMob load failure, asks the host to load its fallback ad into the same container; every
 * other ad event keeps the default AdListener behaviour.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class FallbackAdListener extends AdListener {
    public final AdHostActivity host;
    public final ViewGroup container;

    public FallbackAdListener(AdHostActivity _host, ViewGroup _container) {
        this.host = _host;
        this.container = _container;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        host.loadFallbackAd(container);
    }
}
