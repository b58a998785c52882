// Stand-in for Google Mobile Ads' ad format (not the real SDK): the formats query signals are asked for.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
