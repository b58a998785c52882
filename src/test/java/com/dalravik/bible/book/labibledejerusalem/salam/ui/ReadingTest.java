/*
 * Tests the book index and the chapter reading screen under Robolectric against BibleDatabase,
 * which here holds three books. IndexActivity lists the books in a two-column grid and starts
 * ReadVersesActivity with chapterId and chapter_name extras. The reading screen pages through
 * chapters in a ViewPager, where each page is a RecyclerView of ChapterAdapter rows that starts
 * with a title row. Verse actions are checked through the clipboard, text-to-speech, the
 * bible_note column and started intents, and reading settings are checked through AdPrefs.
 */
package com.dalravik.bible.book.labibledejerusalem.salam.ui;

import static com.dalravik.bible.book.labibledejerusalem.salam.ui.StartAndHomeTest.idle;
import static com.dalravik.bible.book.labibledejerusalem.salam.ui.StartAndHomeTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import app.adapter.ChapterAdapter;
import app.ads.AdPrefs;
import app.db.BibleDatabase;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void musicNotPausedByTheApp() {
        // musicPaused is static and shared across tests, so each test starts with it cleared.
        AdPrefs.musicPaused = 0;
    }

    /**
     * Opens book 1 the way the index does, then idles so the pages and their lists get built.
     */
    private ReadVersesActivity openFirstBook() {
        Intent intent = new Intent(app, ReadVersesActivity.class)
                .putExtra("chapterId", "1").putExtra("chapter_name", "First Book");
        ReadVersesActivity read = Robolectric.buildActivity(ReadVersesActivity.class, intent).setup().get();
        idle(100);
        return read;
    }

    /** The verse rows of the page on screen, laid out. */
    private static RecyclerView shownPage(ReadVersesActivity read) {
        // The pager keeps neighbouring pages as children too, so the loop picks the page whose
        // first text ends with "chapter N", where N is the current item plus one; for example,
        // current item 0 matches "chapter 1".
        ViewPager pager = read.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_content_capter);
            ChapterAdapter verses = (ChapterAdapter) list.getAdapter();
            if (verses.getTexts().get(0).endsWith("chapter " + (pager.getCurrentItem() + 1))) {
                // Rows exist only after measure and layout.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list;
            }
        }
        throw new AssertionError("no page");
    }

    /**
     * Reads bible_note straight from the table; the favourite toggle writes "fav" there and later
     * clears it to an empty string.
     */
    private String note(int chapterId, int chapterNum, int position) {
        Cursor c = new BibleDatabase(app).getDatabase().rawQuery(
                "SELECT bible_note FROM bible_texts WHERE bible_chapter_id=? AND bible_chapter_num=? AND bible_position=?",
                new String[]{"" + chapterId, "" + chapterNum, "" + position});
        c.moveToFirst();
        String note = c.getString(0);
        c.close();
        return note;
    }

    @Test
    public void indexListsEveryBookInTwoColumnsAndOpensIt() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle(300);
        RecyclerView books = index.findViewById(R.id.rv_index);
        // The grid has two columns and one item per row of bible_chapters.
        assertEquals(2, ((GridLayoutManager) books.getLayoutManager()).getSpanCount());
        assertEquals(3, books.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, which is enough for the grid to build its rows
        // before layout.
        books.measure(0, 0);
        books.layout(0, 0, 1080, 1920);
        View second = books.getChildAt(1);
        assertEquals("Second Book", ((TextView) second.findViewById(R.id.tv_book_title)).getText().toString());
        // The chapter-count text begins with the number of chapters, which is 2 for the second
        // book.
        assertTrue(((TextView) second.findViewById(R.id.tv_book_chapters)).getText().toString().startsWith("2"));
        second.performClick();
        Intent read = nextStarted(index);
        assertEquals(ReadVersesActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("2", read.getStringExtra("chapterId"));
        assertEquals("Second Book", read.getStringExtra("chapter_name"));
        books.getChildAt(0).performClick();
        assertEquals("1", nextStarted(index).getStringExtra("chapterId"));
        // The reminder entry opens RemindActivity, and back starts MainActivity.
        index.findViewById(R.id.ll_reminder_index).performClick();
        assertEquals(RemindActivity.class.getName(), nextStarted(index).getComponent().getClassName());
        index.findViewById(R.id.iv_back).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(index).getComponent().getClassName());
    }

    @Test
    public void anEmptyBookTableGivesAnEmptyIndex() {
        // Emptying the books table must give an index with zero items.
        new BibleDatabase(app).getDatabase().execSQL("DELETE FROM bible_chapters");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle(300);
        assertEquals(0, ((RecyclerView) index.findViewById(R.id.rv_index)).getAdapter().getItemCount());
    }

    @Test
    public void readingScreenPagesThroughTheChapters() {
        ReadVersesActivity read = openFirstBook();
        ViewPager pager = read.findViewById(R.id.viewPager);
        // Book 1 has three chapters, so the pager has three pages; chapter 1 yields five rows, a
        // title row followed by its verses.
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView verses = shownPage(read);
        assertEquals(5, verses.getAdapter().getItemCount());
        View title = verses.getChildAt(0);
        // The title row hides the verse number, while verse rows show it; the third row reads 2.
        assertEquals(View.VISIBLE, title.findViewById(R.id.chapter_title_name).getVisibility());
        assertEquals(View.GONE, title.findViewById(R.id.chapter_id).getVisibility());
        assertEquals("2", ((TextView) verses.getChildAt(2).findViewById(R.id.chapter_id)).getText().toString());
        // Next moves to page index 1; tapping child 1 of the indicator then jumps to page index 2.
        read.findViewById(R.id.iv_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView indicator = read.findViewById(R.id.iv_swip_indicator);
        assertEquals(2, indicator.getAdapter().getItemCount());
        indicator.measure(0, 0);
        indicator.layout(0, 0, 1080, 100);
        indicator.getChildAt(1).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Home goes back to the index screen.
        read.findViewById(R.id.ll_home).performClick();
        assertEquals(IndexActivity.class.getName(), nextStarted(read).getComponent().getClassName());
    }

    @Test
    public void pagesKeepTheirRoomWhenNoSponsorBannerShows() {
        // A sponsor reply with an empty ad list means no banner is shown.
        AdPrefs.setString("SPONSERVALUE", "{\"status\":\"1\",\"data\":{\"custom_ads_app_list\":[]}}");
        ReadVersesActivity read = openFirstBook();
        assertEquals(View.GONE, read.findViewById(R.id.nativeBannerAdsRead).getVisibility());
        // The whole window is laid out so the pager's height can be checked; a zero height would
        // leave the first page with no rows.
        View screen = read.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewPager pager = read.findViewById(R.id.viewPager);
        assertTrue(pager.getHeight() > 0);
        RecyclerView verses = pager.getChildAt(0).findViewById(R.id.rv_content_capter);
        assertTrue(verses.getChildCount() > 0);
    }

    @Test
    public void verseActionsCopyFavouriteShareAndOpen() {
        ReadVersesActivity read = openFirstBook();
        // Row 1 is the first verse, just after the title row.
        View verse = shownPage(read).getChildAt(1);
        verse.findViewById(R.id.ll_copy_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Placeholder verse 1 of chapter 1"));

        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        verse.findViewById(R.id.ll_spicker_view).performClick();
        // The test calls onInit with SUCCESS itself so the activity goes on to speak.
        shadowOf(read.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(read.tts).getLastSpokenText().startsWith("Placeholder verse 1 of chapter 1"));

        // Two taps turn the favourite on and then off, which shows in bible_note as "fav" and then
        // an empty string.
        verse.findViewById(R.id.iv_favourite_view).performClick();
        assertEquals("fav", note(1, 1, 1));
        verse.findViewById(R.id.iv_favourite_view).performClick();
        assertEquals("", note(1, 1, 1));

        verse.findViewById(R.id.ll_share_view).performClick();
        Intent card = nextStarted(read);
        assertEquals(RandomVersesActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("chapter_content").startsWith("Placeholder verse 1"));
        // Tapping the verse itself starts a screen that carries the book's name.
        verse.performClick();
        assertEquals("First Book", nextStarted(read).getStringExtra("chapter_name"));
    }

    @Test
    public void readingSettingsAreSavedAndShown() {
        ReadVersesActivity read = openFirstBook();
        read.findViewById(R.id.ll_menu_btn).performClick();
        assertEquals(View.VISIBLE, read.findViewById(R.id.ll_menu).getVisibility());
        // The buttons follow the order of AdPrefs.fontSizes, so button i must store fontSizes[i];
        // after the last one the verse text is 32 px.
        int[] buttons = {R.id.rl_small_font, R.id.rl_medium_font, R.id.rl_larg_font, R.id.rl_elarg_font};
        for (int i = 0; i < buttons.length; i++) {
            read.findViewById(buttons[i]).performClick();
            // A long idle lets any delayed refresh after a size change settle.
            idle(1000);
            assertEquals(AdPrefs.fontSizes[i], AdPrefs.getInt("CHAPTER_CONTENT_SIZE"));
        }
        TextView verseText = shownPage(read).getChildAt(1).findViewById(R.id.bt_chapter_content);
        assertEquals(32f, verseText.getTextSize(), 0.01f);

        read.findViewById(R.id.ll_fontView).performClick();
        // Choosing ff3 closes the font dialog and stores poppins_regular, which is displayed as
        // Poppins.
        Dialog fonts = ShadowDialog.getLatestDialog();
        fonts.findViewById(R.id.ff3).performClick();
        assertFalse(fonts.isShowing());
        assertEquals("poppins_regular", AdPrefs.getFontName("poppins_semibold"));
        assertEquals("Poppins", ((TextView) read.findViewById(R.id.tv_font_name)).getText().toString());

        // Night and day mode are stored as NightMode and DayMode and recolour the verse text; the
        // shown page is fetched again each time because its rows may have been rebound.
        read.findViewById(R.id.iv_night_mode).performClick();
        idle(100);
        assertEquals("NightMode", AdPrefs.getThemeMode("DayMode"));
        verseText = shownPage(read).getChildAt(1).findViewById(R.id.bt_chapter_content);
        assertEquals(read.getColor(R.color.nightTextColor), verseText.getCurrentTextColor());
        read.findViewById(R.id.iv_day_mode).performClick();
        idle(100);
        assertEquals("DayMode", AdPrefs.getThemeMode("DayMode"));
        verseText = shownPage(read).getChildAt(1).findViewById(R.id.bt_chapter_content);
        assertEquals(read.getColor(R.color.dayTextColor), verseText.getCurrentTextColor());

        // A newly opened reading screen must read the stored font back.
        ReadVersesActivity again = openFirstBook();
        assertEquals("Poppins", ((TextView) again.findViewById(R.id.tv_font_name)).getText().toString());
    }

    @Test
    public void readingExitDialog() {
        ReadVersesActivity read = openFirstBook();
        AdPrefs.setString("APP_LINK", "market://app");
        // Back opens an exit dialog instead of leaving. Its feedback entry opens APP_LINK, remind
        // opens RemindActivity, continue closes the dialog, and quit finishes the activity.
        read.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.ll_feedback_read).performClick();
        assertEquals("market://app", nextStarted(read).getDataString());
        exit.findViewById(R.id.ll_remind_read).performClick();
        assertEquals(RemindActivity.class.getName(), nextStarted(read).getComponent().getClassName());
        exit.findViewById(R.id.bt_continue_read).performClick();
        assertFalse(exit.isShowing());
        read.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_quit_read).performClick();
        assertTrue(read.isFinishing());
    }
}
