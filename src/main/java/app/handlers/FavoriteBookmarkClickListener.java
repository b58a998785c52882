package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;
import app.db.BibleDatabase;

public final class FavoriteBookmarkClickListener implements View.OnClickListener {
    public final FavriteActivity $activity;
    public final int $book;
    public final int $chapter;
    public final int $verse;
    public final int $verseEnd;

    /**
     * The verse range is bound when the listener is created, so every click passes the same book,
     * chapter, verse and verseEnd.
     */
    public FavoriteBookmarkClickListener(FavriteActivity favriteActivity, int i, int i2, int i3, int i4) {
        this.$activity = favriteActivity;
        this.$book = i;
        this.$chapter = i2;
        this.$verse = i3;
        this.$verseEnd = i4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FavriteActivity this$0 = this.$activity;
        int i = this.$book;
        int i2 = this.$chapter;
        int i3 = this.$verse;
        int i4 = this.$verseEnd;
        BibleDatabase bibleDatabase = this$0.bibleDatabase;
        // Without a database the click does nothing. Arguments go in the order book, chapter,
        // verse, verseEnd.
        if (bibleDatabase != null) {
            bibleDatabase.toggleFavorite(i, i2, i3, i4);
        }
    }
}
