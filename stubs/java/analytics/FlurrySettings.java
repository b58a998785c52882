// Stand-in for the Flurry analytics SDK (not served by any registry): the API keys it is started with.
package analytics;

public class FlurrySettings {
    private static final FlurrySettings instance = new FlurrySettings();

    public String apiKey;
    public String currentApiKey;

    public static FlurrySettings getInstance() {
        return instance;
    }
}
