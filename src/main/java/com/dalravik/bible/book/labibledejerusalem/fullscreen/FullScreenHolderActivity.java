package com.dalravik.bible.book.labibledejerusalem.fullscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import base.BaseActivity;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.ActivityHelper;
import app.ads.AdHostActivity;

/**
 * Shows, full screen over MainActivity, the native ad that SplashActivity loaded and left in
 * nativeAd. The close button ends it, and the ad is then let go so the next start can load another.
 */
public class FullScreenHolderActivity extends BaseActivity {
    public static NativeAd nativeAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_full_screen_holder);
        FrameLayout container = findViewById(R.id.native_ad_container);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad, container, false);
        AdHostActivity.populateNativeAdView(new ActivityHelper(this), nativeAd, adView);
        container.addView(adView);
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (isFinishing()) {
            nativeAd = null;
        }
        super.onDestroy();
    }
}
