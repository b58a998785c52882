// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): the task that reports the location; with
// no analytics service behind the stand-in it has nothing to report.
package analytics;

public class LocationReportTask implements Runnable {

    public LocationReportTask(LocationModule module) {
    }

    @Override
    public void run() {
    }
}
