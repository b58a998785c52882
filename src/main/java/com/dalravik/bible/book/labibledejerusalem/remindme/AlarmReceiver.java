package com.dalravik.bible.book.labibledejerusalem.remindme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.SplashActivity;

import app.reminder.ReminderPrefs;
import app.reminder.ReminderScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receives the daily reminder alarm that ReminderScheduler.scheduleAlarm sets, and posts the
 * reminder notification while reminders are on and the alarm's day is one the user kept selected
 * on the reminder screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderPrefs reminderPrefs = new ReminderPrefs(context);
        // "Sun" to "Sat", the keys DayClickListener stores each day's state under. A day never
        // stored counts as selected. The day is the one the alarm goes off on.
        String todayName = new SimpleDateFormat("E", Locale.US).format(new Date());
        if (reminderPrefs.isReminderEnabled()
                && ReminderPrefs.prefs.getString(todayName, "selected").equals("selected")) {
            // The notification opens the app from its launcher screen.
            ReminderScheduler.showNotification(context, SplashActivity.class,
                    context.getString(R.string.app_name), "Take a moment with today's verses.");
        }
    }
}
