package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.handlers.FavoritesClick
import app.handlers.MeditationNavClick
import app.handlers.MenuClickListener
import app.handlers.MusicToggleClick
import app.handlers.RandomVersesClick
import app.ids.ViewIds
import base.BaseActivity
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R

/**
 * The verse card: the verse it was opened with (chapter_name and chapter_content), or a random
 * verse with its book title. Next shows another random verse, the background button another
 * background, share saves the card as an image.
 */
class RandomVersesActivity : BaseActivity() {
    companion object {
        const val tag = 0
        const val index = 0

        /** The back button. */
        @JvmStatic
        fun handleClick(activity: RandomVersesActivity, view: View) {
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_verses)
        findViewById<ImageView>(ViewIds.iv_back_random).setOnClickListener(MeditationNavClick(this, 1))
        findViewById<ImageView>(ViewIds.iv_music).setOnClickListener(MusicToggleClick(this, 1))
        findViewById<View>(R.id.iv_next_verse).setOnClickListener(FavoritesClick(this, 1))
        findViewById<View>(R.id.iv_change_bg).setOnClickListener(MenuClickListener(this, 2))
        findViewById<View>(R.id.iv_share_verse).setOnClickListener(RandomVersesClick(this, 1))
        findViewById<ImageView>(ViewIds.iv_music).setBackgroundResource(
            if (MyAppApp.mediaPlayer.isPlaying) R.drawable.icon_music else R.drawable.music_mute
        )
        val chapterContent = intent.getStringExtra("chapter_content")
        if (chapterContent != null) {
            findViewById<TextView>(ViewIds.tv_chapter_name).text = intent.getStringExtra("chapter_name")
            findViewById<TextView>(ViewIds.txt_verses).text = chapterContent
        } else {
            findViewById<View>(R.id.iv_next_verse).performClick()
        }
    }

    /** The controls hidden for the shared image come back. */
    override fun onResume() {
        super.onResume()
        findViewById<View>(ViewIds.iv_back_random).visibility = View.VISIBLE
        findViewById<View>(ViewIds.iv_music).visibility = View.VISIBLE
        findViewById<View>(ViewIds.botoom_data).visibility = View.VISIBLE
        findViewById<View>(ViewIds.ll_hash_tag).visibility = View.GONE
    }
}
