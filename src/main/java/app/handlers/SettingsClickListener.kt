/*
 * Action 0 on FavriteActivity toggles the shared MyAppApp.mediaPlayer, swaps the read_iv_music
 * icon and then reapplies the theme. Action 1 on MainActivity toggles the same player, records the
 * state in AdPrefs.musicPaused and saves it under "MUSIC_ONOFF". Any other action applies the
 * medium font on ReadVersesActivity in the same steps MenuClickListener uses for the small font. A
 * target of the wrong activity type throws at the cast.
 */
package app.handlers

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdPrefs
import base.BaseActivity
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

class SettingsClickListener(val target: BaseActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as FavriteActivity
                // isPlaying decides the branch: a playing player is paused and shows the mute
                // icon, and a stopped one is started and shows the music icon.
                if (MyAppApp.mediaPlayer.isPlaying) {
                    MyAppApp.mediaPlayer.pause()
                    activity.findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundResource(R.drawable.music_mute)
                    // Both branches set the same nightIconColor tint, so only the background
                    // drawable marks the state.
                    ImageViewCompat.setImageTintList(activity.findViewById(ViewIds.read_iv_music), ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.nightIconColor)))
                } else {
                    MyAppApp.mediaPlayer.start()
                    activity.findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundResource(R.drawable.icon_music)
                    ImageViewCompat.setImageTintList(activity.findViewById(ViewIds.read_iv_music), ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.nightIconColor)))
                }
                // Called after the player state changes, so it sees the new isPlaying value. This
                // branch does not touch musicPaused or "MUSIC_ONOFF".
                activity.applyTheme()
            }
            1 -> {
                val activity = target as MainActivity
                if (MyAppApp.mediaPlayer.isPlaying) {
                    MyAppApp.mediaPlayer.pause()
                    // musicPaused is 1 after pausing and 0 after starting.
                    AdPrefs.musicPaused = 1
                    activity.findViewById<ImageView>(ViewIds.iv_music_main).setBackgroundResource(R.drawable.music_mute)
                    ImageViewCompat.setImageTintList(activity.findViewById(ViewIds.iv_music_main), ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.toolbarTintColor)))
                } else {
                    MyAppApp.mediaPlayer.start()
                    AdPrefs.musicPaused = 0
                    activity.findViewById<ImageView>(ViewIds.iv_music_main).setBackgroundResource(R.drawable.icon_music)
                    ImageViewCompat.setImageTintList(activity.findViewById(ViewIds.iv_music_main), ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.toolbarTintColor)))
                }
                // Saved after either branch. For example, pausing stores 1, which matches the new
                // player state.
                AdPrefs.setInt("MUSIC_ONOFF", AdPrefs.musicPaused)
            }
            else -> {
                val activity = target as ReadVersesActivity
                // All font buttons are cleared first, so only the medium-font button ends up
                // highlighted.
                activity.resetFontBackgrounds()
                (activity.findViewById<View>(ViewIds.tv_medium_font) as TextView)
                        .setBackground(activity.resources.getDrawable(R.drawable.rounded_font_bg_selected))
                // Index 1 of fontSizes is the medium size saved under "CHAPTER_CONTENT_SIZE".
                AdPrefs.setInt("CHAPTER_CONTENT_SIZE", AdPrefs.fontSizes.get(1))
                (activity.findViewById<View>(ViewIds.rv_content_capter) as RecyclerView)
                        .setAdapter(activity.subChapterAdapter)

                //load curent side
                val currentItem: Int = (activity.findViewById<View>(ViewIds.viewPager) as ViewPager)
                        .getCurrentItem()
                // The pager's current item is kept, so the rebuilt pages return to the same
                // chapter with the new size.
                activity.currentChapter = currentItem

                //rebuild the pages, so the new size shows
                activity.loadPages(currentItem)
                // Clicks the menu button in code after the rebuild, which runs whatever listener
                // that button has.
                activity.findViewById<View>(ViewIds.ll_menu_btn).performClick()
            }
        }
    }
}
