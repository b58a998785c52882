/*
 * Click handler on the verse reading screen. It toggles the favourite state of a verse range in
 * the activity's database and then shows a confirmation toast using the pager adapter's context.
 */
package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;
import app.db.BibleDatabase;
import util.ToastHelper;

public final class FavouriteClickListener implements View.OnClickListener {
    public final ReadVersesActivity activity;
    public final int book;
    public final int chapter;
    public final int verse;
    public final int verseEnd;
    public final ReadVersesActivity.ChapterPagerAdapter adapter;

    public FavouriteClickListener(ReadVersesActivity activity, int book, int chapter, int verse, int verseEnd, ReadVersesActivity.ChapterPagerAdapter adapter) {
        this.activity = activity;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.verseEnd = verseEnd;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        BibleDatabase bibleDatabase = activity.bibleDatabase;
        if (bibleDatabase != null) {
            bibleDatabase.toggleFavorite(book, chapter, verse, verseEnd);
        }
        // The toast follows the null check, so it appears even when no database is present and
        // nothing was toggled.
        ToastHelper.show(adapter.context, "Boookmark Successfully ");
    }
}
