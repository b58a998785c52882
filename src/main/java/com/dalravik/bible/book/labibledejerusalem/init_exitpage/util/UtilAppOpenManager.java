/*
 * Counts started activities to detect a return from the background, and holds at most one app-open
 * ad ready. The constructor registers the lifecycle callbacks and starts a load. A load is skipped
 * while an ad is held, while one is loading, or while admob_status is false. When the started
 * count reaches 1 on any activity except SplashActivity, showAdIfAvailable shows the held ad, or
 * starts a load when none is held so that the next return can use it.
 */
package com.dalravik.bible.book.labibledejerusalem.init_exitpage.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdPrefs;
import app.ads.AppOpenAdCallback;

/**
 * Loads an AdMob app-open ad and shows it when the app comes back to the foreground (the splash
 * screen has ads of its own). AppOpenAdCallback clears the spent ad and loads the next one.
 */
public class UtilAppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared by all instances; while true, showAdIfAvailable returns at once.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    private final Application application;
    private boolean isLoadingAd = false;
    /**
     * Activities between onActivityStarted and onActivityStopped; 0 means none is on screen.
     */
    private int startedActivities = 0;

    public UtilAppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        if (appOpenAd != null || isLoadingAd || !AdPrefs.getBoolean("admob_status")) {
            return;
        }
        // Set before the request, so calls made during the load return early.
        isLoadingAd = true;
        AppOpenAd.load(application, AdPrefs.getString("admob_open_ads"), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only the flag is cleared, so the next foreground return starts a new
                        // load.
                        isLoadingAd = false;
                        Log.d("AppOpenManager", "app open ad failed to load: " + loadAdError.getMessage());
                    }
                });
    }

    /** Shows the loaded ad unless one is showing; with none loaded, loads one for the next time. */
    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        // Set before show so the callback receives this ad's full-screen events.
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        // Moving between screens starts the new activity before the old one stops, so the count
        // goes 1, 2, 1 and shows nothing. A return from the background takes it from 0 to 1.
        if (startedActivities == 1 && !(activity instanceof SplashActivity)) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
