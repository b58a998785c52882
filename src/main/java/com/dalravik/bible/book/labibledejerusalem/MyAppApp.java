/*
 * Application startup. The static block loads native-lib, which provides the two base URLs read in
 * onCreate. onCreate first starts Flurry analytics when it is available: FlurryCore.initialized
 * guards against a second start, the start task is submitted, each Flurry module subscribes the
 * matching listener from one shared FlurryConfig, and settings tasks are queued on the core before
 * the flag is set. It then fills the static ad URLs, shared preferences, OneSignal push setup and
 * the app-open ad manager, and publishes appContext and mediaPlayer as statics.
 */
package com.dalravik.bible.book.labibledejerusalem;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.dalravik.bible.book.labibledejerusalem.init_exitpage.util.UtilAppOpenManager;
import com.facebook.ads.AdSettings;
import com.onesignal.OneSignal;

import app.ads.ActivityHelper;
import app.ads.AdPrefs;
import config.AdUrls;
import logging.FlurryLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import support.FlurrySupport;

import analytics.FlurryCore;
import analytics.FlurryConfig;
import analytics.FlurryModules;
import analytics.FlurryInit;
import analytics.FlurrySettings;
import analytics.LocationModule;
import analytics.LocationReportTask;

import appcontext.AppContextHolder;

public class MyAppApp extends MultiDexApplication {
    /**
     * Null until the end of onCreate.
     */
    public static Context appContext;
    /**
     * Created in onCreate; MediaPlayer.create returns null if the player cannot be created.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Resolved from native-lib; the static initializer loads it before any instance exists, so
     * onCreate can call these.
     */
    public native String getBaseUrlAdSetting();

    public native String getBaseUrlINITIO();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Passed to StartTask empty.
        ArrayList messageList = new ArrayList<>();
        // Start Flurry analytics when it is available.
        if (FlurrySupport.isAvailable()) {
            // The key is checked before it is stored in FlurrySettings.
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw new IllegalArgumentException("API key not specified");
            }
            // The application context is stored before any Flurry task is submitted.
            AppContextHolder.context = getApplicationContext();
            FlurrySettings.getInstance().apiKey = "YOUR_FLURRY_API_KEY";
            FlurryCore core = FlurryCore.getInstance();
            // On a repeat call this branch only logs and skips all setup.
            if (FlurryCore.initialized.get()) {
                FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                FlurryLog.log(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (FlurryCore.initialized.get()) {
                    FlurryLog.log(2, "FlurryAgentImpl", "Overridden call to register. Flurry is already initialized");
                }
                Objects.requireNonNull(core);
                FlurryInit.start();
                core.submit(new FlurryCore.StartTask(core, this, messageList));
                FlurryConfig config;
                // The class lock makes concurrent callers create and share one FlurryConfig.
                synchronized (FlurryConfig.class) {
                    if (FlurryConfig.instance == null) {
                        FlurryConfig.instance = new FlurryConfig();
                    }
                    config = FlurryConfig.instance;
                }
                FlurryModules modules = FlurryModules.getInstance();
                // If getInstance returns null, the listener subscriptions are skipped.
                if (modules != null) {
                    modules.locationModule.subscribe(config.locationListener);
                    modules.networkModule.subscribe(config.networkListener);
                    modules.appStateModule.subscribe(config.appStateListener);
                    modules.sessionModule.subscribe(config.sessionListener);
                    modules.deviceModule.subscribe(config.deviceListener);
                    modules.reportingModule.subscribe(config.reportingListener);
                    modules.identityModule.subscribe(config.identityListener);
                    modules.timeModule.subscribe(config.timeListener);
                    modules.configModule.subscribe(config.configListener);
                    modules.eventModule.subscribe(config.eventListener);
                    modules.errorModule.subscribe(config.errorListener);
                    modules.privacyModule.subscribe(config.privacyListener);
                    modules.consentModule.subscribe(config.consentListener);
                    modules.userModule.subscribe(config.userListener);
                    modules.metricsModule.subscribe(config.metricsListener);
                }
                FlurrySettings settings = FlurrySettings.getInstance();
                // An existing current key is kept; only an empty one falls back to the configured
                // apiKey.
                if (TextUtils.isEmpty(settings.currentApiKey)) {
                    settings.currentApiKey = settings.apiKey;
                }
                FlurryModules.getInstance().configModule.refresh();
                LocationModule locationModule = FlurryModules.getInstance().locationModule;
                // Location reporting is switched off before the report task is queued.
                locationModule.reportingEnabled = false;
                FlurryLog.log(5, "LocationProvider",
                        "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.");
                locationModule.submit(new LocationReportTask(locationModule));
                FlurryModules.getInstance().reportingModule.enabled = true;
                // Log settings change only after the setup messages above have been logged.
                FlurryLog.logEnabled = false;
                FlurryLog.logLevel = 5;
                core.submit(new FlurryCore.TimeoutTask(core, 10000L, null));
                core.submit(new FlurryCore.FlagsTask(core, true, false));
                core.submit(new FlurryCore.ContextTask(core, 0, this));
                core.submit(new FlurryCore.SwitchTask(core, false));
                // The flag is set only after every start task has been queued, so the guard above
                // sees false until setup is complete.
                FlurryCore.initialized.set(true);
            }
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.relax_shore);
        AdUrls.adSettingUrl = getBaseUrlAdSetting();
        AdUrls.initUrl = getBaseUrlINITIO();
        // The sponsor ads' API and images lie on the ad-settings server.
        AdUrls.BASE_URL = AdUrls.imageBaseUrl = AdUrls.biggg_image_url = AdUrls.adSettingUrl;
        String[] fontKeys = AdPrefs.fontKeys;
        AdPrefs.prefs = getSharedPreferences("GnbBIBLENEW1", Context.MODE_PRIVATE);
        // The editor comes from prefs, so prefs must be assigned first.
        AdPrefs.prefsEditor = AdPrefs.prefs.edit();
        try {
            OneSignal.initWithContext(this);
        } catch (Exception e) {
            // Push setup failures are ignored.
        }
        // Reading this static field triggers ActivityHelper's class initialization at this point
        // in startup.
        List<View> views = ActivityHelper.cachedViews;
        AdSettings.setDebugBuild(false);
        // Assigned before UtilAppOpenManager is constructed, so code run by that constructor can
        // read it.
        appContext = getApplicationContext();
        new UtilAppOpenManager(this);
    }
}
