/*
 * Plays one meditation track, either a downloaded online file or the bundled relax_shore resource,
 * and drives its play and pause controls. The player, views, file and animation live in companion
 * fields, so every reference through the class sees the same instances. For an online track,
 * onCreate resolves a file under bible_sound on external storage. It downloads the file with
 * SoundDownloadTask if absent, or posts MusicPlayerPrepareTask after 200 ms if present.
 * togglePlayback then switches between the playing and paused states, and onPause and onDestroy
 * pause or release the shared player.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import base.BaseActivity

import com.airbnb.lottie.LottieAnimationView
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass

import app.ads.ActivityHelper

import java.io.File

import app.handlers.MusicCompletionListener
import app.handlers.MusicPreparedListener
import app.handlers.MusicPlayerPrepareTask
import app.handlers.MusicTimerTask
import app.handlers.PlayMusicClickListener
import app.handlers.PlayOrStopMusicClickListener
import app.handlers.IndexClickListener
import app.handlers.ThemeClickListener
import app.handlers.MenuActionClickListener

import download.SoundDownloadTask

import app.model.MusicItem

import app.ids.ViewIds

class MusicPlayerActivity : BaseActivity() {
    
    fun togglePlayback() {
        // A blank play label means the track is not ready, so the user only gets a Wait toast.
        // Past this check mediaPlayer must be non-null.
        if ((findViewById(ViewIds.tv_play) as TextView).text.toString().equals("", ignoreCase = false)) {
            Toast.makeText(MyAppApp.appContext, "Wait", Toast.LENGTH_SHORT).show()

        } else if (mediaPlayer!!.isPlaying) {
            // Pausing: the label reads Pause and the icon switches to play. The Lottie animation
            // stops and pause_rounded runs on the background image. Any failure, such as a null
            // animationBackground, is only printed.
            try {
            (findViewById(ViewIds.tv_play) as TextView).text = "Pause"
            (findViewById(ViewIds.iv_play_icon) as ImageView).setImageResource(R.drawable.icon_play)
            mediaPlayer!!.pause()
            findViewById<LottieAnimationView>(ViewIds.music_animation).pauseAnimation()
                rotateAnimation = AnimationUtils.loadAnimation(MyAppApp.appContext, R.anim.pause_rounded)
                animationBackground!!.startAnimation(rotateAnimation)

            } catch (v: Exception) {v.printStackTrace() }

        } else {
            // Starting: both animations run first, then the player starts. Then MusicTimerTask
            // runs on the UI thread with a fresh Handler passed to it.
            try {
                findViewById<LottieAnimationView>(ViewIds.music_animation).playAnimation()
            (findViewById(ViewIds.tv_play) as TextView).text = "Playing"
            (findViewById(ViewIds.iv_play_icon) as ImageView).setImageResource(R.drawable.icon_pause)
                rotateAnimation = AnimationUtils.loadAnimation(MyAppApp.appContext, R.anim.play_rounded)
                animationBackground!!.startAnimation(rotateAnimation)
            mediaPlayer!!.start()
            val handler = Handler()
            runOnUiThread(MusicTimerTask(this, handler))

            } catch (v2: Exception) {v2.printStackTrace() }
        } 
    }
    
    override fun onBackPressed() {
        super.onBackPressed()
    }
 
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_music_player)

        // The views are stored in the companion fields before any listener or task is created, so
        // they are set by the time clicks or delayed tasks run.
        findAnimationView = findViewById(ViewIds.lottie_animation_find)
        titleTextView = findViewById(ViewIds.tv_play)
        musicAnimation = findViewById(ViewIds.music_animation)
        timerTextView = findViewById(ViewIds.tv_music_timer)
        playIconView = findViewById(ViewIds.iv_play_icon)
        animationBackground = findViewById(ViewIds.iv_animation_bg)

        val nativeBannerAdsMusi = findViewById<FrameLayout>(R.id.nativeBannerAdsMusi)
        ActivityHelper(this@MusicPlayerActivity).showNativeBanner(nativeBannerAdsMusi)

        // A single MusicItem is shared by both play listeners, so they read the same typeMusic
        // value.
        val typeMusic = MusicItem()
        typeMusic.type = intent.getStringExtra("typeMusic")
            findViewById<TextView>(ViewIds.tv_play).setOnClickListener(PlayMusicClickListener(typeMusic, this@MusicPlayerActivity))
            findViewById<ImageView>(ViewIds.iv_play_icon).setOnClickListener(PlayOrStopMusicClickListener(typeMusic, this@MusicPlayerActivity))
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(IndexClickListener(this@MusicPlayerActivity, 1))
        findViewById<TextView>(ViewIds.meditation_share_app).setOnClickListener(ThemeClickListener(this@MusicPlayerActivity, 1))
        findViewById<TextView>(ViewIds.meditation_feed_back).setOnClickListener(MenuActionClickListener(this@MusicPlayerActivity, 1))

        // Only the exact string online takes the download path. Any other value, including a
        // missing extra, plays the bundled relax_shore resource.
        if (typeMusic.type == "online") {
            // Both extras must be present for an online track, or !! throws. Empty values skip all
            // setup and create no player.
            val name = intent.getStringExtra("name")!!
            val url = intent.getStringExtra("url")!!
            if (name.length > 0) {
                if (url.length > 0) {
                    (findViewById(ViewIds.tv_music_name) as TextView).text = name
                    // ext is taken from the last dot and keeps the dot, so a url ending in
                    // track.mp3 gives .mp3.
                    val ext = url.substring(url.lastIndexOf("."))
                    // Creates the bible_sound folder on external storage if it does not exist yet.
                    val rootDir = File(Environment.getExternalStorageDirectory(), "/bible_sound")
                    if (!rootDir.exists()) {
                        rootDir.mkdirs()
                    }
                    val candidate = File(Environment.getExternalStorageDirectory(), "/bible_sound/$name.$ext")
                    // The file is used only if its canonical path stays inside bible_sound. A name
                    // such as ../x that resolves outside the folder leaves musicFile unchanged,
                    // and nothing is downloaded or prepared.
                    if (candidate.canonicalPath.startsWith(rootDir.canonicalPath + File.separator)) {
                        musicFile = candidate
                        if (!musicFile!!.exists()) {
                            if (isNetworkAvailable()) {
                                // When the file is missing, url is downloaded to that path if the
                                // network is up. Otherwise the connection dialog opens with
                                // MeditationMusicActivity as its target.
                                SoundDownloadTask(this@MusicPlayerActivity).execute(url, musicFile!!.absolutePath)
                            } else {
                                CustomAdsClass.showInternetConnectionDailog(this@MusicPlayerActivity, MeditationMusicActivity::class.java)
                            }
                        } else {
                            val handler: Handler = Handler()
                            // When the file already exists, preparation waits 200 ms, posted on
                            // the main thread's Handler.
                            handler.postDelayed(MusicPlayerPrepareTask(this@MusicPlayerActivity), 200)
                        }
                    }
                }
            }
        } else {
        // MediaPlayer.create already prepares the player from the raw resource, and the listeners
        // are attached to that player.
        mediaPlayer = MediaPlayer.create(applicationContext, R.raw.relax_shore)
        mediaPlayer!!.setOnPreparedListener(MusicPreparedListener(this@MusicPlayerActivity))
        mediaPlayer!!.setOnCompletionListener(MusicCompletionListener.instance)
        }
    }
    
    override fun onDestroy() {
        try {
            // With no player, playing stays null and playing!! throws. The catch only logs it, so
            // super.onDestroy still runs. The player is released with the screen.
            var playing: Boolean? = null
            if (mediaPlayer != null) {
                playing = mediaPlayer!!.isPlaying
            }
            if (playing!!) {
                mediaPlayer!!.pause()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        } catch (v1: Exception) {
            v1.printStackTrace()
        }

        super.onDestroy()
    }
    
    /**
     * Same null handling as onDestroy, but this only pauses: the player and the companion fields
     * are kept.
     */
    override fun onPause() {
        try {
            var playing: Boolean? = null
            if (mediaPlayer != null) {
                playing = mediaPlayer!!.isPlaying
            }
            if (playing!!) {
                mediaPlayer!!.pause()
            }
        } catch (v1: Exception) {
            v1.printStackTrace()
        }

        super.onPause()
    }
    
    companion object {
        /**
         * These fields outlive any one instance. onCreate overwrites the views each time, and only
         * onDestroy clears mediaPlayer.
         */
        @JvmField var titleTextView: TextView? = null
        @JvmField var findAnimationView: LottieAnimationView? = null
        @JvmField var musicFile: File? = null
        @JvmField var mediaPlayer: MediaPlayer? = null
        @JvmField var rotateAnimation: Animation? = null
        @JvmField var musicAnimation: LottieAnimationView? = null
        @JvmField var timerTextView: TextView? = null
        @JvmField var playIconView: ImageView? = null
        @JvmField var animationBackground: ImageView? = null
        
        @JvmStatic
        fun onBackClick(activity: MusicPlayerActivity, view: View) {
            activity.onBackPressed()
        }
    }
         
}
