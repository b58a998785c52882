// Stand-in for the Flurry analytics SDK (not served by any registry): the start-up task that starts a session for the application;
// with no analytics service behind the stand-in it has nothing to do.
package analytics;

public class FlurryCore$StartTask implements Runnable {

    public FlurryCore$StartTask(FlurryCore core, android.content.Context context, java.util.List messages) {
    }

    @Override
    public void run() {
    }
}
