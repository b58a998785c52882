package app.reminder;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.remindme.AlarmReceiver;
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

import java.util.Objects;

import util.ToastHelper;

/**
 * Handles taps on the "Save" button in {@link RemindActivity}.
 *
 * <p>The listener:
 * <ol>
 *   <li>Persists each boolean flag (repeat, fade-in, snooze, vibrate)
 *       whose toggle value is not null.</li>
 *   <li>If a time was picked in this visit, writes {@code hour}
 *       and {@code min} into {@link ReminderPrefs#editor}, re-schedules the
 *       alarm via {@link ReminderScheduler#scheduleAlarm}, shows a
 *       "Reminder set successful" toast and briefly hides the
 *       {@code setAlarmText} view.</li>
 *   <li>Otherwise shows a toast prompting the user to choose a time.</li>
 * </ol>
 */
public class SaveClickListener implements View.OnClickListener {

    public final RemindActivity activity;

    public SaveClickListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // null means this toggle was not touched in this session, so the stored flag is left as it
        // is.
        if (activity.repeatEnabled != null) {
            activity.reminderPrefs.setFlag("REPEAT", activity.repeatEnabled);
        }
        if (activity.fadeInEnabled != null) {
            activity.reminderPrefs.setFlag("FADE_IN", activity.fadeInEnabled);
        }
        if (activity.snoozeEnabled != null) {
            activity.reminderPrefs.setFlag("SNOOZE", activity.snoozeEnabled);
        }
        if (activity.vibrateEnabled != null) {
            activity.reminderPrefs.setFlag("VIBRATE", activity.vibrateEnabled);
        }
        // pickedHour and pickedMinute are set by TimeSetListener, and
        // stay -1 until a time is picked, which falls through to the "Select new remind time" toast.
        if (activity.pickedHour != -1 && activity.pickedMinute != -1) {
            Objects.requireNonNull(activity.reminderPrefs);
            // Hour and minute are committed before scheduleAlarm so getHour and getMinute read the
            // new values.
            activity.reminderPrefs.editor.putInt("hour", activity.pickedHour);
            activity.reminderPrefs.editor.commit();

            Objects.requireNonNull(activity.reminderPrefs);
            activity.reminderPrefs.editor.putInt("min", activity.pickedMinute);
            activity.reminderPrefs.editor.commit();

            Log.w("devuser", activity.pickedHour + "");
            Log.w("devuser", activity.pickedMinute + "");
            ReminderScheduler.scheduleAlarm(activity, AlarmReceiver.class, activity.reminderPrefs.getHour(), activity.reminderPrefs.getMinute());
            ToastHelper.show(activity.getApplicationContext(), "Reminder set successful");
            activity.setAlarmText.setVisibility(View.GONE);
            // onClick runs on the UI thread, so this Handler posts back to the main looper. The
            // label returns after 500 ms.
            Handler handler = new Handler();
            // Show the label again after a short delay
            handler.postDelayed(new Runnable() {
                public void run() {
                    activity.setAlarmText.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else {
            ToastHelper.show(activity.getApplicationContext(), "Select new remind time");
        }
    }
}
