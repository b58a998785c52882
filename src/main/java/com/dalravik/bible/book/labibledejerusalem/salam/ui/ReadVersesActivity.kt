/*
 * Shows the chapters for the chapterId passed in the launch intent as swipeable ViewPager pages,
 * one page per entry returned by getChapterNumbers. ChapterPagerAdapter builds each page lazily:
 * it runs queryColumn five times for chapter position + 1 and hands the resulting parallel lists
 * to a fresh ChapterAdapter. chapterNumbers, pageIndexes, currentChapter and subChapterAdapter are
 * shared across these methods, and loadPages rebuilds the first two together with the pager
 * adapter. A horizontal indicator strip moves the pager when tapped. applyTheme and selectFont
 * read and write theme and font choices in AdPrefs and restyle the views, and onPause and
 * onDestroy stop text-to-speech.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.ActivityHelper
import app.ads.AdPrefs
import app.adapter.ChapterAdapter
import app.adapter.IndicatorAdapter
import app.anim.AnimationHelper
import base.BaseActivity
import app.handlers.BackClickListener
import app.handlers.CopyVerseClickListener
import app.handlers.DismissDialogClickListener
import app.handlers.ExitClick
import app.handlers.FavouriteClickListener
import app.handlers.IndexClickListener
import app.handlers.ItemClickListener
import app.handlers.MenuActionClickListener
import app.handlers.MenuClickListener
import app.handlers.MoreAppsClick
import app.handlers.MusicCardClickListener
import app.handlers.MusicClickListener
import app.handlers.NavigationClick
import app.handlers.ReadVersesActionClick
import app.handlers.ReadVersesNextPageClick
import app.handlers.ReadVersesPageListener
import app.handlers.ReadVersesRemindClick
import app.handlers.SettingsClickListener
import app.handlers.ShareClickListener
import app.handlers.SpeakClickListener
import app.handlers.SwipeMenuClick
import app.handlers.ThemeClickListener
import app.handlers.ToolbarActionClickListener
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R
import java.util.Random

/**
 * Implements IndicatorAdapter.IndicatorListener so the indicator strip can call onIndicatorClick;
 * bibleDatabase and appContext come from BaseActivity.
 */
class ReadVersesActivity : BaseActivity(), IndicatorAdapter.IndicatorListener {
    /**
     * The size of this list is the pager's page count, so it must be loaded before the pager first
     * calls getCount.
     */
    private var chapterNumbers: ArrayList<Int>? = null
    lateinit var indicatorAdapter: IndicatorAdapter
    /**
     * Zero-based indexes handed to IndicatorAdapter, holding one entry fewer than chapterNumbers:
     * 5 chapter numbers give indexes 0 to 3, and 0 or 1 give none, since 0 until -1 and 0 until 0
     * are empty ranges.
     */
    private var pageIndexes: ArrayList<Int> = ArrayList()
    /**
     * Kept as the raw intent string and parsed with toInt at each use, so a missing or non-numeric
     * extra throws there.
     */
    private var chapterId: String? = null
    private lateinit var pagerAdapter: ChapterPagerAdapter
    /**
     * Read only by onPause and onDestroy, whose try blocks also catch the exception Kotlin raises
     * when a lateinit property is read before it is set.
     */
    lateinit var tts: TextToSpeech
    /**
     * Replaced by every instantiateItem call, so it holds the adapter of the page built most
     * recently, which need not be the page on screen because ViewPager builds neighbours ahead.
     */
    lateinit var subChapterAdapter: ChapterAdapter
    /**
     * Starts at 0, not null, so the apply block in instantiateItem runs; each built page then sets
     * it to its own one-based chapter number.
     */
    var currentChapter: Int? = 0
    @JvmField
    var chapterName: String? = null
    lateinit var llMenu: LinearLayout


    companion object {
        /**
         * Index of the page shown first when the screen opens.
         */
        const val DEFAULT_PAGE = 0
    }

