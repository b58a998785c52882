package app.reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Called by the Android system after the user confirms a time in the
 * {@link android.app.TimePickerDialog}.
 *
 * <p>Stores the chosen hour and minute in {@link RemindActivity#pickedHour}
 * and {@link RemindActivity#pickedMinute} respectively, then formats and
 * displays the time string via {@link RemindActivity#formatTime(int, int)}.
 */
public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final RemindActivity activity;

    public TimeSetListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // The picker gives hour as 0 to 23 even in 12-hour mode. Nothing is stored until Save.
        activity.pickedHour = hour;
        activity.pickedMinute = minute;
        activity.reminderTimeDesc.setText(activity.formatTime(hour, minute));
    }
}
