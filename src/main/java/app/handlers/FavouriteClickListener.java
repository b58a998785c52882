package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;
import app.db.BibleDatabase;
import util.ToastHelper;

public final class FavouriteClickListener implements View.OnClickListener {
    public final ReadVersesActivity $activity;
    public final int $book;
    public final int $chapter;
    public final int $verse;
    public final int $verseEnd;
    public final ReadVersesActivity.ChapterPagerAdapter this$0;

    /**
     * Unlike the favourite-screen listener, the adapter comes last here, after the verse range.
     */
    public FavouriteClickListener(ReadVersesActivity readVersesActivity, int i, int i2, int i3, int i4, ReadVersesActivity.ChapterPagerAdapter chapterPagerAdapter) {
        this.$activity = readVersesActivity;
        this.$book = i;
        this.$chapter = i2;
        this.$verse = i3;
        this.$verseEnd = i4;
        this.this$0 = chapterPagerAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReadVersesActivity this$0 = this.$activity;
        int i = this.$book;
        int i2 = this.$chapter;
        int i3 = this.$verse;
        int i4 = this.$verseEnd;
        ReadVersesActivity.ChapterPagerAdapter this$1 = this.this$0;
        BibleDatabase bibleDatabase = this$0.bibleDatabase;
        // Without a database no toggle happens.
        if (bibleDatabase != null) {
            bibleDatabase.toggleFavorite(i, i2, i3, i4);
        }
        // The toast is shown even when no database was available.
        ToastHelper.show(this$1.context, "Boookmark Successfully ");
    }
}
