package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

/**
 * Opens the reminder screen through the activity's openActivity, using the activity given at
 * construction.
 */
public final class ReadVersesRemindClick implements View.OnClickListener {
    public final ReadVersesActivity activity;

    public ReadVersesRemindClick(ReadVersesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullParameter(activity, "activity");
        activity.openActivity(RemindActivity.class);
    }
}