    override fun onBackPressed() {
        // With the menu panel open, back only collapses it; otherwise the exit dialog opens and
        // the activity finishes only through the quit button.
        if (findViewById<LinearLayout>(ViewIds.ll_menu).visibility == View.VISIBLE) {
            AnimationHelper.collapse(llMenu)
        } else {

            // A full-screen dialog with a transparent window background, so only the inflated exit
            // layout is drawn over the reading screen.
            val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.verses_exit_dialog)
            val btQuit = dialog.findViewById<Button>(R.id.bt_quit_read)
            val btContinue = dialog.findViewById<Button>(R.id.bt_continue_read)
            val llFeedback = dialog.findViewById<LinearLayout>(R.id.ll_feedback_read)
            val llRemind = dialog.findViewById<LinearLayout>(R.id.ll_remind_read)

            val ivClose = dialog.findViewById<ImageView>(R.id.iv_close_read)
            // super.onBackPressed runs the default back behaviour of the activity, bypassing the
            // dialog logic above, and the dialog is then dismissed.
            btQuit.setOnClickListener {
                super.onBackPressed()
                dialog.dismiss()
            }

            // The dialog is passed to these listeners so they can close it themselves.
            btContinue.setOnClickListener(ExitClick(dialog, 1))
            ivClose.setOnClickListener(DismissDialogClickListener(dialog, 1))
            llFeedback.setOnClickListener(ReadVersesActionClick(this))
            dialog.dismiss()
            llRemind.setOnClickListener(ReadVersesRemindClick(this))
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: window features before setContentView, views found only after it, and
        // chapterNumbers loaded before any pager adapter is attached, because getCount
        // dereferences it.
        super.onCreate(savedInstanceState)

        // requestWindowFeature must come before setContentView; the platform throws if content
        // already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_read_verses)
        val shimmerContainer = findViewById<FrameLayout>(R.id.nativeBannerAdsRead)
        // The native banner is loaded into this container; the layout keeps the slot for it.
        ActivityHelper(this).loadNativeBanner(shimmerContainer)
        llMenu = findViewById<LinearLayout>(R.id.ll_menu)
        // Both extras are read here and used by the title views and every database query below.
        chapterId = intent.getStringExtra("chapterId")
        chapterName = intent.getStringExtra("chapter_name")

        findViewById<TextView>(ViewIds.verses_title).text = chapterName
        // The !! on chapterId and chapterNumbers means a missing extra or a null database ends
        // onCreate with an exception.
        chapterNumbers = bibleDatabase?.getChapterNumbers(chapterId!!.toInt())
        chapterNumbers?.size
        pageIndexes = ArrayList()
        for (i in 0 until chapterNumbers!!.size - 1) {
            pageIndexes.add(i) // Assuming pages start from 0
        }

        chapterNumbers!!.size
        pageIndexes.size
        // The pager adapter gets the menu panel so any page's verse list can hide it when
        // scrolled.
        pagerAdapter = ChapterPagerAdapter(llMenu)
        findViewById<ViewPager>(ViewIds.viewPager).adapter = pagerAdapter
        findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(DEFAULT_PAGE, true)
        findViewById<ViewPager>(ViewIds.viewPager).adapter?.count ?: 0
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(BackClickListener(this, 0))
        findViewById<LinearLayout>(ViewIds.ll_musice_app).setOnClickListener(
            MusicClickListener(
                this,
                0
            )
        )
        // The indicator strip scrolls horizontally, with one item per entry in pageIndexes.
        findViewById<RecyclerView>(ViewIds.iv_swip_indicator).layoutManager =
            LinearLayoutManager(MyAppApp.appContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(DEFAULT_PAGE)

        // The pager's current item, 0 at this point, is passed as the initially selected
        // indicator.
        indicatorAdapter = IndicatorAdapter(
            MyAppApp.appContext,
            pageIndexes,
            this,
            findViewById<ViewPager>(ViewIds.viewPager).currentItem
        )
        findViewById<RecyclerView>(ViewIds.iv_swip_indicator).adapter = indicatorAdapter

        findViewById<TextView>(ViewIds.tv_privacy).setOnClickListener(SwipeMenuClick(this, 1))
        findViewById<LinearLayout>(ViewIds.ll_plan).setOnClickListener(MoreAppsClick(this, 1))
        findViewById<LinearLayout>(ViewIds.ll_home).setOnClickListener(NavigationClick(this, 1))
        findViewById<ImageView>(ViewIds.iv_preview).setOnClickListener(
            MusicCardClickListener(
                this,
                1
            )
        )
        findViewById<ImageView>(ViewIds.iv_next).setOnClickListener(ReadVersesNextPageClick(this))
        findViewById<ImageView>(ViewIds.ll_menu_btn).setOnClickListener(
            ToolbarActionClickListener(
                this,
                1
            )
        )

        // Each of the four font-size rows gets its own listener class with this activity and a
        // number; what a tap does is decided in those classes.
        findViewById<RelativeLayout>(ViewIds.rl_small_font).setOnClickListener(
            MenuClickListener(this, 3)
        )
        findViewById<RelativeLayout>(ViewIds.rl_medium_font).setOnClickListener(
            SettingsClickListener(
                this,
                2
            )
        )

        findViewById<RelativeLayout>(ViewIds.rl_larg_font).setOnClickListener(
            BackClickListener(
                this, 1
            )
        )
        findViewById<RelativeLayout>(ViewIds.rl_elarg_font).setOnClickListener(
            MusicClickListener(
                this,
                1
            )
        )
        // The strip's layout manager and IndicatorAdapter are built a second time, replacing the
        // ones set above, so this second adapter is the one on screen and in indicatorAdapter.
        findViewById<RecyclerView>(ViewIds.iv_swip_indicator).layoutManager =
            LinearLayoutManager(MyAppApp.appContext, LinearLayoutManager.HORIZONTAL, false)

        indicatorAdapter = IndicatorAdapter(
            MyAppApp.appContext,
            pageIndexes,
            this,
            findViewById<ViewPager>(ViewIds.viewPager).currentItem
        )
        findViewById<RecyclerView>(ViewIds.iv_swip_indicator).adapter = indicatorAdapter

        findViewById<ImageView>(ViewIds.iv_day_mode).setOnClickListener(IndexClickListener(this, 2))
        findViewById<ImageView>(ViewIds.iv_night_mode).setOnClickListener(
            ThemeClickListener(
                this,
                2
            )
        )


        findViewById<LinearLayout>(ViewIds.ll_fontView).setOnClickListener(
            MenuActionClickListener(
                this,
                2
            )
        )
        // Shows the stored font label, or "Semibold" when the key is unset; selectFont writes the
        // same key.
        findViewById<TextView>(ViewIds.tv_font_name).text =
            AdPrefs.prefs.getString("Semibold", "Semibold")
        findViewById<TextView>(ViewIds.chapter_name).text = chapterName
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)

        // Page changes are handled by ReadVersesPageListener, which receives the activity.
        viewPager?.addOnPageChangeListener(ReadVersesPageListener(this))

        // Runs last, because it restyles views that must already be inflated and filled.
        applyTheme()

    }

