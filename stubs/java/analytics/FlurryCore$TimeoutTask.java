// Stand-in for the Flurry analytics SDK (not served by any registry): the start-up task that sets the session time-out;
// with no analytics service behind the stand-in it has nothing to do.
package analytics;

public class FlurryCore$TimeoutTask implements Runnable {

    public FlurryCore$TimeoutTask(FlurryCore core, long timeoutMillis, Object unused) {
    }

    @Override
    public void run() {
    }
}
