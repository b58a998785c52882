/*
 * A single click listener whose behavior depends on action, and each action expects one activity
 * type as target. A mismatched type throws at the cast. Action 0 opens MainActivity from
 * FavriteActivity, and 1 opens RemindActivity from MainActivity. Action 2 shows a background image
 * on RandomVersesActivity. Any other value applies the small font on ReadVersesActivity.
 */
package app.handlers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdPrefs
import config.AdUrls
import base.BaseActivity
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity
import com.bumptech.glide.Glide
import java.util.Collections

class MenuClickListener(val target: BaseActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as FavriteActivity
                activity.openActivity(MainActivity::class.java)
            }
            1 -> {
                val activity = target as MainActivity
                activity.openActivity(RemindActivity::class.java)
            }
            2 -> {
                val activity = target as RandomVersesActivity
                val list = AdPrefs.items
                // Cached items are used when present. The in-place shuffle makes list[0] a random
                // entry, and the default drawable is shown while loading or on error.
                if (list != null && list.size != 0) {
                    Collections.shuffle(list)
                    Glide.with(MyAppApp.appContext).asDrawable().load(list[0].imageUrl)
                            .placeholder(R.drawable.bg_default)
                            .error(R.drawable.bg_default)
                            .into(activity.findViewById<ImageView>(ViewIds.iv_bg))
                } else {
                    // With no cached items, the list is fetched over the network and
                    // RandomVersesCallback handles the reply.
                    AdUrls.getService().getRandomVerses().enqueue(RandomVersesCallback(activity))
                }
            }
            else -> {
                val activity = target as ReadVersesActivity
                // All font buttons are cleared first, so only the small-font button ends up
                // highlighted.
                activity.resetFontBackgrounds()
                (activity.findViewById<View>(ViewIds.tv_small_font) as TextView)
                        .setBackground(activity.resources.getDrawable(R.drawable.rounded_font_bg_selected))
                // Index 0 of fontSizes is the size saved as "CHAPTER_CONTENT_SIZE" for the small
                // font.
                AdPrefs.setInt("CHAPTER_CONTENT_SIZE", AdPrefs.fontSizes.get(0))
                (activity.findViewById<View>(ViewIds.rv_content_capter) as RecyclerView)
                        .setAdapter(activity.subChapterAdapter)

                //load curent side
                val currentItem: Int = (activity.findViewById<View>(ViewIds.viewPager) as ViewPager)
                        .getCurrentItem()
                // The pager's current item is kept, so rebuilding the pages returns to the same
                // chapter.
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
