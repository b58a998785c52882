/*
 * Writes the AdMob load-failure message to the error log under the "nativeads" tag and takes no
 * other action; all other events use the default behaviour.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeShortBannerLogListener extends AdListener {
    public NativeShortBannerLogListener(AdHostActivity adHostActivity) {

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.e("nativeads", "loadAdmobNativeshortbanner :: " + loadAdError.getMessage());
    }
}
