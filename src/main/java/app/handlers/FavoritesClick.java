/*
 * Click listener bound to one activity, with kind choosing the action. Kind 0 opens the favorites
 * screen from a MainActivity. Any other kind treats the target as a RandomVersesActivity and draws
 * a fresh random verse from its database into the chapter title and verse views.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.FavriteActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;

import java.util.List;

import base.BaseActivity;
import util.NullChecks;
import text.TextSplitter;
import app.ids.ViewIds;

public final class FavoritesClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public FavoritesClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                mainActivity.openActivity(FavriteActivity.class);
                return;
            default:
                RandomVersesActivity randomVersesActivity = (RandomVersesActivity) this.target;
                NullChecks.checkNotNullParameter(randomVersesActivity, "randomVersesActivity");
                // The random verse string is split on "==". Element 0 is used to look up the
                // chapter title and element 1 is the verse text, so the split must give at least
                // two elements. For example, a value shaped like key==text puts key into the title
                // lookup and text into txt_verses.
                List elements = TextSplitter.split(randomVersesActivity.bibleDatabase.getRandomVerse(), new String[]{"=="}, false, 0, 6);
                ((TextView) randomVersesActivity.findCachedView(ViewIds.tv_chapter_name)).setText(randomVersesActivity.bibleDatabase.getChapterTitle((String) elements.get(0)));
                ((TextView) randomVersesActivity.findCachedView(ViewIds.txt_verses)).setText((CharSequence) elements.get(1));
        }
    }
}
