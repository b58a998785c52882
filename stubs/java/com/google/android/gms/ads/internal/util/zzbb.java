// Stand-in for the Google Mobile Ads internal marker interface (not the real SDK): no members are called.
package com.google.android.gms.ads.internal.util;

public interface zzbb {
}