    /**
     * Returns one column for every verse row matching chapter_id and chapter_num, as strings.
     * columnName picks the column: chapter_content gives bible_text, position gives
     * bible_position, and chapter_id, rank and chapter_number give the integer columns. Any other
     * name gives an empty list. The query has no ORDER BY, so rows come in the database's order.
     * The five calls per page return lists aligned by index only because each runs the same query.
     */
    fun queryColumn(
        chapter_id: Int,
        chapter_num: Int,
        columnName: String
    ): ArrayList<String> {
        var cursor: Cursor? = null
        try {
            // The ids are joined into the SQL text as Int values, so the WHERE clause compares
            // against plain numbers.
            cursor = bibleDatabase?.database?.rawQuery(
                "SELECT bible_text,bible_rank,bible_position,bible_chapter_id,bible_chapter_num FROM 'bible_texts' " +
                        "where bible_chapter_id=" + chapter_id + " and bible_chapter_num=" + chapter_num, null
            )
        } catch (mSQLException: SQLException) {
            // A query error propagates to the caller unchanged, so a failing query aborts the page
            // being built.
            throw mSQLException
        }
        val columnValues = ArrayList<String>()
        // A null cursor, for example from a null database, fails here at the !! rather than
        // returning an empty list.
        if (cursor!!.isClosed) {
            cursor.close()
            return columnValues
        }
        // A query that matches no rows yields an empty list, and the page then shows no verses.
        if (!cursor!!.moveToFirst()) {
            cursor!!.close()
        } else if (columnName.equals("chapter_content")) {
            do {
                columnValues.add(
                    cursor.getString(
                        cursor.getColumnIndexOrThrow("bible_text")
                    )
                )
            } while (cursor.moveToNext())
        } else if (columnName.equals("position")) {
            do {
                columnValues.add(
                    cursor.getString(
                        cursor.getColumnIndexOrThrow("bible_position")
                    )
                )
            } while (cursor.moveToNext())
        } else if (columnName.equals("chapter_id")) {
            do {
                // Integer columns are read with getInt and turned into text, so a stored 12
                // becomes "12".
                columnValues.add(""+cursor.getInt(
                    cursor.getColumnIndexOrThrow("bible_chapter_id")
                ))
            } while (cursor.moveToNext())
        } else if (columnName.equals("rank")) {
            do {
                columnValues.add(""+cursor.getInt(
                    cursor.getColumnIndexOrThrow("bible_rank")
                ))
            } while (cursor.moveToNext())
        } else if (columnName.equals("chapter_number")) {
            do {
                columnValues.add(""+cursor.getInt(
                    cursor.getColumnIndexOrThrow("bible_chapter_num")
                ))
            } while (cursor.moveToNext())
        }
        // Closed on every path that reaches here, after all rows have been copied out.
        cursor.close()
        return columnValues
    }

