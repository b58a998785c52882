package com.dalravik.bible.book.labibledejerusalem;

import android.net.Uri;

import java.io.UncheckedIOException;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import retrofit2.Retrofit;
import stubserver.StubServer;

/**
 * The host's set-up before the app starts (Robolectric uses it in place of MyAppApp): the stand-in
 * server of stubs/ on the port the build's settings name, and a playable bundled sound.
 */
public class TestMyAppApp extends MyAppApp {
    @Override
    public void onCreate() {
        try {
            StubServer.ensureStarted(18765);
        } catch (UncheckedIOException alreadyServed) {
            // Another Robolectric sandbox of this JVM (its own class loader) serves the port.
        }
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.relax_shore)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Retrofit picks its platform once: as on a device, its callbacks then run on the main
        // looper.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        super.onCreate();
    }
}
