package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.CompoundButton;

import com.dalravik.bible.book.labibledejerusalem.remindme.AlarmReceiver;
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;

import java.util.Objects;

/**
 * Handles state changes on the "Remind me" master toggle in the
 * reminder screen.
 *
 * <ul>
 *   <li><b>Checked</b> — persists {@code reminderStatus = true}, calls
 *       {@link ReminderScheduler#scheduleAlarm(Context, Class, int, int)}
 *       to start the daily alarm, and restores the time row to full opacity.</li>
 *   <li><b>Unchecked</b> — persists {@code reminderStatus = false},
 *       disables {@link AlarmReceiver} in the {@link PackageManager}, cancels
 *       the pending alarm intent, and dims the time row.</li>
 * </ul>
 */
public class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final RemindActivity activity;

    public ReminderSwitchListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fails fast with NullPointerException if the activity has not created reminderPrefs yet.
        Objects.requireNonNull(activity.reminderPrefs);
        // The status is committed before scheduling or cancelling, so TimePickerClickListener's
        // isReminderEnabled check sees it at once.
        activity.reminderPrefs.editor.putBoolean("reminderStatus", isChecked);
        activity.reminderPrefs.editor.commit();
        if (isChecked) {
            Log.d(activity.reminderTag, "onCheckedChanged: true");
            // Schedules with the stored time, or 20:00 if none has been saved.
            ReminderScheduler.scheduleAlarm(activity, AlarmReceiver.class, activity.reminderPrefs.getHour(), activity.reminderPrefs.getMinute());
            activity.setTimeLayout.setAlpha(1);
        } else {
            Log.d(activity.reminderTag, "onCheckedChanged: false");
            ComponentName receiver = new ComponentName(activity, AlarmReceiver.class);
            PackageManager pm = activity.getPackageManager();

            // With the receiver disabled, alarm broadcasts are not delivered even if an alarm is
            // still registered.
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            Intent intent1 = new Intent(activity, AlarmReceiver.class);
            // cancel only matches a PendingIntent built with the same request code and intent.
            // This uses the fixed code scheduleAlarm sets every alarm under.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, ReminderScheduler.requestCode, intent1, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
            // The time row is dimmed to 40% opacity while reminders are off.
            activity.setTimeLayout.setAlpha((float) 0.4);
        }
    }
}
