// Stand-in for the Flurry analytics SDK (not served by any registry): the location module, which runs the report
// tasks it is handed.
package analytics;

public class LocationModule extends FlurryModule {
    public boolean reportingEnabled = true;

    public void submit(LocationReportTask task) {
        task.run();
    }
}
