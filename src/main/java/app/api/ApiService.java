/*
 * Declares the Retrofit endpoints: the three POST calls send a prebuilt request body and get raw
 * JSON back, and the two GET calls are parsed into typed models.
 */
package app.api;

import com.google.gson.JsonObject;

import java.util.List;

import app.model.MusicResponse;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import settings.SettingsItem;

/**
 * The calls to the ad-settings server (ApiClient) and to the content server (AdUrls.getService).
 */
public interface ApiService {
    @POST("sponsor_ads")
    Call<JsonObject> getSponsorAds(@Body RequestBody body);

    @POST("hit_count")
    Call<JsonObject> postHitCount(@Body RequestBody body);

    @POST("click_log")
    Call<JsonObject> logClick(@Body RequestBody body);

    @GET("music_list")
    Call<MusicResponse> getMusicList();

    /**
     * Yields the SettingsItem list that RandomVersesCallback keeps.
     */
    @GET("backgrounds")
    Call<List<SettingsItem>> getRandomVerses();
}
