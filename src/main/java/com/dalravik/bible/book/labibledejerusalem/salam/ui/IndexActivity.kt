/*
 * Hosts the index screen: onCreate shows a progress bar, posts an IndexLoadTask to run 300 ms
 * later and loads a banner ad. As the VersesAdapter listener it opens ReadVersesActivity for a
 * chosen chapter, optionally followed by an interstitial, and the back button leads to
 * MainActivity.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar

import base.BaseActivity

import com.dalravik.bible.book.labibledejerusalem.R

import app.ads.ActivityHelper

import app.adapter.VersesAdapter

import app.handlers.IndexLoadTask

import app.ids.ViewIds

public class IndexActivity : BaseActivity(), VersesAdapter.Listener {
    @JvmField
    public var viewCache: MutableMap<Int, View> = LinkedHashMap()

    public companion object {
        @JvmField
        public val initialIndex: Int = 0
    }

    /**
     * The intent matches openChapter, with an interstitial requested after the activity
     * starts. chapterId travels as a String extra.
     */
    public override fun openChapterWithAd(chapterName: String, chapterId: Int) {
        val intent = Intent(this, ReadVersesActivity::class.java)
        intent.putExtra("chapterId", "" + chapterId)
        intent.putExtra("chapter_name", chapterName)
        startActivity(intent)
        ActivityHelper(this).showInterstitialAd()
    }

    public override fun openChapter(chapterName: String, chapterId: Int) {
        val intent = Intent(this, ReadVersesActivity::class.java)
        intent.putExtra("chapterId", "" + chapterId)
        intent.putExtra("chapter_name", chapterName)
        startActivity(intent)
    }

    public override fun onBackPressed() {
        // Replaces the default back handling with openActivity(MainActivity::class.java).
        openActivity(MainActivity::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView; the platform rejects it once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setUnderLineStatusBar()
        setContentView(R.layout.activity_index)
        (findCachedViewById(ViewIds.progress) as ProgressBar).visibility = View.VISIBLE
        // Handler() binds to the calling thread's Looper, the main thread here, so IndexLoadTask
        // runs there after roughly 300 ms, once the progress bar has been made visible.
        Handler().postDelayed(IndexLoadTask(this), 300L)

        val frameLayout: FrameLayout = findViewById<View>(R.id.nativeBannerAdsInder) as FrameLayout
        ActivityHelper(this).loadBannerAd(frameLayout)
    }

    /**
     * Same memoizing lookup as in FavriteActivity: hits come from viewCache, and null results are
     * not stored.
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
