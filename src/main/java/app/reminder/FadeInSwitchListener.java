package app.reminder;

import android.widget.CompoundButton;

import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

/**
 * Handles state changes on the "Fade In" feature toggle.
 *
 * <p>Stores the new value in {@link RemindActivity#fadeInEnabled} and mirrors
 * it to {@code fadeInCheck}. Persisted to prefs on Save via
 * {@link SaveClickListener}.
 */
public class FadeInSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final RemindActivity activity;

    public FadeInSwitchListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Held in memory until Save writes it under "FADE_IN".
        activity.fadeInEnabled = isChecked;
        // setChecked notifies only on a real state change, so mirroring an equal value does not
        // re-enter.
        activity.fadeInCheck.setChecked(isChecked);
    }
}
