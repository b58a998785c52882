/*
 * Click handler that moves the activity's ViewPager one page forward with a smooth scroll.
 */
package app.handlers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;
import app.ids.ViewIds;

public final class ReadVersesNextPageClick implements View.OnClickListener {
    public final ReadVersesActivity activity;

    public ReadVersesNextPageClick(ReadVersesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The target is the current index plus one. On the last page, ViewPager clamps the index
        // to the final item, so the click causes no move.
        NullChecks.checkNotNullParameter(activity, "activity");
        ((ViewPager) activity.findCachedView(ViewIds.viewPager)).setCurrentItem(((ViewPager) activity.findCachedView(ViewIds.viewPager)).getCurrentItem() + 1, true);
    }
}
