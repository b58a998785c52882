// Stand-in for Facebook Audience Network (not served by any registry): its start-up; there is no network to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
