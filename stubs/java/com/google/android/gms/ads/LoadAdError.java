// Stand-in for the Google Mobile Ads SDK (not served by any registry): the error a load fails with. Every load of
// the stand-in fails with noFill(), as the real SDK answers when it has no ad to give.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The "no fill" answer (the real SDK's code 3) of every stand-in load. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
