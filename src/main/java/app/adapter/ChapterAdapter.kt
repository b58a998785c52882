/*
 * Binds parallel string lists into a RecyclerView of chapter rows. Each position reads the same
 * index from texts, modes, bookIds, verseNumbers and colors, so all of them must be filled and be
 * at least as long as texts before the list is shown. Each bind picks a title or verse layout from
 * the modes entry and hands the row's parsed values and action views to listener. It then applies
 * a font and day or night colors read through UtilSharePref. onCreateViewHolder stores the
 * parent's context, which the bind step later uses for color lookups.
 */
package app.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdPrefs as UtilSharePref
import base.BaseActivity
import app.ids.ViewIds
import app.util.ViewTint
import com.dalravik.bible.book.labibledejerusalem.R

class ChapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * The row count comes from this list, and the other lists are read at the same index.
     */
    var texts: ArrayList<String>? = null
    var verseNumbers: ArrayList<String>? = null
    var bookIds: ArrayList<String>? = null
    var modes: ArrayList<String>? = null
    var colors: ArrayList<String>? = null
    var listener: ChapterActionListener? = null

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException when texts is null, so texts must be set before the adapter
        // is attached.
        return texts!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChapterViewHolder
        if (viewHolder.contentText != null) {
            // The size comes from the stored CHAPTER_CONTENT_SIZE integer and is applied in sp by
            // the textSize setter.
            viewHolder.contentText!!.textSize =
                UtilSharePref.getInt("CHAPTER_CONTENT_SIZE").toFloat()
        }
        viewHolder.contentText.text = texts?.get(position).toString()
        // A null list or entry throws NullPointerException, and a non-numeric entry throws
        // NumberFormatException.
        val number = modes?.get(position)!!.toInt()
        // A zero number marks a title row instead of a verse
        if (number == 0) {
            viewHolder.verseNumberView.visibility = GONE
            viewHolder.chapterTitle.visibility = VISIBLE
            viewHolder.chapterView.visibility = GONE
            viewHolder.chapterTitle.text = texts?.get(position).toString()
        }
        else {
            viewHolder.chapterTitle.visibility = GONE
            viewHolder.chapterView.visibility = VISIBLE
            viewHolder.verseNumberView.visibility = VISIBLE
        }
        // The badge shows the modes value parsed above, so "7" displays 7; on title rows it is
        // still set but stays hidden.
        viewHolder.verseNumberView.text = number.toString()
        viewHolder.copyTextLayout.visibility = VISIBLE

        // The listener gets, in order, the parsed bookIds, verseNumbers, modes and colors entries,
        // then the row text and its views. Any of those four entries that is null or non-numeric
        // throws here, and the call repeats on every rebind of the row.
        listener?.onChapterAction(
            bookIds?.get(position)!!.toInt(),
            verseNumbers?.get(position)!!.toInt(),
            modes?.get(position)!!.toInt(),
            colors?.get(position)!!.toInt(),
            texts?.get(position).toString(),
            viewHolder.copyViewLayout,
            viewHolder.speakLayout,
            viewHolder.shareLayout,
            viewHolder.favouriteIcon,
            viewHolder.contentText,
            viewHolder.chapterView,
            viewHolder.cardView
        )

        val res: Resources = BaseActivity.appContext!!.resources
        // getIdentifier searches the font resources for the stored font name, defaulting to
        // poppins_semibold, and returns 0 when none has that name.
        var fontId = res.getIdentifier(UtilSharePref.getFontName("poppins_semibold"), "font", BaseActivity.appContext!!.packageName)
        var typeface = ResourcesCompat.getFont(BaseActivity.appContext!!, fontId)
        viewHolder.contentText.typeface = typeface

        // Only the exact string DayMode selects day colors; any other stored value falls through
        // to the night branch.
        var mode_ = UtilSharePref.getThemeMode("DayMode")

        if (mode_.contentEquals("DayMode")) {
            // The day branch also undoes the night styling of the title and the favourite icon, so a
            // row rebound after night mode shows day colors.
            viewHolder.chapterView.setBackgroundResource(R.drawable.home_ract_bt_bg_day)
            viewHolder.chapterTitle.setBackgroundResource(R.drawable.home_ract_bt_bg_day)
            viewHolder.chapterTitle.setTextColor(ContextCompat.getColor(context, R.color.theamColor))
            viewHolder.favouriteIcon.imageTintList = null
            viewHolder.contentText.setTextColor(ContextCompat.getColor(context, R.color.dayTextColor))
            ViewTint.setBackgroundTint(BaseActivity.appContext!!, R.color.dayIconBGColor, viewHolder.shareLayout)
            ViewTint.setBackgroundTint(BaseActivity.appContext!!, R.color.dayIconBGColor, viewHolder.copyViewLayout)
            ViewTint.setBackgroundTint(BaseActivity.appContext!!,R.color.dayIconBGColor,viewHolder.speakLayout)
            viewHolder.favouriteIcon.backgroundTintList = (BaseActivity.appContext!!.resources.getColorStateList(R.color.dayIconBGColor))
            // SRC_ATOP paints the color only over the existing pixels of the badge background, so
            // its shape is kept.
            viewHolder.verseNumberView.background.setColorFilter(
                context.resources.getColor(R.color.dayIconBGColor),
                PorterDuff.Mode.SRC_ATOP
            )
            viewHolder.verseNumberView.setTextColor(context.resources.getColor(R.color.dayTextColor))

        } else {
            viewHolder.chapterView.setBackgroundResource(R.drawable.home_ract_bt_bg_night)
            viewHolder.contentText.setTextColor(ContextCompat.getColor(context, R.color.nightTextColor))
            viewHolder.chapterTitle.setBackgroundResource(R.drawable.home_ract_bt_bg_night)
            viewHolder.chapterTitle.setTextColor(ContextCompat.getColor(context, R.color.nightTextColor))
            ViewTint.setBackgroundTint(BaseActivity.appContext!!, R.color.nightBGColor, viewHolder.shareLayout)
            ViewTint.setBackgroundTint(BaseActivity.appContext!!, R.color.nightBGColor, viewHolder.copyViewLayout)
            ViewTint.setBackgroundTint(BaseActivity.appContext!!,R.color.nightBGColor,viewHolder.speakLayout)
            viewHolder.favouriteIcon.backgroundTintList = (BaseActivity.appContext!!.resources.getColorStateList(R.color.nightBGColor))
            // Night mode tints the favourite glyph pink, and the day branch clears this tint by
            // setting it to null.
            viewHolder.favouriteIcon.imageTintList = (BaseActivity.appContext!!.resources.getColorStateList(R.color.theme_pink))
            viewHolder.verseNumberView.background.setColorFilter(
                context.resources.getColor(R.color.nightBGColor),
                PorterDuff.Mode.SRC_ATOP
            )
            // Night mode gives the verse number the same pink as the favourite icon, set against
            // the night background tint.
            viewHolder.verseNumberView.setTextColor(context.resources.getColor(R.color.theme_pink))
        }
    }

    /**
     * RecyclerView calls this before binding a new holder, which is why the lateinit context is
     * set by the time onBindViewHolder reads it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return ChapterViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_content_chapter_adapter, parent, false)
        )
    }

    /** Listener that receives a bound row's data and its action views. */
    interface ChapterActionListener {
        /** Called while a row is bound, so its actions can be wired up. */
        fun onChapterAction(
            position: Int,
            verseNumber: Int,
            text: Int,
            color: Int,
            description: String,
            ll_copy_view: LinearLayout,
            ll_spicker_view: LinearLayout,
            ll_share_view: LinearLayout,
            iv_favourite_view: ImageView,
            textDescription: TextView,
            relativeLayout: RelativeLayout,
            cardView: ViewGroup,
        )

    }

    /**
     * Each view is looked up once per holder from the item's root view. Kotlin checks each lookup
     * against the non-null field type, so a layout lacking one of these ids fails when the holder
     * is built.
     */
    class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: View = itemView.rootView
        var contentText: TextView = root.findViewById(ViewIds.bt_chapter_content)
        var chapterView: RelativeLayout = root.findViewById(ViewIds.view_chapter)
        var cardView: CardView = root.findViewById(ViewIds.ll_adapter_iem_view)
        var verseNumberView: TextView
        var copyTextLayout: LinearLayout
        var copyViewLayout: LinearLayout
        var speakLayout: LinearLayout
        var shareLayout: LinearLayout
        var favouriteIcon: ImageView
        var moreIcon:ImageView
        var chapterTitle:TextView

        init {
            verseNumberView = root.findViewById(ViewIds.chapter_id)
            copyTextLayout = root.findViewById(ViewIds.ll_copy_text)
            copyViewLayout = root.findViewById(ViewIds.ll_copy_view)
            speakLayout = root.findViewById(ViewIds.ll_spicker_view)
            shareLayout = root.findViewById(ViewIds.ll_share_view)
            favouriteIcon = root.findViewById(ViewIds.iv_favourite_view)
            moreIcon = root.findViewById(ViewIds.iv_more)
            chapterTitle = root.findViewById(ViewIds.chapter_title_name)
        }

    }
}
