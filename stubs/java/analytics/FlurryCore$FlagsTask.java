// Stand-in for the Flurry analytics SDK (not served by any registry): the start-up task that sets two reporting switches;
// with no analytics service behind the stand-in it has nothing to do.
package analytics;

public class FlurryCore$FlagsTask implements Runnable {

    public FlurryCore$FlagsTask(FlurryCore core, boolean first, boolean second) {
    }

    @Override
    public void run() {
    }
}
