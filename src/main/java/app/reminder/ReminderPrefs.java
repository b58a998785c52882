package app.reminder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Centralises all read/write access to the {@code RemindMePref} SharedPreferences
 * file used by the reminder feature.
 *
 * <p>Two types of values are stored here:
 * <ul>
 *   <li><b>Boolean flags</b> (vibrate, repeat, fade-in, snooze) — read via
 *       {@link #getFlag(String)} and written via {@link #setFlag(String, Boolean)}
 *       which are both {@code static} so callers do not need an instance reference.</li>
 *   <li><b>Reminder settings</b> — hour and minute stored as ints under
 *       {@code hour} and {@code min}, and the on/off state under {@code reminderStatus}.</li>
 * </ul>
 *
 * <p>Two static arrays describe the days of the week used by {@link DayAdapter}:
 * <ul>
 *   <li>{@link #dayNames} — 3-letter abbreviations used as SharedPreferences keys.</li>
 *   <li>{@link #dayInitials} — single-character labels displayed in the UI.</li>
 * </ul>
 */
public class ReminderPrefs {
    /**
     * Static fields are set only by the constructor. Static getFlag, setFlag or editor use before
     * the first instance exists finds them null.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static String dayNames[] = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    public static String dayInitials[] = {"S", "M", "T", "W", "T", "F", "S"};

    /**
     * Each new instance reopens "RemindMePref" and replaces the shared editor for all callers.
     */
    public ReminderPrefs(Context context) {
        prefs = context.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static Boolean getFlag(String flag) {
        // A flag that was never written reads as false.
        return prefs.getBoolean(flag, false);
    }

    public static void setFlag(String flag, Boolean value) {
        editor.putBoolean(flag, value);
        editor.commit();
    }

    public boolean isReminderEnabled() {
        // Reminders count as on until "reminderStatus" is first written.
        return prefs.getBoolean("reminderStatus", true);
    }

    public int getHour() {
        // With nothing stored, the reminder time is 20:00.
        return prefs.getInt("hour", 20);
    }

    public int getMinute() {
        return prefs.getInt("min", 0);
    }

}
