/*
 * Shows the meditation music list and hands a chosen track to MusicPlayerActivity. onCreate picks
 * the source from the OFFLINEMUSIC preference. The exact value "0" fetches the list over the
 * network through AdUrls with a MeditationMusicCallback, and any other value is parsed as a
 * MusicResponse JSON string and shown directly. showMusicList hides the loading animation and
 * installs a MusicAdapter whose item clicks come back to onItemClick.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import com.airbnb.lottie.LottieAnimationView
import com.dalravik.bible.book.labibledejerusalem.MyAppApp
import com.dalravik.bible.book.labibledejerusalem.R
import com.google.gson.Gson

import app.ads.ActivityHelper
import app.ads.AdPrefs

import app.adapter.MusicAdapter

import app.handlers.MeditationMusicCallback
import app.handlers.MusicCardClickListener
import app.handlers.NavigationClick

import config.AdUrls

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

import app.model.MusicItem
import app.model.MusicResponse

import app.ids.ViewIds

class MeditationMusicActivity : BaseActivity(), MusicAdapter.ItemClickListener {
    
    /**
     * Passes typeMusic "online" together with the item's name and url, which MusicPlayerActivity
     * requires when it sees that type. The interstitial is shown after the player screen has been
     * started.
     */
    override fun onItemClick(item: MusicItem) {
        val intent = Intent(MyAppApp.appContext, MusicPlayerActivity::class.java)
        intent.putExtra("typeMusic", "online")
        intent.putExtra("name", item.name)
        intent.putExtra("url", item.url)
        startActivity(intent)
        val actionHelper = ActivityHelper(this@MeditationMusicActivity)
        actionHelper.showInterstitialAd()
    }
    
    fun showMusicList(musicItemList: List<MusicItem>) {
        findViewById<LottieAnimationView>(ViewIds.lottie_animation).visibility = View.GONE
        val adapter = MusicAdapter(musicItemList)
        adapter.listener = this
        findViewById<RecyclerView>(ViewIds.rv_music).adapter = adapter
    }
    
    /**
     * Back goes to MainActivity through openActivity instead of the default back behaviour, since
     * super is not called.
     */
    override fun onBackPressed() {
        openActivity(MainActivity::class.java)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_meditation_music)
        
        val nativeBannerAdsMedi = findViewById<FrameLayout>(R.id.nativeBannerAdsMedi)
        ActivityHelper(this@MeditationMusicActivity).showNativeBanner(nativeBannerAdsMedi)

        val key = AdPrefs.fontKeys
        val offlineMusic = AdPrefs.getString("OFFLINEMUSIC")
        // This is an exact, case-sensitive match on "0". A null preference goes to the else
        // branch.
        if (offlineMusic != null && offlineMusic.equals("0", ignoreCase = false)) {
            if (isNetworkAvailable()) {
                val urlTask = AdUrls.getService().getMusicList()
                // The loading animation shows while the request is queued, and showMusicList hides
                // it again.
                findViewById<LottieAnimationView>(ViewIds.lottie_animation).visibility = View.VISIBLE
                urlTask.enqueue(MeditationMusicCallback(this))
            } else {
                if (isNetworkAvailable()) {
                    try {
                        var ifName = ""
                        // Walks the interfaces and keeps the name of the latest one that is up; an
                        // interface that is down leaves the previous name in place. It logs that
                        // name each time and stops at the first name containing tun, ppp or pptp.
                        for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                            if (networkInterface.isUp) {
                                ifName = networkInterface.name
                            }
                            Log.d("DEBUG", "IFACE NAME: $ifName")

                            if (ifName.contains("tun") || ifName.contains("ppp") || ifName.contains("pptp")) {
                                break
                            }
                        }
                    } catch (e: SocketException) {
                            e.printStackTrace()
                    }

                }
            }
        } else {
            val gson = Gson()
            // The stored string must be a MusicResponse JSON object. Its items list goes straight
            // to showMusicList with no network call.
            val musicList = gson.fromJson(offlineMusic, MusicResponse::class.java)
            showMusicList(musicList.items)
        }
        findViewById<ImageView>(ViewIds.iv_back_med).setOnClickListener(NavigationClick(this@MeditationMusicActivity, ZERO))
        findViewById<CardView>(ViewIds.cd_music).setOnClickListener(MusicCardClickListener(this@MeditationMusicActivity, ZERO))
    }

    companion object {
        const val ZERO = 0
    }
}
