package app.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;
import app.ids.ViewIds;

/**
 * Moves the pager forward one page with smooth scrolling. ViewPager clamps the index, so a click
 * on the last page leaves it there.
 */
public final class ReadVersesNextPageClick implements View.OnClickListener {
    public final ReadVersesActivity activity;

    public ReadVersesNextPageClick(ReadVersesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ReadVersesActivity this$0 = this.activity;
        int readZero = ReadVersesActivity.DEFAULT_PAGE;
        NullChecks.checkNotNullParameter((Object) this$0, "this$0");
        ((ViewPager) this$0.findCachedView(ViewIds.viewPager)).setCurrentItem(((ViewPager) this$0.findCachedView(ViewIds.viewPager)).getCurrentItem() + 1, true);
    }
}
