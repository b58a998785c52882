/*
 * Builds a Retrofit implementation of ApiService that parses JSON with Gson against baseUrl. Each
 * createService call builds a new Retrofit instance, so a change to baseUrl applies only to later
 * calls.
 */
package ads

import com.google.gson.Gson
import config.AdUrls
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.api.ApiService

object ApiClient {
    var baseUrl = AdUrls.BASE_URL

    fun createService(): ApiService {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        val builder = Retrofit.Builder()
        val gson = Gson()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.baseUrl(baseUrl)
        return builder.build().create(ApiService::class.java)
    }
}
