/*
 * Retrofit callback that passes the music list to MeditationMusicActivity and caches the response
 * body as JSON under "OFFLINEMUSIC". A network failure only logs the error and hides the loading
 * animation. Any exception while handling a response also hides the animation and stores "0" under
 * the same key.
 */
package app.handlers

import android.util.Log
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MeditationMusicActivity
import com.google.gson.Gson
import app.ads.AdPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.model.MusicResponse
import app.ids.ViewIds

class MeditationMusicCallback(val activity: MeditationMusicActivity) :
    Callback<MusicResponse?> {
    //if any network error occurs and to prevent crash
    override fun onFailure(call: Call<MusicResponse?>, th: Throwable) {
        Log.e("sbg11221", "" + th.message)
        activity.findViewById<LottieAnimationView>(ViewIds.lottie_animation).visibility = View.GONE
    }

    override fun onResponse(call: Call<MusicResponse?>, response: Response<MusicResponse?>) {
        try {
            // The body is serialized before the !! below. A null body then throws there and ends
            // in the catch block.
            val json = Gson().toJson(response.body())
            activity.showMusicList(response.body()!!.getMusicList())
            // The cache is written only after showMusicList returns, so a failed display leaves
            // "0" instead of the JSON.
            AdPrefs.setString("OFFLINEMUSIC", json)
        } catch (e: Exception) {
            activity.findViewById<LottieAnimationView>(ViewIds.lottie_animation)
                .visibility = View.GONE
            e.printStackTrace()
            AdPrefs.setString("OFFLINEMUSIC", "0")
        }
    }
}
