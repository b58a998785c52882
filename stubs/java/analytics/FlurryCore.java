// Stand-in for the Flurry analytics SDK (not served by any registry): its core, which runs the start-up tasks it
// is handed in order. There is no analytics service: the tasks have nothing to send.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlurryCore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final FlurryCore instance = new FlurryCore();

    public static FlurryCore getInstance() {
        return instance;
    }

    public void submit(Runnable task) {
        task.run();
    }
}
