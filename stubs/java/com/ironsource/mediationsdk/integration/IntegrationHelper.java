// Stand-in for the IronSource mediation SDK (not served by any registry): the integration check, which logs.
package com.ironsource.mediationsdk.integration;

import android.content.Context;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Context context) {
        Log.i("IntegrationHelper", "stand-in IronSource SDK: no adapters to validate");
    }
}
