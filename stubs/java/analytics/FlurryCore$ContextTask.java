// Stand-in for the Flurry analytics SDK (not served by any registry): the start-up task that hands the SDK a context;
// with no analytics service behind the stand-in it has nothing to do.
package analytics;

public class FlurryCore$ContextTask implements Runnable {

    public FlurryCore$ContextTask(FlurryCore core, int kind, android.content.Context context) {
    }

    @Override
    public void run() {
    }
}
