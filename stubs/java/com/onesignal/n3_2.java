// Stand-in for the OneSignal push SDK (not served by any registry), under the obfuscated name the app calls:
// B(Context) is its start with the application context (initWithContext). There is no push service to join.
package com.onesignal;

import android.content.Context;

public class n3_2 {

    public static void B(Context context) {
    }
}
