package app.reminder;

import android.widget.CompoundButton;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Handles state changes on the "Vibrate" feature toggle.
 *
 * <p>Stores the new value in {@link RemindActivity#vibrateEnabled} and mirrors
 * it to {@code vibrateCheck}. Persisted to prefs on Save via
 * {@link SaveClickListener}.
 */
public class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final RemindActivity activity;

    public VibrateSwitchListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Held in memory until Save writes it under "VIBRATE".
        activity.vibrateEnabled = isChecked;
        // setChecked notifies only on a real state change, so mirroring an equal value does not
        // re-enter.
        activity.vibrateCheck.setChecked(isChecked);
    }
}
