/*
 * Per-request holder keyed by signal name; a callback later fills either queryInfo or error.
 */
package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;

public class QuerySlot {
    public String signalName;
    public QueryInfo queryInfo;
    public String error;

    public QuerySlot(String signalName) {
        this.signalName = signalName;
    }
}
