/*
 * Runs the home screen: onCreate lays out the menu cards, gives each one a click handler,
 * schedules the reminder alarms and starts the native, banner and IronSource ad loads through
 * ActivityHelper and AdPrefs. Pressing back does not leave at once. It opens a bottom exit dialog
 * that shows a cached native ad view if ActivityHelper holds one, or loads a fresh one. onResume
 * reads AdPrefs.musicPaused and the MUSIC_ONOFF preference to set the music icon and, when
 * allowed, to post a delayed start of the shared MyAppApp.mediaPlayer. onDestroy only pauses that
 * shared player and does not release it.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock.elapsedRealtime
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import base.BaseActivity

import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.remindme.AlarmReceiverHanderByDeveloper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource

import app.ads.ActivityHelper
import app.ads.AdPrefs
import app.ads.FallbackAdListener
import app.ads.IronBannerDebugListener
import app.ads.NativeAdLoadedListener
import app.ads.NativeAdmobLoadedListener
import app.ads.NativeBannerFallbackListener
import app.ads.NativeShortBannerErrorListener
import app.ads.NativeShortBannerLogListener

import app.reminder.ReminderPrefs
import app.reminder.ReminderScheduler

import app.adapter.CardClickListener

import app.handlers.BackClickListener
import app.handlers.DismissDialogClickListener
import app.handlers.ExitClick
import app.handlers.FavoritesClick
import app.handlers.MainActionClick
import app.handlers.MenuClickListener
import app.handlers.MeditationNavClick
import app.handlers.MoreAppsClick
import app.handlers.MusicClickListener
import app.handlers.MusicToggleClick
import app.handlers.PermissionDialogClick
import app.handlers.PlaybackStarter
import app.handlers.RandomVersesClick
import app.handlers.SettingsClickListener
import app.handlers.SwipeMenuClick

import app.ids.ViewIds

import java.util.Calendar
import java.util.Calendar.AM_PM
import java.util.Calendar.SECOND
import java.util.Calendar.getInstance

class MainActivity : BaseActivity() {
    @JvmField
    val permissionRequestCode = 100
    /**
     * Request code checked by onActivityResult: a result with this code shows the permission
     * dialog again while write access to storage is still denied.
     */
    val storagePermissionRequestCode = 101
    /**
     * Builds a dialog that cannot be cancelled, so back presses and outside taps do not close it.
     * The OK button's PermissionDialogClick gets both the activity and the dialog. The method is
     * marked for API 23+, and onActivityResult calls it only behind that same version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun showPermissionDialog() {
        // CUSTOM PERMISSION DIALOG
        val dialog = Dialog(this,
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar
        )
        dialog.setContentView(R.layout.permissionsdialog)
        dialog.setTitle(resources.getString(R.string.permission).toString())
        dialog.setCancelable(false)
        // CUSTOM PERMISSION DIALOG BUTTON OK
        val btnOk: Button = dialog.findViewById<View>(R.id.ok) as Button
        btnOk.setOnClickListener(PermissionDialogClick(this@MainActivity, dialog))
        dialog.show()
    }

        //REMINDER
    fun scheduleReminder(on: Boolean) {
        // TIME WANT TO ALARM REPEAT CHANGE THIS
            val am = this.getSystemService(ALARM_SERVICE) as AlarmManager
            // The repeating alarm starts from this moment, adjusted by the next two lines.
            val calendar: Calendar = getInstance()
            // Adds 30 s, then forces PM. At 9:15:00 AM the start becomes 9:15:30 PM, and a time
            // already in the PM stays as it is. Calendar works out the hour from HOUR and AM_PM
            // because AM_PM is the last field set.
            calendar.add(SECOND, 30)
            calendar[AM_PM] = 1
            val i = Intent(this, "alarm".javaClass)
            // Request code ZERO with no update flag, so equal intents resolve to the same
            // PendingIntent. Setting an alarm again with it replaces the earlier alarm rather than
            // adding one.
            val pi = PendingIntent.getBroadcast(this, ZERO, i, FLAG_IMMUTABLE)
            // on=false sets a one-shot alarm 3000 ms past elapsedRealtime. on=true repeats every
            // 1000*60*60*24 = 86,400,000 ms, one day, starting from the calendar time. The alarm
            // type passed is ZERO in both cases.
            if (!on) am.set(ZERO, elapsedRealtime() + 3000, pi) else am.setRepeating(ZERO, calendar.timeInMillis, 1000 * 60 * 60 * 24.toLong(), pi)
    }
    
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    
    // Only the storage request code is handled. super is not called, hence the lint suppression,
    // so other results get no default handling here.
    if (requestCode == storagePermissionRequestCode) {
    
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog()
            }
        }
    }
    }
    
    /**
     * Replaces the default back action with an exit dialog. super is not called, so the activity
     * stays open until the ExitClick on rl_exit acts. The dialog sits at the bottom of the screen
     * on a transparent background, and back presses can cancel it.
     */
    override fun onBackPressed() {   
        val dialog = Dialog(
                this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.exit_dialog)

        val exitLayout = dialog.findViewById<RelativeLayout>(R.id.rl_exit)
        exitLayout.setOnClickListener(ExitClick(this, ZERO))
        val nativeBannerAdsExit = dialog.findViewById<FrameLayout>(R.id.nativeBannerAdsExit)

        val actionHelper = ActivityHelper(this@MainActivity)
        ActivityHelper.cachedViews.size
        val nativeAdView = ActivityHelper.cachedViews
        // A cached view is moved, not copied: it is added to the exit container and removed from
        // cachedViews. Both loads then run again to refill the cache, and any failure is only
        // printed.
        if (nativeAdView != null && nativeAdView.size > 0) {
            val view = nativeAdView[ZERO] // Get the cached native ad view
            nativeBannerAdsExit.removeAllViews() // Clear the container
            nativeBannerAdsExit.addView(view) // Add the cached view to the container
            nativeBannerAdsExit.visibility = View.VISIBLE // Show the container
            ActivityHelper.cachedViews.remove(view) // Remove the cached view
            try {
                actionHelper.loadNativeAds()
                actionHelper.loadFallbackAds()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Load native ad if cache is empty
            val builder = AdLoader.Builder(
                actionHelper.activity,
                AdPrefs.getString("admob_native_banner")
            )
            // With an empty cache, a fresh ad is requested with the admob_native_banner unit from
            // AdPrefs. The native-ad listener and both ad listeners are handed the exit container.
            builder.forNativeAd(
                NativeAdmobLoadedListener(actionHelper, nativeBannerAdsExit)
            ).withAdListener(FallbackAdListener(actionHelper, nativeBannerAdsExit))
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
            )
            val adLoader = builder.withAdListener(
                NativeBannerFallbackListener(actionHelper, nativeBannerAdsExit)
            ).build()

            // The request is sent only when admob_status is true. Otherwise no ad is requested for
            // the exit container.
            if (AdPrefs.getBoolean("admob_status")) {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
        val background_click = dialog.findViewById<RelativeLayout>(R.id.background_click)
        // A tap on the background area dismisses the dialog through this listener.
        background_click.setOnClickListener(DismissDialogClickListener(dialog, ZERO))
        dialog.show()
    }
    
    /**
     * Order matters: setContentView must run before the findViewById calls and before the ad
     * helpers receive their containers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_main)
        val nativeBannerAdsMain = findViewById<View>(R.id.nativeBannerAdsM) as FrameLayout
        Log.e("nativeads", "loadAdmobNativeshortbanner GOOGLE Ads Loaded ")
        val actionHelper = ActivityHelper(this@MainActivity)

        // Create an AdLoader for Native Ads (Google)
        val builder = AdLoader.Builder(
                actionHelper.activity,
                AdPrefs.getString("admob_app_id")
        )
        Log.e("nativeads", "loadAdmobNativeshortbanner :: ca-app-pub-3940256099942544/2247696110")
        // This short banner for nativeBannerAdsM uses the admob_app_id value as its ad unit and is
        // loaded without checking admob_status, unlike the load in the exit dialog.
        builder.forNativeAd(
                NativeAdLoadedListener(actionHelper, nativeBannerAdsMain)
        ).withAdListener(NativeShortBannerLogListener(actionHelper))

        // Set video options for Native Ads
        val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()

        // Video inside native ads starts muted.
        builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build()
        )
        // Attach another ad listener
        val adLoader = builder.withAdListener(
                NativeShortBannerErrorListener(actionHelper)
        ).build()

        // Load the Native Ad
        adLoader.loadAd(AdRequest.Builder().build())

        val nativeBannerAdsMain1 = findViewById<FrameLayout>(R.id.nativeBannerAdsMain)
        val actionHelper1 = ActivityHelper(this@MainActivity)
        // nativeBannerAdsMain is a separate container, filled by ActivityHelper.showNativeBanner
        // on its own.
        actionHelper1.showNativeBanner(nativeBannerAdsMain1)
        // Each card or row gets its own handler object holding this activity. The int passed along
        // is read by the handler class, not here.
        findViewById<CardView>(ViewIds.cd_new_statement).setOnClickListener(CardClickListener(this@MainActivity, 1))

        findViewById<CardView>(ViewIds.cd_maditation_music).setOnClickListener(MeditationNavClick(this@MainActivity, ZERO))
        findViewById<CardView>(ViewIds.cd_random_thoughts).setOnClickListener(RandomVersesClick(this@MainActivity, ZERO))
        findViewById<CardView>(ViewIds.cd_favourite).setOnClickListener(FavoritesClick(this@MainActivity, ZERO))
        findViewById<LinearLayout>(ViewIds.ll_reminder).setOnClickListener(MenuClickListener(this@MainActivity, 1))
        findViewById<LinearLayout>(ViewIds.ll_music).setOnClickListener(SettingsClickListener(this@MainActivity, 1))
        findViewById<CardView>(ViewIds.cd_feedback).setOnClickListener(BackClickListener(this@MainActivity, 2))
        findViewById<ImageView>(ViewIds.iv_share_bt).setOnClickListener(MusicClickListener(this@MainActivity, 2))
        findViewById<CardView>(ViewIds.cd_share).setOnClickListener(SwipeMenuClick(this@MainActivity, ZERO))
        findViewById<CardView>(ViewIds.more_app).setOnClickListener(MoreAppsClick(this@MainActivity, ZERO))
        findViewById<LinearLayout>(ViewIds.ll_share).setOnClickListener(MainActionClick(this@MainActivity))
        findViewById<LinearLayout>(ViewIds.ll_privacy_policy).setOnClickListener(MusicToggleClick(this@MainActivity, ZERO))
        // call schedule reminder method
        scheduleReminder(true)
        // The second call builds an equal PendingIntent, so its alarm replaces the first one and
        // only one repeating alarm remains.
        scheduleReminder(true)
        // The hour and minute stored in ReminderPrefs are only logged here. The daily alarm below
        // is given fixed arguments.
        val preferences = ReminderPrefs(applicationContext)
            Log.w("sbg_time", "_hour : ${preferences.getHour()}")
            Log.w("sbg_time", "_min : ${preferences.getMinute()}")
        // Schedule the daily reminder
        ReminderScheduler.scheduleAlarm(
            this,
            AlarmReceiverHanderByDeveloper::class.java,
            7,
            14
        )

        // load banners
        val initialize_ad = ActivityHelper(this)
        initialize_ad.loadBanners()

        val activityHelper5 = ActivityHelper(this@MainActivity)
        // The SMART banner is created and given its debug listener, but loadBanner runs only when
        // an IronSource interstitial is already ready.
        val bannerLayout = IronSource.createBanner(this, ISBannerSize.SMART)
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        bannerLayout.setBannerListener(IronBannerDebugListener(activityHelper5, bannerLayout))
        if (IronSource.isInterstitialReady()) {IronSource.loadBanner(bannerLayout) }

        val actionHelper2 = ActivityHelper(this@MainActivity)
        try {
            // A further native and fallback load. Failures are printed and onCreate carries on.
            actionHelper2.loadNativeAds()
            actionHelper2.loadFallbackAds()
        } catch (e: Exception) {e.printStackTrace() }
    }
    
    /**
     * Pauses the app-wide player but does not release it, so the player outlives this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (MyAppApp.mediaPlayer != null) {
            if (MyAppApp.mediaPlayer!!.isPlaying) {
                MyAppApp.mediaPlayer!!.pause()
            }
        }
    } 
    
    override fun onPause() { super.onPause() }
    
    override fun onResume() {
        super.onResume()
        val n = AdPrefs.musicPaused
        // A null or non-zero musicPaused shows the muted icon and leaves the player alone. Only
        // ZERO reaches MyAppApp.mediaPlayer, which must then be non-null.
        if (n == null || n != ZERO) {
            findViewById<ImageView>(ViewIds.iv_music_main).setBackgroundResource(R.drawable.music_mute)
            ImageViewCompat.setImageTintList(findViewById(ViewIds.iv_music_main) as ImageView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toolbarTintColor)))
        } else {
            // Volume 0.2 on both channels and the music stream type are set again each time the
            // screen resumes with musicPaused at ZERO.
            MyAppApp.mediaPlayer!!.setVolume(0.2f, 0.2f)

            MyAppApp.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            val key = AdPrefs.musicPaused
            val keys = AdPrefs.fontKeys
            // MUSIC_ONOFF defaults to ZERO when it was never saved, so a fresh install posts
            // PlaybackStarter.INSTANCE 3000 ms later on the main thread's Handler.
            val playMusicOnOff = AdPrefs.prefs!!.getInt("MUSIC_ONOFF", ZERO)
            if (playMusicOnOff == ZERO) {
                Handler().postDelayed(PlaybackStarter.INSTANCE, 3000)
            }
            // The icon follows the state the screen sets going: a start posted just above shows
            // the music icon at once.
            if (MyAppApp.mediaPlayer!!.isPlaying || playMusicOnOff == ZERO) {
                findViewById<ImageView>(ViewIds.iv_music_main).setBackgroundResource(R.drawable.icon_music)
                ImageViewCompat.setImageTintList(findViewById(ViewIds.iv_music_main) as ImageView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toolbarTintColor)))
            } else {
                findViewById<ImageView>(ViewIds.iv_music_main).setBackgroundResource(R.drawable.music_mute)
                ImageViewCompat.setImageTintList(findViewById(ViewIds.iv_music_main) as ImageView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.toolbarTintColor)))
            }
        }
    }
    
    companion object {
        /**
         * One shared zero, used as request code, alarm type, list index, preference default and
         * handler argument throughout this class.
         */
        const val ZERO = 0
    }
}
