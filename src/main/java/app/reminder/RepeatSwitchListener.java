package app.reminder;

import android.widget.CompoundButton;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Handles state changes on the "Repeat" feature toggle in the reminder
 * settings screen.
 *
 * <p>Sets {@link RemindActivity#repeatEnabled} and mirrors the new value to
 * {@code repeatCheck}. The value is only written back to SharedPreferences
 * when the user taps Save, via {@link SaveClickListener}.
 */
public class RepeatSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final RemindActivity activity;

    public RepeatSwitchListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Held only in memory until Save writes it under "REPEAT".
        activity.repeatEnabled = isChecked;
        // setChecked notifies listeners only when the state changes, so mirroring an equal value
        // does not call back here.
        activity.repeatCheck.setChecked(isChecked);
    }
}
