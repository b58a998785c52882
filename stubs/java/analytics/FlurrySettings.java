// Stand-in for the Flurry analytics SDK's internals (the served SDK keeps them under other, hidden names): the API keys it is started with.
package analytics;

public class FlurrySettings {
    private static final FlurrySettings instance = new FlurrySettings();

    public String apiKey;
    public String currentApiKey;

    public static FlurrySettings getInstance() {
        return instance;
    }
}
