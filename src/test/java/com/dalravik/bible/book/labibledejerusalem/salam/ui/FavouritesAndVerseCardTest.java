/*
 * Exercises the favourites list and the verse card screen under Robolectric. A favourite is
 * created through BibleDatabase.toggleFavorite before FavriteActivity is built. Each row action is
 * then clicked and checked against text-to-speech, the clipboard, started intents and the app-wide
 * music player. The verse card tests read RandomVersesActivity's text views, the background list
 * kept in the static AdPrefs.items, and the image written to ScreenshotHolder.file. The idle, wait
 * and started-intent helpers are shared from StartAndHomeTest.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui;

import static com.dalravik.bible.book.labibledejerusalem.salam.ui.StartAndHomeTest.idle;
import static com.dalravik.bible.book.labibledejerusalem.salam.ui.StartAndHomeTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Locale;

import app.ads.AdPrefs;
import app.db.BibleDatabase;
import app.share.ScreenshotHolder;
import settings.SettingsItem;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndVerseCardTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void freshState() {
        // musicPaused and items are static, so values left over from an earlier test would change
        // this test's results.
        AdPrefs.musicPaused = 0;
        AdPrefs.items.clear();
    }

    /**
     * RecyclerView only creates row views after measure and layout; a 1080 by 4000 box is tall
     * enough for every row the tests read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void noFavouritesShowsTheEmptyListMessage() {
        FavriteActivity favourites = Robolectric.buildActivity(FavriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void favouritesListTheMarkedVersesWithTheirActions() {
        // These arguments pick the verse whose text begins "Placeholder verse 3 of chapter 1 of
        // the second book", and it is the only row the list then shows.
        new BibleDatabase(app).toggleFavorite(2, 3, 3, 1);
        FavriteActivity favourites = Robolectric.buildActivity(FavriteActivity.class).setup().get();
        assertEquals(View.GONE, favourites.findViewById(R.id.tv_error).getVisibility());
        RecyclerView list = laidOut(favourites.findViewById(R.id.rv_content_capter));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.bt_chapter_content)).getText().toString()
                .startsWith("Placeholder verse 3 of chapter 1 of the second book"));

        // The shadow engine speaks only in an available locale; the test calls onInit with SUCCESS
        // itself so the activity's speaking path runs.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        row.findViewById(R.id.ll_spicker_view).performClick();
        shadowOf(favourites.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(favourites.textToSpeech).getLastSpokenText().startsWith("Placeholder verse 3"));

        row.findViewById(R.id.ll_copy_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Placeholder verse 3"));

        row.findViewById(R.id.ll_share_view).performClick();
        // Both the share action and a tap on the verse text open the card screen; the share intent
        // carries "My Favourite" as its chapter name.
        Intent card = nextStarted(favourites);
        assertEquals(RandomVersesActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("My Favourite", card.getStringExtra("chapter_name"));
        row.findViewById(R.id.bt_chapter_content).performClick();
        assertEquals(RandomVersesActivity.class.getName(), nextStarted(favourites).getComponent().getClassName());

        // The current state is read first because the shared player may already be playing; the
        // music button must flip it either way.
        boolean playing = MyAppApp.mediaPlayer.isPlaying();
        favourites.findViewById(R.id.read_iv_music).performClick();
        assertEquals(!playing, MyAppApp.mediaPlayer.isPlaying());

        // Tapping the heart again removes the only favourite, so a newly built list shows the
        // empty message.
        row.findViewById(R.id.iv_favourite_view).performClick();
        FavriteActivity again = Robolectric.buildActivity(FavriteActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_error).getVisibility());
        again.findViewById(R.id.iv_back_favourite1).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void verseCardShowsTheVerseItWasOpenedWith() {
        // When opened with explicit extras the card shows them unchanged; the next-verse button
        // swaps in a random verse whose book name ends in "Book".
        Intent intent = new Intent(app, RandomVersesActivity.class)
                .putExtra("chapter_name", "My Favourite").putExtra("chapter_content", "Some verse");
        RandomVersesActivity card = Robolectric.buildActivity(RandomVersesActivity.class, intent).setup().get();
        assertEquals("My Favourite", text(card, R.id.tv_chapter_name));
        assertEquals("Some verse", text(card, R.id.txt_verses));
        card.findViewById(R.id.iv_next_verse).performClick();
        assertNotEquals("Some verse", text(card, R.id.txt_verses));
        assertTrue(text(card, R.id.tv_chapter_name).endsWith("Book"));
    }

    @Test
    public void randomVerseCardGetsItsBackgroundsFromTheServerOnce() {
        // Without extras the card opens on a random verse.
        RandomVersesActivity card = Robolectric.buildActivity(RandomVersesActivity.class).setup().get();
        assertTrue(text(card, R.id.tv_chapter_name).endsWith("Book"));
        card.findViewById(R.id.iv_change_bg).performClick();
        // The background fetch finishes off the main thread, so the test polls until the list
        // fills; the server supplies three backgrounds.
        StartAndHomeTest.waitFor(() -> !AdPrefs.items.isEmpty());
        assertEquals(3, AdPrefs.items.size());
        assertTrue(AdPrefs.items.get(0).imageUrl.contains("/content/backgrounds/"));
        // With a non-empty list already present, a second tap must reuse it instead of fetching
        // again, so the size is still 1 after idling.
        SettingsItem kept = new SettingsItem();
        kept.imageUrl = "http://localhost:18765/content/backgrounds/kept.png";
        AdPrefs.items.clear();
        AdPrefs.items.add(kept);
        card.findViewById(R.id.iv_change_bg).performClick();
        idle(500);
        assertEquals(1, AdPrefs.items.size());
    }

    @Test
    public void shareSavesTheCardOrAsksForStorage() {
        RandomVersesActivity card = Robolectric.buildActivity(RandomVersesActivity.class).setup().get();
        // Without storage permission, sharing hides the bottom bar and sends the user to the app's
        // details settings page.
        card.findViewById(R.id.iv_share_verse).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.botoom_data).getVisibility());
        idle(100);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card is captured from save_view, which needs a real measured size before it can be
        // drawn to an image.
        View saveView = card.findViewById(R.id.save_view);
        saveView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        saveView.layout(0, 0, 720, 1000);
        card.findViewById(R.id.iv_share_verse).performClick();
        idle(100);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The saved image must be non-empty, and its URI must sit as EXTRA_STREAM inside the
        // intent that the chooser wraps.
        File image = ScreenshotHolder.file;
        assertTrue(image.length() > 0);
        assertNotEquals(null, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // The hashtag row must not be left GONE after sharing.
        assertFalse(card.findViewById(R.id.ll_hash_tag).getVisibility() == View.GONE);
    }
}
