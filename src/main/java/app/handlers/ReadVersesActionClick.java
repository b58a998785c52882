package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import checks.NullChecks;

/**
 * Opens the action menu of the activity passed in at construction, on every click.
 */
public final class ReadVersesActionClick implements View.OnClickListener {
    public final ReadVersesActivity activity;

    public ReadVersesActionClick(ReadVersesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ReadVersesActivity this$0 = this.activity;
        int readZero = ReadVersesActivity.ZERO;
        NullChecks.checkNotNullParameter((Object) this$0, "this$0");
        this$0.showActionMenu();
    }
}
