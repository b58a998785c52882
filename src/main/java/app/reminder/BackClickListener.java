package app.reminder;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Handles a tap on the back arrow in the reminder settings screen.
 * Delegates to {@link RemindActivity#onBackPressed()}.
 */
public class BackClickListener implements View.OnClickListener {

    public final RemindActivity activity;

    public BackClickListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Routes the on-screen arrow through the activity's normal back handling, the same as the
        // system back key.
        activity.onBackPressed();
    }
}
