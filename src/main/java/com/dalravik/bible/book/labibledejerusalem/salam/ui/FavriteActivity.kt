/*
 * Shows the verses marked as favourites: onCreate inflates the layout, loads a banner ad, wires
 * the back and music buttons, then calls loadFavourites and applyTheme. loadFavourites queries the
 * database for rows whose bible_note is 'fav', fills five parallel lists column by column and
 * hands them to a ChapterAdapter attached to the RecyclerView. As the adapter's
 * ChapterActionListener, onChapterAction attaches copy, speak, share, favourite and open listeners
 * to one row's views. View lookups go through findCachedViewById, which memoizes findViewById
 * results in viewCache.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.SQLException
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R

import app.ads.ActivityHelper
import app.ads.AdPrefs

import app.adapter.ChapterAdapter

import app.handlers.BackClickListener
import app.handlers.FavoriteBookmarkClickListener
import app.handlers.FavoriteCopyClickListener
import app.handlers.MusicClickListener
import app.handlers.OpenVersesClickListener
import app.handlers.SpeakVersesClickListener
import app.handlers.SpeakClickListener

import app.db.BibleDatabase

import app.ids.ViewIds

public class FavriteActivity : BaseActivity(), ChapterAdapter.ChapterActionListener {
    @JvmField
    public var textToSpeech: TextToSpeech? = null
    /**
     * Maps a view id to the View found for it; filled lazily by findCachedViewById and never
     * cleared, so entries live as long as the activity.
     */
    @JvmField
    public var viewCache: MutableMap<Int, View> = LinkedHashMap()
    @JvmField
    public var adapter: ChapterAdapter = ChapterAdapter()
    /**
     * The five lists are parallel: loadFavourites appends one entry to each per database row, so
     * index i in every list describes the same row. Values stay strings exactly as the cursor
     * returns them, and rows are appended on each call.
     */
    @JvmField
    public val chapterNames: ArrayList<String> = arrayListOf()
    @JvmField
    public val chapterNums: ArrayList<String> = arrayListOf()
    @JvmField
    public val chapterIds: ArrayList<String> = arrayListOf()
    @JvmField
    public val positions: ArrayList<String> = arrayListOf()
    @JvmField
    public val ranks: ArrayList<String> = arrayListOf()

    public companion object {
        @JvmField
        public val initialIndex: Int = 0
    }

    public override fun onChapterAction(
        position: Int,
        chapterNum: Int,
        chapterId: Int,
        rank: Int,
        text: String,
        iv_copy_view: LinearLayout,
        iv_spicker_view: LinearLayout,
        iv_share_view: LinearLayout,
        iv_favourite_view: ImageView,
        bt_chapter_text: TextView,
        chapterNumberView: RelativeLayout,
        itemView: ViewGroup,
    ) {
        // Every call replaces each listener with a new one capturing this call's text and ids, so
        // views passed in again never keep an earlier row's data. The favourite handler gets
        // position, chapterId, rank and chapterNum in that order.
        iv_copy_view.setOnClickListener(FavoriteCopyClickListener(text, this))
        iv_spicker_view.setOnClickListener(SpeakVersesClickListener(text, this))
        iv_favourite_view.setOnClickListener(FavoriteBookmarkClickListener(this, position, chapterId, rank, chapterNum))
        iv_share_view.setOnClickListener(SpeakClickListener(text, this, 0))
        bt_chapter_text.setOnClickListener(OpenVersesClickListener(text, this))
    }

    public fun loadFavourites() {
        val helper: BibleDatabase? = bibleDatabase
        var cursor: Cursor? = null
        if (helper != null) {
            try {
                // Only rows whose bible_note column equals 'fav' are selected; the catch rethrows
                // the same SQLException, so callers still see it.
                cursor = helper.getDatabase().rawQuery("SELECT * FROM bible_texts where bible_note='fav'", null)
            } catch (e: SQLException) {
                throw e
            }
        }
        if (cursor!!.isClosed || !cursor.moveToFirst()) cursor.close()
        // The do-while reads the row the cursor currently points at before advancing, so the row
        // positioned by moveToFirst is included. getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing column, which onCreate's catch turns into the
        // error text.
        do {
            chapterNames.add(cursor.getString(cursor.getColumnIndexOrThrow("bible_text")))
            chapterNums.add(cursor.getString(cursor.getColumnIndexOrThrow("bible_chapter_num")))
            chapterIds.add(cursor.getString(cursor.getColumnIndexOrThrow("bible_chapter_id")))
            positions.add(cursor.getString(cursor.getColumnIndexOrThrow("bible_position")))
            ranks.add(cursor.getString(cursor.getColumnIndexOrThrow("bible_rank")))
        } while (cursor.moveToNext())
        cursor.close()
        // The lists are assigned positionally: names to texts, numbers to verseNumbers, ids to
        // bookIds, positions to modes and ranks to colors.
        adapter.texts = chapterNames
        adapter.verseNumbers = chapterNums
        adapter.bookIds = chapterIds
        adapter.modes = positions
        adapter.colors = ranks
        adapter.notifyDataSetChanged()
        // Registering this activity as listener routes onChapterAction calls here; the adapter is
        // then attached to the rv_content_capter RecyclerView.
        adapter.listener = this
        (findCachedViewById(ViewIds.rv_content_capter) as RecyclerView).adapter = adapter
    }

    @SuppressLint("ResourceType", "NewApi")
    public fun applyTheme() {
        val keys: Array<String> = AdPrefs.fontKeys
        val mode: String? = AdPrefs.getThemeMode("DayMode")
        // Only a theme mode equal to "DayMode" picks the day palette; any other returned string
        // gets the night palette.
        if (mode!!.contentEquals("DayMode")) {
            (findCachedViewById(ViewIds.rlTop) as RelativeLayout).setBackgroundColor(resources.getColor(R.color.dayBGColor))
            (findCachedViewById(ViewIds.imgFav) as ImageView).visibility = View.VISIBLE
            val readIvMusic: Int = ViewIds.read_iv_music
            (findCachedViewById(readIvMusic) as ImageView).backgroundTintList = MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor)
            findCachedViewById(ViewIds.view_ract)!!.backgroundTintList = MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor)
            (findCachedViewById(ViewIds.verses_title) as TextView).setTextColor(MyAppApp.appContext.resources.getColor(R.color.theamColor))
            (findCachedViewById(ViewIds.iv_back_favourite1) as ImageView).backgroundTintList = MyAppApp.appContext.resources.getColorStateList(R.color.theamColor)
            // The music icon follows MyAppApp.mediaPlayer's state at this moment: icon_music while
            // playing, music_mute otherwise, with the mode's icon tint in both cases. In day mode
            // imgFav is visible; in night mode it is GONE.
            if (MyAppApp.mediaPlayer.isPlaying) {
                (findCachedViewById(readIvMusic) as ImageView).setBackgroundResource(R.drawable.icon_music)
                ImageViewCompat.setImageTintList(findCachedViewById(readIvMusic) as ImageView, MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor))
            } else {
                (findCachedViewById(readIvMusic) as ImageView).setBackgroundResource(R.drawable.music_mute)
                ImageViewCompat.setImageTintList(findCachedViewById(readIvMusic) as ImageView, MyAppApp.appContext.resources.getColorStateList(R.color.dayIconColor))
            }
        } else {
            (findCachedViewById(ViewIds.rlTop) as RelativeLayout).setBackgroundColor(resources.getColor(R.color.nightBGColor))
            (findCachedViewById(ViewIds.imgFav) as ImageView).visibility = View.GONE
            val readIvMusic: Int = ViewIds.read_iv_music
            (findCachedViewById(readIvMusic) as ImageView).backgroundTintList = MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
            // The night branch mirrors the day one with nightIconColor tints, and the title uses
            // nightTextColor instead of theamColor.
            findCachedViewById(ViewIds.view_ract)!!.backgroundTintList = MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
            (findCachedViewById(ViewIds.iv_back_favourite1) as ImageView).backgroundTintList = MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor)
            (findCachedViewById(ViewIds.verses_title) as TextView).setTextColor(MyAppApp.appContext.resources.getColor(R.color.nightTextColor))
            if (MyAppApp.mediaPlayer.isPlaying) {
                (findCachedViewById(readIvMusic) as ImageView).setBackgroundResource(R.drawable.icon_music)
                ImageViewCompat.setImageTintList(findCachedViewById(readIvMusic) as ImageView, MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor))
            } else {
                (findCachedViewById(readIvMusic) as ImageView).setBackgroundResource(R.drawable.music_mute)
                ImageViewCompat.setImageTintList(findCachedViewById(readIvMusic) as ImageView, MyAppApp.appContext.resources.getColorStateList(R.color.nightIconColor))
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUnderLineStatusBar()
        // Must run before any findViewById or findCachedViewById, since both search this inflated
        // layout.
        setContentView(R.layout.activity_favorite)

        // nativeBannerAdsFav is looked up directly, bypassing viewCache, and given to
        // ActivityHelper to host the banner.
        val frameLayout: FrameLayout = findViewById<View>(R.id.nativeBannerAdsFav) as FrameLayout
        ActivityHelper(this).loadBannerAd(frameLayout)
        (findCachedViewById(ViewIds.iv_back_favourite1) as ImageView).setOnClickListener(BackClickListener(this, 0))
        try {
            // tv_error is hidden only when at least one favourite loaded; an empty result or any
            // exception, which is printed, makes it visible.
            loadFavourites()
            if (chapterNames.size > 0) (findCachedViewById(ViewIds.tv_error) as TextView).visibility = View.GONE
            else (findCachedViewById(ViewIds.tv_error) as TextView).visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            (findCachedViewById(ViewIds.tv_error) as TextView).visibility = View.VISIBLE
        }
        (findCachedViewById(ViewIds.read_iv_music) as ImageView).setOnClickListener(MusicClickListener(this, 0))
        // Runs whether or not loading failed, because the exception is caught above.
        applyTheme()
    }

    /**
     * Only non-null results are stored, so an id absent from the layout triggers a fresh
     * findViewById on every call.
     */
    public fun findCachedViewById(id: Int): View? {
        val cache: MutableMap<Int, View> = viewCache
        var view: View? = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            } else {
                view = null
            }
        }
        return view
    }
}
