package app.reminder;

import android.widget.CompoundButton;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Handles state changes on the "Snooze" feature toggle.
 *
 * <p>Stores the new value in {@link RemindActivity#snoozeEnabled} and mirrors
 * it to {@code snoozeCheck}. Persisted to prefs on Save via
 * {@link SaveClickListener}.
 */
public class SnoozeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final RemindActivity activity;

    public SnoozeSwitchListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Held in memory until Save writes it under "SNOOZE".
        activity.snoozeEnabled = isChecked;
        // setChecked notifies only on a real state change, so mirroring an equal value does not
        // re-enter.
        activity.snoozeCheck.setChecked(isChecked);
    }
}
