// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): the location module, which runs the report
// tasks it is handed.
package analytics;

public class LocationModule extends FlurryModule {
    public boolean reportingEnabled = true;

    public void submit(LocationReportTask task) {
        task.run();
    }
}
