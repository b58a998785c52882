/*
 * Schedules the daily reminder broadcast and builds the notification it shows. scheduleAlarm finds
 * the next occurrence of hour:minute, enables the receiver component, and registers a daily
 * repeating alarm for a broadcast PendingIntent under the fixed requestCode. showNotification
 * chooses a channel from the VIBRATE flag and a set of actions from the current hour. It then
 * posts under a fixed tag and id. Both methods read flags through ReminderPrefs's static prefs,
 * which the `new ReminderPrefs(context)` call in each method sets up.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Centralises AlarmManager scheduling, notification building, and
 * BroadcastReceiver enabling for the reminder feature.
 */
public class ReminderScheduler {

    /**
     * The fixed code of every reminder PendingIntent. showNotification and
     * ReminderSwitchListener reuse it.
     */
    public static int requestCode = 100;

    /**
     * Schedules the daily reminder alarm for the given receiver class and
     * time. The alarm fires daily at the specified hour:minute, starting
     * today, or tomorrow if that time has already passed.
     */
    public static void scheduleAlarm(Context context, Class<?> receiverClass, int hour, int minute) {
        // Both calendars start at now. Only reminderTime is moved to hour:minute:00 of today, and
        // its milliseconds are kept from now.
        Calendar currentTime = Calendar.getInstance();
        Calendar reminderTime = Calendar.getInstance();
        reminderTime.set(Calendar.HOUR_OF_DAY, hour);
        reminderTime.set(Calendar.MINUTE, minute);
        reminderTime.set(Calendar.SECOND, 0);

        // getFlag is static but reads the static prefs, which only this constructor sets, so the
        // flag checks below depend on this line.
        ReminderPrefs prefs = new ReminderPrefs(context);

        // For example, at 21:15 with hour 20 and minute 0 the first trigger is 20:00 tomorrow. At
        // 19:30 it is 20:00 today.
        if (reminderTime.before(currentTime)) {
            reminderTime.add(Calendar.DATE, 1);
        }

        ComponentName receiver = new ComponentName(context, receiverClass);

        PackageManager pm = context.getPackageManager();
        // A disabled receiver component gets no broadcasts, and ReminderSwitchListener disables it
        // when reminders are switched off, so every schedule turns it back on. DONT_KILL_APP keeps
        // the running process alive during the change.
        pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // "E" in Locale.US gives "Sun" to "Sat", the same strings as ReminderPrefs.dayNames. The
        // receiver checks the day the alarm goes off, not this one.
        SimpleDateFormat dateFormat = new SimpleDateFormat("E", Locale.US);
        String todayName = dateFormat.format(currentTime.getTime());

        Intent intent = new Intent(context, receiverClass);
        // The PendingIntent below uses FLAG_UPDATE_CURRENT, so this extra replaces the one held by
        // an earlier matching PendingIntent.
        intent.putExtra("todayName", todayName);

        // The fixed code and receiver give the same PendingIntent each call, so this alarm
        // replaces the one set earlier for the receiver.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (prefs.getFlag("VIBRATE")) {
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    600000,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
        }

