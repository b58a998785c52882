package config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.api.ApiService;

/**
 * The base URLs of the ad-settings server and of the content server. MyAppApp sets them at start
 * from the native library; the ad-settings server also serves the sponsor ads' images.
 */
public final class AdUrls {
    public static String adSettingUrl;
    public static String initUrl;
    public static String BASE_URL;
    public static String imageBaseUrl;
    public static String biggg_image_url;

    private AdUrls() {
    }

    /** The content server's service: the meditation music list and the verse backgrounds. */
    public static ApiService getService() {
        return new Retrofit.Builder()
                .baseUrl(initUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
