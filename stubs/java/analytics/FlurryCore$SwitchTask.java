// Stand-in for the Flurry analytics SDK (not served by any registry): the start-up task that turns one reporting switch;
// with no analytics service behind the stand-in it has nothing to do.
package analytics;

public class FlurryCore$SwitchTask implements Runnable {

    public FlurryCore$SwitchTask(FlurryCore core, boolean on) {
    }

    @Override
    public void run() {
    }
}
