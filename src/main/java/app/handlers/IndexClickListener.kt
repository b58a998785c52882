package app.handlers

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdPrefs
import app.anim.AnimationHelper
import base.BaseActivity
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

/**
 * action selects the branch and the required activity type: 0 IndexActivity, 1
 * MusicPlayerActivity, anything else ReadVersesActivity. A mismatch throws at the cast.
 */
class IndexClickListener(val target: BaseActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as IndexActivity
                activity.openActivity(RemindActivity::class.java)
            }
            1 -> {
                val activity = target as MusicPlayerActivity
                MusicPlayerActivity.onBackClick(activity, v)
            }

            else -> {
                val activity = target as ReadVersesActivity
                // The hide animation runs only when the menu is visible.
                if (activity.findViewById<LinearLayout>(ViewIds.ll_menu).visibility == View.VISIBLE) {
                    AnimationHelper.collapse(activity.llMenu)
                }
                // Stores "DayMode" under "DayMode", and ThemeClickListener stores "NightMode"
                // under the same key. commit() writes synchronously, so the value is saved before
                // applyTheme runs.
                AdPrefs.prefsEditor.putString("DayMode", "DayMode")
                AdPrefs.prefsEditor.commit()

                (activity.findViewById<View>(ViewIds.rv_content_capter) as RecyclerView)
                        .setAdapter(activity.subChapterAdapter)
                //load curent side
                val currentItem: Int = (activity.findViewById<View>(ViewIds.viewPager) as ViewPager)
                        .getCurrentItem()
                // Order: re-attach the adapter, restore the current chapter, rebuild the pages so
                // the rows on screen take the theme, then apply the theme.
                activity.currentChapter = currentItem
                activity.loadPages(currentItem)
                activity.applyTheme()
            }
        }
    }
}
