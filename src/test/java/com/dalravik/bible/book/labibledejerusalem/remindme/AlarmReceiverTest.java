/*
 * Drives the daily reminder under Robolectric. ReminderScheduler sets an alarm, the shadow alarm
 * manager fires it at once, and the receiver posts, or does not post, a notification tagged
 * daily_notify with ReminderScheduler.requestCode. The local hour is controlled by changing the
 * default time zone instead of the clock, which chooses the hour and weekday the receiver sees.
 * ReminderPrefs settings decide the selected weekdays, vibration, and whether reminders are on at
 * all.
 */
package com.dalravik.bible.book.labibledejerusalem.remindme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.reminder.ReminderPrefs;
import app.reminder.ReminderScheduler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications = shadowOf(context.getSystemService(NotificationManager.class));
    /**
     * The zone in force when the test object is built. It is restored after each test because the
     * tests change the JVM-wide default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Schedules the alarm as the app does and fires it at the given local hour (what the actions
     * depend on); returns the notification it posted, or null.
     */
    private Notification fire(Class<?> receiver, int hour) {
        ShadowAlarmManager.reset(); // also resets the default time zone
        // Removes notifications from earlier fires, so the lookup below can only find this one.
        context.getSystemService(NotificationManager.class).cancelAll();
        TimeZone.setDefault(zoneAt(hour));
        // The scheduled time is not under test: the alarm is fired at once, and the zone set above
        // decides the hour the receiver sees.
        ReminderScheduler.scheduleAlarm(context, receiver, 7, 14);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling lets work the receiver posted to the main looper finish before the notification
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return notifications.getNotification("daily_notify", ReminderScheduler.requestCode);
    }

    /** A time zone in which the local hour is now the given one. */
    private static TimeZone zoneAt(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Example: at 15 UTC with hour 20, (20 - 15 + 36) % 24 - 12 = 5, so the zone is UTC+5 and
        // local time is 20. Adding 36 keeps the sum positive, and subtracting 12 keeps the offset
        // between -12 and +11 hours.
        return new SimpleTimeZone(((hour - utcHour + 36) % 24 - 12) * 3600000, "test");
    }

    @Test
    public void alarmPostsTheReminderOnSelectedDaysWhileRemindersAreOn() {
        // The instance is created before the static ReminderPrefs.editor and setFlag are used.
        new ReminderPrefs(context);
        // The weekday key is formatted in the same zone that fire() will use, so it names the day
        // the receiver sees at hour 20.
        SimpleDateFormat dayName = new SimpleDateFormat("E", Locale.US);
        dayName.setTimeZone(zoneAt(20));
        String today = dayName.format(new Date());
        ReminderPrefs.editor.putString(today, "unSelected").commit();
        assertNull("deselected day", fire(AlarmReceiver.class, 20));

        ReminderPrefs.editor.putString(today, "selected").commit();
        ReminderPrefs.setFlag("VIBRATE", true);
        // The second receiver class also posts the reminder, here with vibration chosen.
        Notification posted = fire(AlarmReceiverHanderByDeveloper.class, 20);
        assertNotNull(posted);
        assertEquals("Take a moment with today's verses.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Shows the vibrate channel was created with a vibration pattern of five entries.
        assertEquals(5, context.getSystemService(NotificationManager.class).getNotificationChannel("daily_notify_vibrate").getVibrationPattern().length);
        // cancelAll in fire() means this is the only notification present.
        assertEquals(1, notifications.getAllNotifications().size());

        // reminderStatus false stops the reminder even though today is still selected.
        ReminderPrefs.editor.putBoolean("reminderStatus", false).commit();
        assertNull("reminders off", fire(AlarmReceiver.class, 20));
    }

    @Test
    public void theAlarmChecksTheDayItGoesOffOn() {
        new ReminderPrefs(context);
        TimeZone.setDefault(zoneAt(23));
        // The formatter uses the default zone just set, so the key is the weekday at local hour
        // 23.
        ReminderPrefs.editor.putString(new SimpleDateFormat("E", Locale.US).format(new Date()), "unSelected").commit();
        ReminderScheduler.scheduleAlarm(context, AlarmReceiver.class, 10, 30);
        TimeZone.setDefault(zoneAt(1)); // the alarm goes off on another (selected) day
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(notifications.getNotification("daily_notify", ReminderScheduler.requestCode));
    }

    /**
     * Alternating false, true, false checks that each fire follows the current flag rather than a
     * channel left by an earlier fire. The channel is looked up by the id the notification names.
     */
    @Test
    public void eachReminderVibratesExactlyWhenVibrateIsChosen() {
        new ReminderPrefs(context);
        for (boolean vibrate : new boolean[]{false, true, false}) {
            ReminderPrefs.setFlag("VIBRATE", vibrate);
            String channel = fire(AlarmReceiver.class, 20).getChannelId();
            assertEquals(vibrate, context.getSystemService(NotificationManager.class).getNotificationChannel(channel).shouldVibrate());
        }
    }

    @Test
    public void theHourDecidesTheActions() {
        // The receiver chooses the actions from the local hour: hour 9 gives one action and hour 0
        // gives two.
        Notification morning = fire(AlarmReceiver.class, 9);
        assertEquals(1, morning.actions.length);
        assertEquals("PRAY", morning.actions[0].title.toString());

        Notification night = fire(AlarmReceiver.class, 0);
        assertEquals(2, night.actions.length);
        assertEquals("Read", night.actions[0].title.toString());
        assertEquals("Meditation", night.actions[1].title.toString());
        // The Meditation action's PendingIntent carries notify_data, read back through the
        // shadow's saved intent.
        assertEquals("maditation", shadowOf(night.actions[1].actionIntent).getSavedIntent().getStringExtra("notify_data"));
    }
}
