/*
 * Logs the message of each AdMob native short-banner load failure under the "nativeads" tag; the
 * host argument is not kept and no retry follows.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeShortBannerErrorListener extends AdListener {
    public NativeShortBannerErrorListener(AdHostActivity adHostActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("nativeads", "loadAdmobNativeshortbanner :: " + loadAdError.getMessage());
    }
}
