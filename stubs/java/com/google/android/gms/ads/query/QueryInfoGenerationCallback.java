// Stand-in for Google Mobile Ads' query callback (not the real SDK): hears a generated query or an error.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);

    public abstract void onFailure(String error);
}
