// Stand-in for Google Mobile Ads' ad request (not the real SDK): the request an ad or a query is asked with.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
