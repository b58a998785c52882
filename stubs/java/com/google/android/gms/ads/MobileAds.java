// Stand-in for the Google Mobile Ads SDK (not served by any registry): start-up and the request configuration.
// There is no ads service to start or configure.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
