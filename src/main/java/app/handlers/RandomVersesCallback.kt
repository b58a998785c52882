package app.handlers

import app.ads.AdPrefs
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import settings.SettingsItem

/**
 * Keeps the verse backgrounds the content server lists in AdPrefs.items, then shows one of them
 * the way the background button does.
 */
class RandomVersesCallback(val activity: RandomVersesActivity) : Callback<List<SettingsItem>> {
    override fun onResponse(call: Call<List<SettingsItem>>, response: Response<List<SettingsItem>>) {
        val backgrounds = response.body()
        if (response.isSuccessful && !backgrounds.isNullOrEmpty()) {
            AdPrefs.items.addAll(backgrounds)
            MenuClickListener(activity, 2).onClick(activity.findViewById(ViewIds.iv_bg))
        }
    }

    override fun onFailure(call: Call<List<SettingsItem>>, t: Throwable) {
        t.printStackTrace()
    }
}
