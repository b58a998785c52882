// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): one of its modules (location, network,
// session, ...), which keeps the listeners subscribed to it. There is no analytics service to tell them about.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class FlurryModule {
    public boolean enabled;
    private final List<Object> listeners = new ArrayList<>();

    public void subscribe(Object listener) {
        listeners.add(listener);
    }

    /** Re-reads the module's settings: the stand-in has none to fetch. */
    public void refresh() {
    }
}
