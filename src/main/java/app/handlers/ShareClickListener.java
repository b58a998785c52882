/*
 * Click handler with the same effect as ItemClickListener. It opens RandomVersesActivity with the
 * activity's current chapter name and the chapter text fixed at construction.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final ReadVersesActivity activity;
    public final String chapterContent;
    public final ReadVersesActivity.ChapterPagerAdapter adapter;

    public ShareClickListener(ReadVersesActivity.ChapterPagerAdapter adapter, ReadVersesActivity activity, String chapterContent) {
        this.adapter = adapter;
        this.activity = activity;
        this.chapterContent = chapterContent;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built with the adapter's context while the activity starts it, and
        // chapterName is read when the click happens.
        Intent intent = new Intent(adapter.context, RandomVersesActivity.class);
        // These are the same extra keys that ItemClickListener and the kind 0 branch of
        // SpeakClickListener use.
        intent.putExtra("chapter_name", activity.chapterName);
        intent.putExtra("chapter_content", chapterContent);
        activity.startActivity(intent);
    }
}
