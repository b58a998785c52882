package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;

import base.BaseActivity;
import util.NullChecks;

/**
 * Shares the app from the MainActivity given at construction. This has the same effect as
 * SwipeMenuClick kind 0.
 */
public final class MainActionClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainActionClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullParameter(activity, "activity");
        BaseActivity.shareApp(activity);
    }
}
