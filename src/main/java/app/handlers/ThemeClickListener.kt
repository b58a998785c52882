package app.handlers

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdPrefs
import app.anim.AnimationHelper
import base.BaseActivity
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

/**
 * 0 opens the feedback page from IndexActivity, 1 shares the app from MusicPlayerActivity, and anything else switches
 * ReadVersesActivity to night mode. A wrong activity type throws at the cast.
 */
class ThemeClickListener(val target: BaseActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as IndexActivity
                CustomAdsClass.checkAppUpdate(activity)
            }
            1 -> {
                val activity = target as MusicPlayerActivity
                BaseActivity.shareApp(activity)
            }
            else -> {
                val activity = target as ReadVersesActivity
                if (activity.findViewById<LinearLayout>(ViewIds.ll_menu).visibility == View.VISIBLE) {
                    AnimationHelper.collapse(activity.llMenu)
                }
                // This is the night counterpart of IndexClickListener's "DayMode" write. commit()
                // is synchronous, so applyTheme reads the new value.
                AdPrefs.prefsEditor.putString("DayMode", "NightMode")
                AdPrefs.prefsEditor.commit()

                (activity.findViewById<View>(ViewIds.rv_content_capter) as RecyclerView)
                        .setAdapter(activity.subChapterAdapter)
                //load curent side
                val currentItem: Int = (activity.findViewById<View>(ViewIds.viewPager) as ViewPager)
                        .getCurrentItem()
                // Same order as the day branch: re-attach the adapter, restore the chapter,
                // rebuild the pages so the rows on screen take the theme, then refresh the theme.
                activity.currentChapter = currentItem
                activity.loadPages(currentItem)
                activity.applyTheme()
            }
        }
    }
}