        // Each branch registers an inexact daily repeat from reminderTime. Because it is inexact,
        // the system may deliver it somewhat after hour:minute to batch wakeups, and RTC_WAKEUP
        // wakes the device for it.
        if (prefs.getFlag("REPEAT")) {
            alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    reminderTime.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
        } else {
            alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    reminderTime.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
        }
    }

    /**
     * Builds and posts the reminder notification for the given receiver and
     * text. Between 1 and 12 o'clock it carries a "PRAY" action, otherwise
     * "Read" and "Meditation" actions.
     */
    public static void showNotification(Context context, Class<?> receiverClass, String title, String text) {
        // Constructed here for the same reason as in scheduleAlarm: the getFlag calls below need
        // the static prefs set.
        ReminderPrefs prefs = new ReminderPrefs(context);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The tap target is receiverClass started as an activity. TaskStackBuilder adds its
        // declared parent activities beneath it, so Back leads up through them instead of leaving
        // the app.
        Intent mainActivityIntent = new Intent(context, receiverClass);

        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(receiverClass);
        stackBuilder.addNextIntent(mainActivityIntent);
        // Uses the same fixed request code as scheduleAlarm.
        PendingIntent activityPendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE);

        // No channel id is given here, and setChannelId adds it later in each branch.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        int hour = new Date().getHours();
        Log.w("sbg", "hour : " + hour);
        if (hour >= 1 && hour <= 12) {
            BitmapFactory.decodeResource(context.getResources(), R.drawable.bible_notification_banner_noti);

        } else {
            BitmapFactory.decodeResource(context.getResources(), R.drawable.bible_notification_banner_noti);
        }

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // From API 26 a channel's vibration is fixed when it is first created, so vibrating and
        // silent reminders each need their own id.
        String channelId = prefs.getFlag("VIBRATE") ? "daily_notify_vibrate" : "daily_notify";
        notification.setSmallIcon(R.drawable.icon_app);
        notification.setColor(context.getColor(R.color.dayTextColor));

        // Both action intents open SplashActivity and differ only in the notify_data extra.
        // PendingIntent matching ignores extras, so only their different request codes keep them
        // apart.
        Intent intentIndex = new Intent(context, SplashActivity.class);
        intentIndex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentIndex.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentIndex.putExtra("notify_data", "index");

        Intent intentMeditate = new Intent(context, SplashActivity.class);
        intentMeditate.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentMeditate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentMeditate.putExtra("notify_data", "maditation");

        intentIndex.getExtras().getString("notify_data");

        intentMeditate.getExtras().getString("notify_data");

        int hourAfter5PM = new Date().getHours();
        Log.w("sbg", "hour : " + hourAfter5PM);
        // getHours gives the local hour from 0 to 23. At 12:30 the hour is 12 and only "PRAY" is
        // added. At 00:30 the hour is 0, and from 13:00 it is 13 or more, so both take the else
        // branch with "Read" and "Meditation".
        if (hourAfter5PM >= 1 && hourAfter5PM <= 12) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Notificationsasa");
                // From API 26 the channel, fixed when first created, decides the vibration: two ids.
                notificationChannel.setVibrationPattern(prefs.getFlag("VIBRATE") ? new long[]{1000, 1000, 1000, 1000, 1000} : null);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notification.setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.icon_splash)
                    .setSound(notificationSound)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .addAction(
                            R.drawable.icon_not_book, "PRAY",
                            PendingIntent.getActivity(context, requestCode, intentIndex, PendingIntent.FLAG_IMMUTABLE));

            // setVibrate takes effect only below API 26. From API 26 the channel's pattern applies
            // instead.
            if (prefs.getFlag("VIBRATE")) {
                notification.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            }

            // Tapping the body opens the activityPendingIntent stack, and setAutoCancel removes
            // the notification on that tap.
            notification.setChannelId(channelId)
                    .setContentIntent(activityPendingIntent);

            Notification notificationBuilder = notification.build();

            // The fixed tag and id mean each new reminder replaces the one still shown instead of
            // adding a second.
            notificationManager.notify("daily_notify", requestCode, notificationBuilder);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Notificationsasa");
                // From API 26 the channel, fixed when first created, decides the vibration: two ids.
                notificationChannel.setVibrationPattern(prefs.getFlag("VIBRATE") ? new long[]{1000, 1000, 1000, 1000, 1000} : null);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // "Meditation" uses requestCode + 1. With the same code, getActivity would return the
            // "Read" PendingIntent, with its "index" extra, for both actions.
            notification.setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.icon_splash)
                    .setSound(notificationSound)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .addAction(R.drawable.icon_not_book, "Read",
                            PendingIntent.getActivity(context, requestCode, intentIndex, PendingIntent.FLAG_IMMUTABLE))
                    .addAction(R.drawable.icon_noti_spea, "Meditation",
                            PendingIntent.getActivity(context, requestCode + 1, intentMeditate, PendingIntent.FLAG_IMMUTABLE));

            if (prefs.getFlag("VIBRATE")) {
                notification.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            }

            notification.setChannelId(channelId)
                    .setContentIntent(activityPendingIntent);

            Notification notificationBuilder = notification.build();

            // Same tag and id as the morning branch, so a reminder from either branch replaces one
            // from the other.
            notificationManager.notify("daily_notify", requestCode, notificationBuilder);
        }
    }
}
