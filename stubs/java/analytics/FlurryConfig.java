// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): the listeners it subscribes to its modules.
package analytics;

public class FlurryConfig {
    public static FlurryConfig instance;

    public final Object locationListener = new Object();
    public final Object networkListener = new Object();
    public final Object appStateListener = new Object();
    public final Object sessionListener = new Object();
    public final Object deviceListener = new Object();
    public final Object reportingListener = new Object();
    public final Object identityListener = new Object();
    public final Object timeListener = new Object();
    public final Object configListener = new Object();
    public final Object eventListener = new Object();
    public final Object errorListener = new Object();
    public final Object privacyListener = new Object();
    public final Object consentListener = new Object();
    public final Object userListener = new Object();
    public final Object metricsListener = new Object();
}
