// Stand-in for the Flurry analytics SDK (not served by any registry): its one-time start, with nothing to start.
package analytics;

public class FlurryInit {

    public static void start() {
    }
}
