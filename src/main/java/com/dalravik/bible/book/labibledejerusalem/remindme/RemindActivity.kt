/*
 * Shows the saved reminder settings and wires each control to a listener from app.reminder that
 * records the user's changes in this activity's public fields. onCreate binds the views first,
 * then sets each switch and the time text from ReminderPrefs, and only then attaches the
 * listeners, so setting the initial state fires none of them. The picked time and the four option
 * flags use -1 and null to mean untouched, so a listener can tell a change made in this visit from
 * the saved value. The day grid gets as many columns as there are day names.
 */
package com.dalravik.bible.book.labibledejerusalem.remindme

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import com.dalravik.bible.book.labibledejerusalem.R

import app.reminder.BackClickListener
import app.reminder.DayAdapter
import app.reminder.FadeInSwitchListener
import app.reminder.ReminderPrefs
import app.reminder.ReminderSwitchListener
import app.reminder.RepeatSwitchListener
import app.reminder.SaveClickListener
import app.reminder.SnoozeSwitchListener
import app.reminder.TimePickerClickListener
import app.reminder.VibrateSwitchListener

import java.util.Locale

/**
 * The reminder screen: reminder on and off, the time, the seven days and the four option
 * switches. The app.reminder listeners read and write the fields below; Save stores them.
 */
public class RemindActivity : BaseActivity() {
    @JvmField
    public val reminderTag: String = "RemindActivity"
    @JvmField
    public var reminderPrefs: ReminderPrefs? = null

    /** The picked hour and minute; -1 until a time is picked in this visit. */
    @JvmField
    public var pickedHour: Int = -1
    @JvmField
    public var pickedMinute: Int = -1

    /** null until the matching switch is touched in this visit. */
    @JvmField
    public var repeatEnabled: Boolean? = null
    @JvmField
    public var fadeInEnabled: Boolean? = null
    @JvmField
    public var snoozeEnabled: Boolean? = null
    @JvmField
    public var vibrateEnabled: Boolean? = null

    /**
     * Bound in onCreate before any listener is attached; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var repeatCheck: CompoundButton
    public lateinit var fadeInCheck: CompoundButton
    public lateinit var snoozeCheck: CompoundButton
    public lateinit var vibrateCheck: CompoundButton
    public lateinit var setTimeLayout: View
    public lateinit var setAlarmText: View
    public lateinit var reminderTimeDesc: TextView

    /** 20:05 -> "08:05 PM", the 12-hour form the time picker uses. */
    public fun formatTime(hour: Int, minute: Int): String {
        // hour % 12 is 0 for both 0 and 12, which the clock shows as 12: 0 becomes 12 AM, 12
        // becomes 12 PM and 13 becomes 1 PM.
        val hour12 = if (hour % 12 == 0) 12 else hour % 12
        // Locale.US keeps the digits Western whatever the device locale; the AM and PM markers are
        // literal text.
        return String.format(Locale.US, "%02d:%02d %s", hour12, minute, if (hour < 12) "AM" else "PM")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUnderLineStatusBar()
        setContentView(R.layout.activity_remind)
        val prefs = ReminderPrefs(this)
        reminderPrefs = prefs

        setTimeLayout = findViewById(R.id.ll_set_time)
        setAlarmText = findViewById(R.id.tv_set_alarm)
        reminderTimeDesc = findViewById(R.id.tv_remind_time)
        repeatCheck = findViewById(R.id.sw_repeat)
        fadeInCheck = findViewById(R.id.sw_fade_in)
        snoozeCheck = findViewById(R.id.sw_snooze)
        vibrateCheck = findViewById(R.id.sw_vibrate)

        // The saved state is shown before the listeners are set, so opening the screen schedules
        // and stores nothing.
        val reminderCheck: CompoundButton = findViewById(R.id.sw_reminder)
        reminderCheck.isChecked = prefs.isReminderEnabled()
        // An alpha of 0.4 dims the time row while reminders are off, but the row's click listener
        // is still attached below.
        setTimeLayout.alpha = if (prefs.isReminderEnabled()) 1f else 0.4f
        reminderTimeDesc.text = formatTime(prefs.getHour(), prefs.getMinute())
        repeatCheck.isChecked = ReminderPrefs.getFlag("REPEAT")
        fadeInCheck.isChecked = ReminderPrefs.getFlag("FADE_IN")
        snoozeCheck.isChecked = ReminderPrefs.getFlag("SNOOZE")
        vibrateCheck.isChecked = ReminderPrefs.getFlag("VIBRATE")

        // Each listener is given this activity and works through its public fields and views.
        reminderCheck.setOnCheckedChangeListener(ReminderSwitchListener(this))
        setTimeLayout.setOnClickListener(TimePickerClickListener(this))
        repeatCheck.setOnCheckedChangeListener(RepeatSwitchListener(this))
        fadeInCheck.setOnCheckedChangeListener(FadeInSwitchListener(this))
        snoozeCheck.setOnCheckedChangeListener(SnoozeSwitchListener(this))
        vibrateCheck.setOnCheckedChangeListener(VibrateSwitchListener(this))

        val days: RecyclerView = findViewById(R.id.rv_days)
        // The column count comes from the same list the adapter is built from.
        days.layoutManager = GridLayoutManager(this, ReminderPrefs.dayNames.size)
        days.adapter = DayAdapter(ReminderPrefs.dayNames, this)

        // Save and back each get their own listener, which holds this activity.
        findViewById<Button>(R.id.btn_save_remind).setOnClickListener(SaveClickListener(this))
        findViewById<ImageView>(R.id.iv_back_remind).setOnClickListener(BackClickListener(this))
    }
}
