// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): the registry of its modules.
package analytics;

public class FlurryModules {
    private static final FlurryModules instance = new FlurryModules();

    public final LocationModule locationModule = new LocationModule();
    public final FlurryModule networkModule = new FlurryModule();
    public final FlurryModule appStateModule = new FlurryModule();
    public final FlurryModule sessionModule = new FlurryModule();
    public final FlurryModule deviceModule = new FlurryModule();
    public final FlurryModule reportingModule = new FlurryModule();
    public final FlurryModule identityModule = new FlurryModule();
    public final FlurryModule timeModule = new FlurryModule();
    public final FlurryModule configModule = new FlurryModule();
    public final FlurryModule eventModule = new FlurryModule();
    public final FlurryModule errorModule = new FlurryModule();
    public final FlurryModule privacyModule = new FlurryModule();
    public final FlurryModule consentModule = new FlurryModule();
    public final FlurryModule userModule = new FlurryModule();
    public final FlurryModule metricsModule = new FlurryModule();

    public static FlurryModules getInstance() {
        return instance;
    }
}
