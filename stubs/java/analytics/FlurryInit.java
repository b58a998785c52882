// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): its one-time start, with nothing to start.
package analytics;

public class FlurryInit {

    public static void start() {
    }
}
