package app.handlers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdPrefs
import app.ids.ViewIds
import base.BaseActivity
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

/**
 * 0 is back, 1 picks the large text size on ReadVersesActivity, 2 opens the feedback (store) page.
 */
class BackClickListener(val target: BaseActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> target.onBackPressed()
            1 -> setChapterTextSize(target as ReadVersesActivity, 2, ViewIds.tv_larg_font)
            else -> CustomAdsClass.checkAppUpdate(target)
        }
    }
}

/**
 * Saves AdPrefs.fontSizes[sizeIndex] as the verse text size, marks its button and rebuilds the
 * pages so the new size shows, then closes the menu through its own button.
 */
internal fun setChapterTextSize(activity: ReadVersesActivity, sizeIndex: Int, buttonId: Int) {
    activity.resetFontBackgrounds()
    activity.findViewById<TextView>(buttonId)
            .setBackground(activity.resources.getDrawable(R.drawable.rounded_font_bg_selected))
    AdPrefs.setInt("CHAPTER_CONTENT_SIZE", AdPrefs.fontSizes[sizeIndex])
    activity.findViewById<RecyclerView>(ViewIds.rv_content_capter).setAdapter(activity.subChapterAdapter)
    val currentItem = activity.findViewById<ViewPager>(ViewIds.viewPager).currentItem
    activity.currentChapter = currentItem
    activity.loadPages(currentItem)
    activity.findViewById<View>(ViewIds.ll_menu_btn).performClick()
}
