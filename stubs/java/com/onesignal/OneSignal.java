// Stand-in for the OneSignal push SDK (its Firebase dependencies are not served by the registries here):
// initWithContext(Context) is its start with the application context. There is no push service to join.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static void initWithContext(Context context) {
    }
}
