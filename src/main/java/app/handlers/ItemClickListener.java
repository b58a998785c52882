package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final ReadVersesActivity $activity;
    public final String $chapter_content;
    public final ReadVersesActivity.ChapterPagerAdapter this$0;

    public ItemClickListener(ReadVersesActivity.ChapterPagerAdapter chapterPagerAdapter, ReadVersesActivity readVersesActivity, String str) {
        this.this$0 = chapterPagerAdapter;
        this.$activity = readVersesActivity;
        this.$chapter_content = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReadVersesActivity.ChapterPagerAdapter this$0 = this.this$0;
        ReadVersesActivity this$1 = this.$activity;
        String chapter_content = this.$chapter_content;
        // The intent is built with the adapter's context but started from the activity.
        // chapterName is read at click time, not at construction.
        Intent intent = new Intent(this$0.context, RandomVersesActivity.class);
        // These are the same extra keys that ShareClickListener and the id 0 branch of
        // SpeakClickListener use.
        intent.putExtra("chapter_name", this$1.chapterName);
        intent.putExtra("chapter_content", chapter_content);
        this$1.startActivity(intent);
    }
}
