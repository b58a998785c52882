/*
 * Click handler that toggles the favourite state of one verse range, given by book, chapter, verse
 * and verseEnd, in the activity's database.
 */
package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;
import app.db.BibleDatabase;

public final class FavoriteBookmarkClickListener implements View.OnClickListener {
    public final FavriteActivity activity;
    public final int book;
    public final int chapter;
    public final int verse;
    public final int verseEnd;

    public FavoriteBookmarkClickListener(FavriteActivity activity, int book, int chapter, int verse, int verseEnd) {
        this.activity = activity;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.verseEnd = verseEnd;
    }

    @Override
    public final void onClick(View view) {
        // The database is read from the activity at click time, and a null one makes the click do
        // nothing.
        BibleDatabase bibleDatabase = activity.bibleDatabase;
        if (bibleDatabase != null) {
            bibleDatabase.toggleFavorite(book, chapter, verse, verseEnd);
        }
    }
}
