/*
 * Receives the outcome of one query-info generation, writes either the query info or the error
 * message into its slot, and then calls finish on the shared counter so the collector can tell
 * when every issued request has answered.
 */
package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import dispatch.SignalCounter;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public SignalCounter counter;
    public QuerySlot result;

    public QueryInfoCallback(QuerySlot slot, SignalCounter counter) {
        this.counter = counter;
        this.result = slot;
    }

    @Override
    public void onSuccess(final QueryInfo queryInfo) {
        result.queryInfo = queryInfo;
        counter.finish();
    }

    @Override
    public void onFailure(String error) {
        result.error = error;
        counter.finish();
    }
}
