/*
 * Each click ignores the tapped view and makes the same call on the IndexActivity fixed at
 * construction. One instance can therefore serve any number of views on that screen.
 */
package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;

import util.NullChecks;

/**
 * Back-button handler on IndexActivity that moves to MainActivity through the activity's
 * openActivity helper.
 */
public final class NavigateToMainClickListener implements View.OnClickListener {
    public NavigateToMainClickListener(IndexActivity indexActivity) {
        this.activity = indexActivity;
    }

    public final IndexActivity activity;

    @Override
    public final void onClick(View view) {
       NullChecks.checkNotNullParameter(activity, "activity");
        activity.openActivity(MainActivity.class);
    }
}
