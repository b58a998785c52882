package app.reminder;

import android.app.TimePickerDialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Opens a {@link TimePickerDialog} when the user taps the reminder-time row.
 * Only active if reminders are enabled; the time-picker result is handled by
 * {@link TimeSetListener}.
 */
public class TimePickerClickListener implements View.OnClickListener {

    public final RemindActivity activity;

    public TimePickerClickListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while reminders are off. A fresh install counts as on, so the picker opens.
        if (activity.reminderPrefs.isReminderEnabled()) {
            int hour = activity.reminderPrefs.getHour();
            int minute = activity.reminderPrefs.getMinute();

            // No parent is passed because the dialog attaches the header itself as its title view.
            View customHeader = activity.getLayoutInflater().inflate(R.layout.timepicker_header, null);
            TimePickerDialog tpd = new TimePickerDialog(activity,
                    R.style.DialogTheme,
                    new TimeSetListener(activity),
                    hour,
                    minute,
                    false);
            tpd.setCustomTitle(customHeader);
            tpd.show();
        }
    }
}