    /**
     * Reloads the chapter list and indexes, then attaches a brand-new ChapterPagerAdapter, so
     * every page is rebuilt with fresh queries and the current settings. It then jumps to position
     * without animation. The new adapter is set directly on the pager and is not stored in
     * pagerAdapter.
     */
    fun loadPages(position: Int){
        chapterNumbers = bibleDatabase?.getChapterNumbers(chapterId!!.toInt())
        pageIndexes = ArrayList()
        for (i in 0 until chapterNumbers!!.size - 1) {
            pageIndexes.add(i) // Assuming pages start from 0
        }

        findViewById<ViewPager>(ViewIds.viewPager).adapter = ChapterPagerAdapter(llMenu)
        findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(position)
    }

    /**
     * An inner class, so it can read the activity's chapterNumbers, chapterId, chapterName and
     * currentChapter, and call queryColumn.
     */
    inner class ChapterPagerAdapter(
        private val menuLayout: LinearLayout
    ) : PagerAdapter(), ChapterAdapter.ChapterActionListener {
        /**
         * Reassigned from the container on each instantiateItem call, so it is only set once a
         * page has been built.
         */
        lateinit var context: Context
        val activity: ReadVersesActivity get() = this@ReadVersesActivity

        /**
         * ChapterAdapter calls this with one verse row's data and views. It wires copy, speak,
         * favourite, share and row-tap handlers, each holding that verse's text or ids. This
         * adapter is passed to the handlers, and they can reach the activity through its activity
         * property.
         */
        override fun onChapterAction(
            chapterId: Int,
            chapterNumber: Int,
            position: Int,
            rank: Int,
            text: String,
            copyView: LinearLayout,
            speakerView: LinearLayout,
            shareView: LinearLayout,
            favouriteView: ImageView,
            chapterTextView: TextView,
            chapterNumberView: RelativeLayout,
            itemView: ViewGroup
        ) {
            copyView.setOnClickListener(CopyVerseClickListener(text, this))
            speakerView.setOnClickListener(SpeakClickListener(text, this, 1))
            favouriteView.setOnClickListener(
                FavouriteClickListener(
                    this@ReadVersesActivity,
                    chapterId,
                    position,
                    rank,
                    chapterNumber,
                    this
                )
            )
            shareView.setOnClickListener(ShareClickListener(this, this@ReadVersesActivity, text))
            itemView.setOnClickListener(ItemClickListener(this, this@ReadVersesActivity, text))
        }

        /**
         * obj is the view returned by instantiateItem for this position, so removing it drops the
         * page ViewPager no longer keeps.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (container as ViewPager).removeView(obj as View)
        }

        /**
         * One page per chapter number; throws if chapterNumbers has not been loaded.
         */
        override fun getCount(): Int {
            return chapterNumbers!!.size
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            context = container.context
            val layoutInflater = LayoutInflater.from(context)
            // Inflated without a parent, so the layout's root parameters are not applied until
            // addView places it in the pager.
            val item = layoutInflater.inflate(R.layout.swip_adapter, null)

            // Runs only while currentChapter is non-null, which holds from its initial 0 onward;
            // inside apply, this is the Int, hence the qualified this@ChapterPagerAdapter below.
            currentChapter?.apply {
                val contentRc = item.findViewById<RecyclerView>(R.id.rv_content_capter)
                val chapterNameSpannableString = SpannableString(chapterName)
                chapterNameSpannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    chapterNameSpannableString.length,
                    0
                )
                subChapterAdapter = ChapterAdapter()
                // Shared with the activity and overwritten by each built page, so it reflects the
                // last page built, not necessarily the one visible.
                currentChapter = position + 1
                subChapterAdapter.apply {
                    // Each of the five lists comes from its own query; row i in each list
                    // describes verse i.
                    subChapterAdapter.texts = queryColumn(chapterId!!.toInt(), currentChapter!!, "chapter_content")
                    subChapterAdapter.verseNumbers = queryColumn(chapterId!!.toInt(), currentChapter!!, "chapter_number")
                    subChapterAdapter.bookIds = queryColumn(chapterId!!.toInt(), currentChapter!!, "chapter_id")
                    subChapterAdapter.modes = queryColumn(chapterId!!.toInt(), currentChapter!!, "position")
                    subChapterAdapter.colors = queryColumn(chapterId!!.toInt(), currentChapter!!, "rank")
                    subChapterAdapter.notifyDataSetChanged()
                    // Makes ChapterAdapter send each row to onChapterAction so the row's buttons
                    // are wired.
                    listener = this@ChapterPagerAdapter
                    contentRc.adapter = subChapterAdapter
                    subChapterAdapter.itemCount
                    // Any scroll of the verse list hides the menu panel, the same panel
                    // onBackPressed collapses.
                    contentRc.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                        }

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            if (menuLayout.visibility == View.VISIBLE) {
                                menuLayout.visibility = View.GONE
                            }
                        }
                    })
                }
            }
            subChapterAdapter.itemCount
            (container as ViewPager).addView(item, 0)
            return item
        }

        /**
         * The page key is the page view itself, so an identity check tells whether a view belongs
         * to a page.
         */
        override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
            return arg0 === (arg1 as View)
        }

    }

    override fun onDestroy() {
        // Speech is stopped before teardown; any exception is printed rather than thrown, so
        // super.onDestroy still runs.
        try {
            if (tts != null) {
                if (tts!!.isSpeaking) {
                    tts!!.stop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    override fun onPause() {
        // Speech stops whenever the screen leaves the foreground; failures are printed and
        // super.onPause still runs.
        try {
            if (tts != null) {
                if (tts!!.isSpeaking) {
                    tts!!.stop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onIndicatorClick(position: Int) {
        // Moves one page past the tapped index: tapping indicator 0 shows page 1.
        findViewById<ViewPager>(ViewIds.viewPager).currentItem = position + 1
    }


    /**
     * Stores the font key and label at position of AdPrefs.fontKeys and fontLabels (an
     * out-of-range position throws), committing each synchronously. It then rebuilds the pages at
     * the current item via loadPages, so the new pages read the new font, and refreshes the font
     * label text and typeface.
     */
    fun selectFont(position: Int) {
        val random = Random()
        random.nextInt(AdPrefs.fontKeys.size)
        val font: String = AdPrefs.fontKeys.get(position)
        AdPrefs.prefsEditor.putString("poppins_semibold", font)
        AdPrefs.prefsEditor.commit()
        AdPrefs.prefsEditor.putString("Semibold", AdPrefs.fontLabels.get(position))
        AdPrefs.prefsEditor.commit()
        // findViewById returns the first matching view in the hierarchy, here the list inside one
        // of the pager's pages.
        findViewById<RecyclerView>(ViewIds.rv_content_capter).setAdapter(subChapterAdapter)
        loadPages(findViewById<ViewPager>(ViewIds.viewPager).getCurrentItem());
        findViewById<TextView>(ViewIds.tv_font_name)
            .setText(AdPrefs.prefs.getString("Semibold", "Semibold"))
        // The font resource is looked up by the name stored under poppins_semibold in the
        // package's font resources.
        findViewById<TextView>(ViewIds.tv_font_name)
            .setTypeface(
                ResourcesCompat.getFont(
                    appContext,
                    appContext.resources.getIdentifier(
                        AdPrefs.getFontName("poppins_semibold"), "font",
                        BaseActivity.appContext.packageName
                    )
                )
            )
        pagerAdapter.notifyDataSetChanged()
    }

    @SuppressLint("ResourceType", "NewApi")
    fun applyTheme() {
        // The !! means a null theme value throws instead of falling back to night mode.
        if (AdPrefs.getThemeMode("DayMode")!!.contentEquals("DayMode")) {
            findViewById<RelativeLayout>(ViewIds.rl_top).setBackgroundColor(
                resources.getColor(R.color.dayBGColor)
            )
            // The background image layer is shown only in day mode and hidden in night mode.
            findViewById<ImageView>(ViewIds.iv_bg_layer).setVisibility(View.VISIBLE)

            findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor)
            )

            findViewById<View>(ViewIds.view_ract).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor)
            )

            findViewById<TextView>(ViewIds.verses_title).setTextColor(
                MyAppApp.appContext.resources.getColor(R.color.toolbarTintColor)
            )
            findViewById<ImageView>(ViewIds.iv_back).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.toolbarTintColor)
            )

            findViewById<RelativeLayout>(ViewIds.number_view).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.theamBackgroundColor_1)
            )
            findViewById<LinearLayout>(ViewIds.bottom_view).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.theamBackgroundColor_1)
            )

            if (MyAppApp.mediaPlayer.isPlaying) {
                findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundResource(R.drawable.icon_music)
                findViewById<ImageView>(ViewIds.read_iv_music)?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor)
                    )
                }
            } else {
                findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundResource(R.drawable.music_mute)
                findViewById<ImageView>(ViewIds.read_iv_music)?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor)
                    )
                }
            }
        } else {
            findViewById<RelativeLayout>(ViewIds.rl_top).setBackgroundColor(
                resources.getColor(R.color.nightBGColor)
            )
            findViewById<ImageView>(ViewIds.iv_bg_layer).setVisibility(View.GONE)

            findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
            )
            findViewById<View>(ViewIds.view_ract).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
            )

            findViewById<ImageView>(ViewIds.iv_back).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
            )

            findViewById<TextView>(ViewIds.verses_title).setTextColor(
                MyAppApp.appContext.resources.getColor(R.color.nightTextColor)
            )

            findViewById<RelativeLayout>(ViewIds.number_view).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.theamBackgroundColor_1)
            )
            findViewById<LinearLayout>(ViewIds.bottom_view).setBackgroundTintList(
                MyAppApp.appContext.resources.getColorStateList(R.color.theamBackgroundColor_1)
            )

            if (MyAppApp.mediaPlayer.isPlaying) {
                findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundResource(R.drawable.icon_music)
                findViewById<ImageView>(ViewIds.read_iv_music)?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
                    )
                }

            } else {
                findViewById<ImageView>(ViewIds.read_iv_music).setBackgroundResource(R.drawable.music_mute)
                findViewById<ImageView>(ViewIds.read_iv_music)?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
                    )
                }

            }
        }
        // Resolves the stored font by resource name and applies it to the four size labels so they
        // preview the chosen face.
        val identifier = MyAppApp.appContext.resources.getIdentifier(
            AdPrefs.getFontName("poppins_semibold"), "font",
            MyAppApp.appContext.packageName
        )
        val font: Typeface? = ResourcesCompat.getFont(MyAppApp.appContext, identifier)
        findViewById<TextView>(ViewIds.tv_small_font).setTypeface(font)
        findViewById<TextView>(ViewIds.tv_medium_font).setTypeface(font)
        findViewById<TextView>(ViewIds.tv_larg_font).setTypeface(font)
        findViewById<TextView>(ViewIds.tv_elarg_font).setTypeface(font)
        val fontSizes = AdPrefs.fontSizes
        // Highlights the size option whose value in AdPrefs.fontSizes equals the stored
        // CHAPTER_CONTENT_SIZE. Each branch clears all four first so only one stays selected. If
        // no value matches, the backgrounds are left as they were.
        if (AdPrefs.getInt("CHAPTER_CONTENT_SIZE") == fontSizes.get(0)) {
            resetFontBackgrounds()
            findViewById<TextView>(ViewIds.tv_small_font).setBackgroundResource(R.drawable.rounded_font_bg_selected)
        } else if (AdPrefs.getInt("CHAPTER_CONTENT_SIZE") == fontSizes.get(1)) {
            resetFontBackgrounds()
            findViewById<TextView>(ViewIds.tv_medium_font).setBackgroundResource(R.drawable.rounded_font_bg_selected)
        } else if (AdPrefs.getInt("CHAPTER_CONTENT_SIZE") == fontSizes.get(2)) {
            resetFontBackgrounds()
            findViewById<TextView>(ViewIds.tv_larg_font).setBackgroundResource(R.drawable.rounded_font_bg_selected)
        } else if (AdPrefs.getInt("CHAPTER_CONTENT_SIZE") == fontSizes.get(3)) {
            resetFontBackgrounds()
            findViewById<TextView>(ViewIds.tv_elarg_font).setBackgroundResource(R.drawable.rounded_font_bg_selected)
        }
    }

    /**
     * Marks all four size options unselected, so each branch in applyTheme can then select exactly
     * one.
     */
    fun resetFontBackgrounds() {
        findViewById<TextView>(ViewIds.tv_small_font).setBackgroundResource(R.drawable.rounded_font_bg_unselected)
        findViewById<TextView>(ViewIds.tv_medium_font).setBackgroundResource(R.drawable.rounded_font_bg_unselected)
        findViewById<TextView>(ViewIds.tv_larg_font).setBackgroundResource(R.drawable.rounded_font_bg_unselected)
        findViewById<TextView>(ViewIds.tv_elarg_font).setBackgroundResource(R.drawable.rounded_font_bg_unselected)
    }
}
