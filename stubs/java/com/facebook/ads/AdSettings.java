// Stand-in for Facebook Audience Network (not served by any registry): its global ad settings.
package com.facebook.ads;

public class AdSettings {

    public static void setDebugBuild(boolean debugBuild) {
    }

    public static void setTestMode(boolean testMode) {
    }
}
