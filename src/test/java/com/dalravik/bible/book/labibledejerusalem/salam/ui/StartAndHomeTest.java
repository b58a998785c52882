/*
 * Drives the splash and home screens under Robolectric and checks which screen each start path,
 * click or back press opens. Each test builds an activity, then reads the intents it started one
 * at a time through nextStarted. The idle helper moves the paused main looper's clock forward so
 * that delayed steps run, such as those the tests wait 1 s, 3 s and 30 s for. The @Before hook
 * resets AdPrefs.musicPaused before each test.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {
    /**
     * Application context used for system services, the package name and permission grants.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Resets the static AdPrefs.musicPaused to 0 before each test, so the value a test starts with
     * does not depend on which test ran before it.
     */
    @Before
    public void musicNotPausedByTheApp() {
        AdPrefs.musicPaused = 0;
    }

    /**
     * Pops the oldest intent from the activity's record of started activities, so each call sees
     * the next one. It gives null once none is left, which the meditation test relies on to show
     * that nothing was opened.
     */
    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Calls nextStarted until it gives null and returns the class names in start order. Draining
     * the record this way also clears old intents before a click, as the online splash test does.
     */
    static java.util.List<String> startedScreens(android.app.Activity activity) {
        java.util.List<String> screens = new java.util.ArrayList<>();
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            screens.add(next.getComponent().getClassName());
        }
        return screens;
    }

    /** Waits up to 5 s for an answer of the stand-in server to reach the main looper. */
    static void waitFor(java.util.function.BooleanSupplier done) {
        // Runs at most 50 rounds of 100 ms. The condition is checked before each sleep, so the
        // method returns at once if it already holds. If it never holds, the method returns
        // without failing and leaves the assertion to the caller. Idling after each sleep runs the
        // main-looper tasks that other threads posted meanwhile.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idle(long millis) {
        // Advances the looper clock and runs every task that falls due; for example, idle(3000)
        // runs a post delayed by 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void offlineSplashOpensHomeStraightAway() {
        // Marks every network the connectivity service knows as disconnected before the splash is
        // built.
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads the intent started during setup itself, with no idle, so the offline path must
        // open home without any delay.
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds home from the very intent the splash started, so any extras it carries reach
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.cd_new_statement));
        assertNotNull(main.findViewById(R.id.cd_favourite));
    }

    @Test
    public void onlineSplashRunsItsAdChainToHomeAndShowsStartAfter30s() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the steps posted after setup run through to the start of
        // MainActivity.
        idle(1000);
        assertTrue(startedScreens(splash).contains(MainActivity.class.getName()));
        View start = splash.findViewById(R.id.bt_start);
        // The start button stays hidden after 1 s and must be visible once 31 s have passed in
        // all.
        assertFalse(start.getVisibility() == View.VISIBLE);
        idle(30000);
        assertEquals(View.VISIBLE, start.getVisibility());
        // Drains the intents the chain already started, so the check below sees only what the
        // click starts.
        startedScreens(splash);
        start.performClick();
        assertTrue(startedScreens(splash).contains(MainActivity.class.getName()));
    }

    @Test
    public void leavingWithHomeStopsTheAdChainFromOpeningAScreen() {
        // Only create runs. userLeaving then delivers the leave hint as pressing Home would, and
        // one second later no MainActivity start may be queued.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        splash.userLeaving();
        idle(1000);
        assertFalse(startedScreens(splash.get()).contains(MainActivity.class.getName()));
    }

    @Test
    public void homeCardsAndEntriesOpenTheirScreensAndLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards any intent started during setup, so the first card's intent is the next one
        // read.
        nextStarted(main);
        // These are parallel arrays: the view at index i must open the screen at the same index,
        // so cd_favourite (index 2) opens FavriteActivity.
        int[] cards = {R.id.cd_new_statement, R.id.cd_random_thoughts, R.id.cd_favourite, R.id.ll_reminder};
        Class<?>[] screens = {IndexActivity.class, RandomVersesActivity.class, FavriteActivity.class, RemindActivity.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        // Stores the links before the clicks. Each click must then open an intent whose data
        // string equals the stored value exactly.
        AdPrefs.setString("MORE_APP", "market://more");
        AdPrefs.setString("PRIVACY_POLICY", "http://localhost/privacy");
        AdPrefs.setString("APP_LINK", "market://app");
        main.findViewById(R.id.more_app).performClick();
        assertEquals("market://more", nextStarted(main).getDataString());
        main.findViewById(R.id.ll_privacy_policy).performClick();
        assertEquals("http://localhost/privacy", nextStarted(main).getDataString());
        main.findViewById(R.id.cd_feedback).performClick();
        assertEquals("market://app", nextStarted(main).getDataString());
        // Each of the three share views must start a chooser that wraps an intent whose EXTRA_TEXT
        // includes the app's package name.
        for (int share : new int[]{R.id.cd_share, R.id.ll_share, R.id.iv_share_bt}) {
            main.findViewById(share).performClick();
            Intent chooser = nextStarted(main);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        }
        // By this point at least one alarm must be scheduled with the alarm service.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void meditationCardAsksForStorageFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted(main);
        // Without the storage permission, the first click only shows a dialog and starts no
        // screen.
        main.findViewById(R.id.cd_maditation_music).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, nextStarted(main));
        // Confirming closes the dialog and requests WRITE_EXTERNAL_STORAGE. Once the test grants
        // it, the same card opens MeditationMusicActivity.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.cd_maditation_music).performClick();
        assertEquals(MeditationMusicActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backgroundMusicStartsAfter3sAndItsEntryKeepsTheChoice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Music is off right after setup and plays only once 3000 ms of looper time have passed.
        assertFalse(MyAppApp.mediaPlayer.isPlaying());
        idle(3000);
        assertTrue(MyAppApp.mediaPlayer.isPlaying());
        // getCreatedFromResId gives the resource the background drawable was loaded from, so these
        // checks show the icon swapping from icon_music to music_mute.
        assertEquals(R.drawable.icon_music, shadowOf(main.findViewById(R.id.iv_music_main).getBackground()).getCreatedFromResId());
        // Tapping the music entry stops playback and saves MUSIC_ONOFF as 1.
        main.findViewById(R.id.ll_music).performClick();
        assertFalse(MyAppApp.mediaPlayer.isPlaying());
        assertEquals(1, AdPrefs.prefs.getInt("MUSIC_ONOFF", 0));
        assertEquals(R.drawable.music_mute, shadowOf(main.findViewById(R.id.iv_music_main).getBackground()).getCreatedFromResId());
        // Takes the first home screen through to destroy before a second one is built.
        controller.pause().stop().destroy();

        // Resets the flag as the @Before hook does, so the second screen starts with the same
        // value the first did. It must then stay silent after 3 s, which shows that the saved
        // choice carries over.
        AdPrefs.musicPaused = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(3000);
        assertFalse(MyAppApp.mediaPlayer.isPlaying());
    }

    @Test
    public void backOpensTheExitDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back shows the exit dialog instead of finishing the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A tap on background_click only closes the dialog.
        dialog.findViewById(R.id.background_click).performClick();
        assertFalse(dialog.isShowing());
        // A second back shows a new dialog, and its rl_exit view finishes the activity.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
