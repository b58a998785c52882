/*
 * Covers the meditation music list and the player screen under Robolectric. The list activity
 * fetches track entries from AdUrls.initUrl and keeps them under OFFLINEMUSIC in AdPrefs, showing
 * that saved list when there is no network; a row opens MusicPlayerActivity with typeMusic, name
 * and url extras. Without extras the player uses its bundled sound; with them it downloads the
 * named track into bible_sound on external storage and prepares it from there. Tests observe the
 * static MusicPlayerActivity.mediaPlayer and musicFile fields and the shadow MediaPlayer, which
 * plays only sources registered through addMediaInfo.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdPrefs;
import config.AdUrls;

@RunWith(RobolectricTestRunner.class)
public class MeditationMusicTest {

    @Before
    public void realViewAnimations() {
        // Robolectric's stand-in runner moves the clock past the player's endless rotate animation
        ShadowView.setUseRealViewAnimations(true);
    }

    /**
     * Polls in real time for background work that draining the paused main looper alone cannot
     * finish. Each pass drains the looper and checks the condition, failing after five seconds;
     * the 20 ms sleep gives worker threads time to progress.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Measures and lays out the list so its rows exist as children before rowName reads them.
     */
    private static RecyclerView list(MeditationMusicActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_music);
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        return rv;
    }

    private static String rowName(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_music_name)).getText().toString();
    }

    /**
     * A null active network is how the activities are made to see no connection.
     */
    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * A null name adds no extras, which gives the bundled-sound case; otherwise the player is
     * opened for an online track.
     */
    private static MusicPlayerActivity player(String name, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayerActivity.class);
        if (name != null) {
            intent.putExtra("typeMusic", "online").putExtra("name", name).putExtra("url", url);
        }
        return Robolectric.buildActivity(MusicPlayerActivity.class, intent).setup().get();
    }

    /**
     * Builds the path the player writes to: the track name followed by ..wav, inside bible_sound.
     */
    private static File soundFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), "bible_sound/" + name + "..wav");
    }

    /**
     * ShadowMediaPlayer only prepares sources it knows about; registering the file with a duration
     * lets playback run, and playback completes after durationMs of looper time.
     */
    private static void playable(File file, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /**
     * Reads which drawable resource the play icon was last set from.
     */
    private static int iconOf(MusicPlayerActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_play_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String text(MusicPlayerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listIsFetchedShownAndSavedAndARowOpensThePlayer() throws Exception {
        MeditationMusicActivity activity = Robolectric.buildActivity(MeditationMusicActivity.class).setup().get();
        // The list arrives asynchronously, and the adapter is attached only once the fetch
        // finishes.
        waitFor(() -> activity.<RecyclerView>findViewById(R.id.rv_music).getAdapter() != null);
        RecyclerView rv = list(activity);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Calm Waters", rowName(rv, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.lottie_animation).getVisibility());
        // The fetched list is kept so it can be shown later without the server.
        assertTrue(AdPrefs.getString("OFFLINEMUSIC").contains("music/calm_waters.wav"));

        rv.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("online", started.getStringExtra("typeMusic"));
        assertEquals("Evening Bells", started.getStringExtra("name"));
        // A row's url is the server base followed by the track path.
        assertEquals(AdUrls.initUrl + "music/evening_bells.wav", started.getStringExtra("url"));
    }

    @Test
    public void savedListIsShownWithoutTheServerTheCardOpensTheBundledSoundAndBackGoesHome() {
        // With a saved list and no network, the screen must render from OFFLINEMUSIC alone.
        AdPrefs.setString("OFFLINEMUSIC", "{\"items\":[{\"name\":\"Saved track\",\"type\":\"online\",\"url\":\"u.wav\"}]}");
        goOffline();
        MeditationMusicActivity activity = Robolectric.buildActivity(MeditationMusicActivity.class).setup().get();
        RecyclerView rv = list(activity);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Saved track", rowName(rv, 0));

        // The card opens the player with no typeMusic, which is the bundled-sound case.
        activity.findViewById(R.id.cd_music).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra("typeMusic"));
        activity.findViewById(R.id.iv_back_med).performClick();
        // Back starts MainActivity rather than just finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFetchHidesTheLoadingAnimation() throws Exception {
        // Points the fetch at an address where the connection fails.
        AdUrls.initUrl = "http://localhost:1/";
        MeditationMusicActivity activity = Robolectric.buildActivity(MeditationMusicActivity.class).setup().get();
        View loading = activity.findViewById(R.id.lottie_animation);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertNull(activity.<RecyclerView>findViewById(R.id.rv_music).getAdapter());
        // After a failed fetch, OFFLINEMUSIC holds "0" and no adapter is attached.
        assertEquals("0", AdPrefs.getString("OFFLINEMUSIC"));
    }

    @Test
    public void bundledSoundPlaysAndPausesWithItsLabelsIconsAndTimerAndLeavingReleasesIt() {
        ActivityController<MusicPlayerActivity> screen = Robolectric.buildActivity(MusicPlayerActivity.class).setup();
        MusicPlayerActivity a = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Play", text(a, R.id.tv_play));
        assertEquals(View.GONE, a.findViewById(R.id.lottie_animation_find).getVisibility());

        // Playing starts the timer, which shows whole seconds: after 2500 ms of looper time it
        // reads 00:02.
        a.findViewById(R.id.tv_play).performClick();
        assertEquals("Playing", text(a, R.id.tv_play));
        assertEquals(R.drawable.icon_pause, iconOf(a));
        assertTrue(MusicPlayerActivity.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", text(a, R.id.tv_music_timer));

        // Tapping the icon pauses playback, and the label then reads Pause.
        a.findViewById(R.id.iv_play_icon).performClick();
        assertEquals("Pause", text(a, R.id.tv_play));
        assertEquals(R.drawable.icon_play, iconOf(a));
        assertFalse(MusicPlayerActivity.mediaPlayer.isPlaying());

        // A reference is kept because destroy nulls the static field; the old player must have
        // been released, which leaves it in the END state.
        MediaPlayer played = MusicPlayerActivity.mediaPlayer;
        screen.destroy();
        assertNull(MusicPlayerActivity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
    }

    @Test
    public void listedTrackIsDownloadedIntoBibleSoundThenPlayedAndItsEndResetsTheScreen() throws Exception {
        File file = soundFile("Calm Waters");
        // The track is registered as 2.5 s long, so its completion fires within the 2600 ms idled
        // below.
        playable(file, 2500);
        MusicPlayerActivity a = player("Calm Waters", AdUrls.initUrl + "music/calm_waters.wav");
        assertEquals("Calm Waters", text(a, R.id.tv_music_name));
        // The play label appears only after the download finishes, and the saved file must match
        // the stub server's bytes exactly.
        waitFor(() -> a.findViewById(R.id.tv_play).getVisibility() == View.VISIBLE);
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/music/calm_waters.wav").toPath()),
                Files.readAllBytes(file.toPath()));
        assertEquals("Play", text(a, R.id.tv_play));

        a.findViewById(R.id.tv_play).performClick();
        assertTrue(MusicPlayerActivity.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // On completion the label, timer and icon return to their starting values; this reset
        // timer text has spaces around the colon, unlike the running timer.
        assertEquals("Play", text(a, R.id.tv_play));
        assertEquals("00 : 00", text(a, R.id.tv_music_timer));
        assertEquals(R.drawable.icon_play, iconOf(a));
    }

    @Test
    public void aTrackAlreadyDownloadedIsPreparedFromItsFile() throws Exception {
        File file = soundFile("Kept");
        // A file already in place must be used as it is: the url points at a track that is not on
        // the server, and the bytes stay 1, 2, 3, so no download overwrote them.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        playable(file, 60000);
        MusicPlayerActivity a = player("Kept", AdUrls.initUrl + "music/not_on_server.wav");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Play", text(a, R.id.tv_play));
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(MusicPlayerActivity.mediaPlayer).getDataSource());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void offlineWithoutTheFileShowsTheNoInternetDialog() {
        // Offline and without a saved file, the player shows a dialog with a cancel button and
        // writes no file.
        goOffline();
        player("Calm Waters", AdUrls.initUrl + "music/calm_waters.wav");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertFalse(soundFile("Calm Waters").exists());
    }

    @Test
    public void aNameThatWouldLeaveBibleSoundIsNeitherDownloadedNorPlayed() throws Exception {
        // Cleared first so that a value left by an earlier test cannot satisfy the null check
        // below.
        MusicPlayerActivity.musicFile = null;
        // The name ../escape would place the file one level above bible_sound; the player must
        // refuse it, so musicFile stays null and no file appears there.
        player("../escape", AdUrls.initUrl + "music/calm_waters.wav");
        // Gives any background download time to run before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MusicPlayerActivity.musicFile);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escape..wav").exists());
    }

    @Test
    public void shareFeedbackAndBackOnThePlayer() {
        // APP_LINK is the link the feedback button opens; the share button opens a chooser
        // instead.
        AdPrefs.setString("APP_LINK", "https://example.org/app");
        MusicPlayerActivity a = player(null, null);
        a.findViewById(R.id.meditation_share_app).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.meditation_feed_back).performClick();
        assertEquals("https://example.org/app", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
