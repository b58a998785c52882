/*
 * Drives the reminder settings screen under Robolectric by clicking its views, then checks three
 * things: what it wrote to the RemindMePref shared preferences, which alarms the shadow
 * AlarmManager holds, and whether AlarmReceiver is enabled in the package manager. The activity,
 * prefs and alarm fields are set up together in field initialisers, so they all refer to the same
 * activity. Helpers click a view and drain the main looper, pick a time through the latest
 * TimePickerDialog, and read the receiver's enabled state.
 */
package com.dalravik.bible.book.labibledejerusalem.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class RemindActivityTest {
    /**
     * JUnit makes a new test-class instance for each test method, so every test starts from a
     * freshly set-up activity.
     */
    private final RemindActivity activity = Robolectric.setupActivity(RemindActivity.class);
    /**
     * The assertions read keys such as hour, min, VIBRATE and weekday names straight from this
     * file, so it must be the one the activity writes to.
     */
    private final SharedPreferences prefs = activity.getSharedPreferences("RemindMePref", Context.MODE_PRIVATE);
    /**
     * This is a shadow of the real alarm service, so getScheduledAlarms reflects exactly what the
     * activity set or cancelled.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper lets work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The time dialog is opened through the time row, so this only works while that row reacts to
     * clicks; the positive button hands the chosen hour and minute to the activity.
     */
    private void pickTime(int hour, int minute) {
        click(R.id.ll_set_time);
        // getLatestDialog returns the most recently shown dialog, which is the one the click just
        // opened.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns a PackageManager COMPONENT_ENABLED_STATE constant that shows whether the activity
     * turned AlarmReceiver on or off.
     */
    private int receiverState() {
        return activity.getPackageManager().getComponentEnabledSetting(new ComponentName(activity, AlarmReceiver.class));
    }

    @Test
    public void switchDaysTimeOptionsSaveAndBack() {
        // a new user: reminders on at 20:00
        assertEquals("08:00 PM", ((TextView) activity.findViewById(R.id.tv_remind_time)).getText().toString());
        // Starting from the default on state, two toggles turn reminders off and on again, which
        // leaves exactly one alarm scheduled.
        click(R.id.sw_reminder);
        click(R.id.sw_reminder);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());
        click(R.id.sw_reminder);
        assertTrue("switching off cancels the alarm", alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
        assertFalse(prefs.getBoolean("reminderStatus", true));
        // While reminders are off the time row is dimmed to alpha 0.4; switching them back on
        // restores 1.
        assertEquals(0.4f, activity.findViewById(R.id.ll_set_time).getAlpha(), 0.01f);
        click(R.id.sw_reminder);
        assertEquals(1f, activity.findViewById(R.id.ll_set_time).getAlpha(), 0.01f);

        RecyclerView days = activity.findViewById(R.id.rv_days);
        // There is one row per weekday, and child 1 maps to the Mon key; each click flips that key
        // between selected and unSelected.
        assertEquals(7, days.getChildCount());
        days.getChildAt(1).performClick();
        assertEquals("unSelected", prefs.getString("Mon", "selected"));
        days.getChildAt(1).performClick();
        assertEquals("selected", prefs.getString("Mon", "selected"));

        // 21:30 is shown in 12-hour form as 09:30 PM.
        pickTime(21, 30);
        assertEquals("09:30 PM", ((TextView) activity.findViewById(R.id.tv_remind_time)).getText().toString());
        click(R.id.sw_vibrate);
        click(R.id.btn_save_remind);
        assertEquals("Reminder set successful", ShadowToast.getTextOfLatestToast());
        assertEquals(21, prefs.getInt("hour", 0));
        assertEquals(30, prefs.getInt("min", 0));
        assertTrue(prefs.getBoolean("VIBRATE", false));
        // Saving stores VIBRATE but no REPEAT key.
        assertFalse(prefs.contains("REPEAT"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_set_alarm).getVisibility());
        // tv_set_alarm is hidden straight after saving and reappears once 500 ms of main-looper
        // time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_set_alarm).getVisibility());
        assertFalse(alarms.getScheduledAlarms().isEmpty());

        click(R.id.iv_back_remind);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewTimeReplacesTheAlarmAndSwitchingOffCancelsIt() {
        // Off then on gives one alarm; saving a new time of 06:45 must replace it rather than add
        // a second, so the count stays 1.
        click(R.id.sw_reminder);
        click(R.id.sw_reminder);
        pickTime(6, 45);
        click(R.id.btn_save_remind);
        assertEquals(1, alarms.getScheduledAlarms().size());
        click(R.id.sw_reminder);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void saveNeedsAPickedTimeAndTakesAFullHourAndMidnight() {
        // Saving before any time is picked only shows a toast; it stores nothing and schedules
        // nothing.
        click(R.id.btn_save_remind);
        assertEquals("Select new remind time", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("hour") || prefs.contains("min"));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // 20:00 checks a zero minute and 00:15 checks a zero hour; both must be stored as given,
        // and after two saves only one alarm remains.
        pickTime(20, 0);
        click(R.id.btn_save_remind);
        assertEquals(20, prefs.getInt("hour", -1));
        assertEquals(0, prefs.getInt("min", -1));
        pickTime(0, 15);
        click(R.id.btn_save_remind);
        assertEquals("Reminder set successful", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getInt("hour", -1));
        assertEquals(15, prefs.getInt("min", -1));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
