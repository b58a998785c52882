// Stand-in for the Google Mobile Ads SDK (not served by any registry): the options of a native ad request.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    public static final class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
