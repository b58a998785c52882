/*
 * Splash screen that sets up the ad SDKs and then moves on to MainActivity through a chain of ad
 * fallbacks. When online, onCreate tries an AdMob interstitial. If that is switched off or fails,
 * it tries an AdMob native ad shown by FullScreenHolderActivity. If that fails too, it shows an
 * IronSource interstitial when one is ready. When offline, it opens MainActivity at once. The
 * leftApp flag, set by onUserLeaveHint, stops the asynchronous ad callbacks from opening screens
 * after the user has left. A start button appears after 30 seconds as a manual way out.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import base.BaseActivity;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.dalravik.bible.book.labibledejerusalem.fullscreen.FullScreenHolderActivity;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.ads.ActivityHelper;
import app.ads.AdPrefs;

import java.util.Arrays;
import java.util.List;

public class SplashActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;
    public Button startButton;
    // Shows startButton late; its task is removed when the splash is destroyed.
    private final Handler startButtonHandler = new Handler();
    public String ironSourceAppKey;
    public InterstitialAd interstitialAd;
    /**
     * Starts false and only becomes true in onUserLeaveHint; every ad callback that navigates
     * checks it first.
     */
    public boolean leftApp = false;

    /**
     * Every forward path goes through here, and each one also closes the splash.
     */
    public void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the key stored under "iornsource_id", starts only the interstitial unit, then loads
     * one without showing it; the native-ad failure path shows it later if it is ready.
     */
    public final void initIronSource() {
        ironSourceAppKey = AdPrefs.getString("iornsource_id");

        // use this method to initialize the SDK
        IntegrationHelper.validateIntegration(appContext);
        // init must come before loadInterstitial below, because the load is queued against this
        // key.
        IronSource.init(this, ironSourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                ironSourceError.getErrorMessage();
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                ironSourceError.getErrorMessage();
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });

        // loadInterstitial() load the ad without automatically showing it.
        IronSource.loadInterstitial();
    }

    /**
     * The stored value "0" for "admob_interstial_splash" turns the AdMob interstitial off and goes
     * straight to the native ad; any other value is used as the unit id.
     */
    public void loadInterstitialAd() {

        // Load Admob Interstitial
        if (AdPrefs.getString("admob_interstial_splash").equals("0")) {
            loadNativeBannerAd();
        } else {
            String adUnitId = AdPrefs.getString("admob_interstial_splash");

            if (adUnitId.equals("0")) {
                launchMainActivity();
                finish();
                new ActivityHelper(this).show();

            }
            AdPrefs.getString("admob_interstial_splash");

            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous; onCreate continues, and navigation happens later in one of
            // the callbacks.
            InterstitialAd.load(
                    this,
                    adUnitId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            // The loaded ad is kept in the field; MainActivity is started before
                            // show() is called on this activity.
                            interstitialAd = ad;
                            AdPrefs.getString("admob_interstial_id");
                            if (!leftApp) {
                                launchMainActivity();
                                if (interstitialAd != null) {
                                    interstitialAd.show(SplashActivity.this);
                                }
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A failed interstitial load drops to the next fallback, the native
                            // ad.
                            interstitialAd = null;
                            loadNativeBannerAd();
                        }
                    });

        }


    }

    /**
     * Loads the native unit stored under "admob_native_banner". On success it hands the ad over
     * and opens FullScreenHolderActivity on top of MainActivity. On failure it opens MainActivity
     * and shows an IronSource interstitial if one is ready.
     */
    public void loadNativeBannerAd() {
        String adUnitId = AdPrefs.getString("admob_native_banner");

        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd am) {

                        // When admob success start new activity with passing this native_ads object.
                         if (!leftApp) {
                            // The ad reaches FullScreenHolderActivity through this static field,
                            // not through the Intent.
                            FullScreenHolderActivity.nativeAd = am;
                            launchMainActivity();
                        if (FullScreenHolderActivity.nativeAd != null) {
                            // Started after MainActivity, so it sits above MainActivity in the
                            // task.
                            Intent intent = new Intent(SplashActivity.this, FullScreenHolderActivity.class);
                            startActivity(intent);
                        }

                      }

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // When admob native failed to load , then start this mainactivity
                    if (!leftApp) {
                            FullScreenHolderActivity.nativeAd = null;
                            launchMainActivity();
                        // Readiness depends on the IronSource load started in initIronSource,
                        // which onCreate calls right after loadInterstitialAd; if the load has not
                        // finished, only MainActivity is shown.
                        if (IronSource.isInterstitialReady()) {
                            IronSource.showInterstitial();
                        }
                        }
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        // If an ad is still held in the static field, no request is sent and neither listener
        // fires, so leaving the splash then falls to the start button.
        if (FullScreenHolderActivity.nativeAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for the splash window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        // The Audience Network flags are set before initialize so the SDK starts with them.
        AdSettings.setDebugBuild(false);
        AdSettings.setTestMode(false);
        AudienceNetworkAds.initialize(this);
        // AdMob serves test ads to the devices whose ids are listed here.
        List<String> testDeviceIds = Arrays.asList(
                "7B317D77899602247DADAF27CD822B40",
                "6A8F776133C44387D8176B8E01481CEE",
                "85A84A26E5374130B7E60A8528A76679"
        );
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        startButton = (Button) findViewById(R.id.bt_start);

         // The button stays hidden until 30000 ms (30 s) pass with no ad callback having moved the
         // user on.
         startButtonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startButton.setVisibility(View.VISIBLE);
                 }
            }, 30000);
        // Manual exit: opens MainActivity, closes the splash, then calls show() on an
        // ActivityHelper built for this activity.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMainActivity();
                finish();
                ActivityHelper _activityHelper = new ActivityHelper(SplashActivity.this);
                _activityHelper.show();
            }
        });

        // setting ads and customn preferences
        CustomAdsClass.setAdsPreferences();
        CustomAdsClass.loadAdsSettings(this);
        new ActivityHelper(this).init();

        if (CustomAdsClass.isConnectingToInternet(this)) {

            // Any exception while starting the loads closes the splash without opening
            // MainActivity.
            try {
                loadInterstitialAd();
                initIronSource();
            }catch(Exception e){

                finish();
                e.printStackTrace();
            }

        } else {
            // Offline path: no ads are requested, and MainActivity opens at once.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

        }

        TextView tvVersion = (TextView) findViewById(R.id.bible_title);
        tvVersion.setText("version : 3.1.2");

        Animation fade_in = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fade_in);

        findViewById(R.id.iv_icon).startAnimation(fade_in);


    }

    @Override
    public void onDestroy() {
        // A null token removes every pending Runnable and message on this handler, including the
        // delayed button reveal.
        startButtonHandler.removeCallbacksAndMessages(null);
        finishAffinity();
        super.onDestroy();
    }

    /**
     * Forwards the pause to IronSource, which the SDK expects from each activity that uses it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onPause() {
        // call the IronSource onPause method
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle pushBundle = intent.getExtras();
        if (pushBundle != null) {
            pushBundle.getString("data");
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.getString("data");
                bundle.getString("data");
            }
        }
    }

    @Override
    public void onUserLeaveHint() {
        // Called when the user leaves by choice, such as pressing Home; later ad callbacks then
        // skip navigation. Nothing sets the flag back to false.
        leftApp = true;
        super.onUserLeaveHint();
    }
}
