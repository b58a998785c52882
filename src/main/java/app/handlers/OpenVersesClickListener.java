/*
 * Opens RandomVersesActivity to show favourite verses. The text captured at construction goes into
 * the chapter_content extra, and the chapter_name extra is always the literal My Favourite. The
 * intent is built on MyAppApp's application context but started from the FavriteActivity, so the
 * new screen joins that activity's task.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;

import util.NullChecks;

public final class OpenVersesClickListener implements View.OnClickListener {
    public OpenVersesClickListener(String str, FavriteActivity favriteActivity) {
        this.chapterContent = str;
        this.activity = favriteActivity;
    }

    public final String chapterContent;
    public final FavriteActivity activity;

    @Override
    public final void onClick(View view) {
        NullChecks.checkNotNullParameter(chapterContent, "chapterContent");
        NullChecks.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(MyAppApp.appContext, RandomVersesActivity.class);
        intent.putExtra("chapter_name", "My Favourite");
        intent.putExtra("chapter_content", chapterContent);
        activity.startActivity(intent);
    }
}
