package app.reminder;

import android.graphics.Color;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.R;

/**
 * Handles clicks on the day selector cells in the reminder screen.
 * Toggles the "selected"/"unSelected" state for the tapped day,
 * persists that state to {@link ReminderPrefs#editor}, and
 * immediately updates the cell's background drawable and text colour.
 */
public class DayClickListener implements View.OnClickListener {

    public final DayAdapter adapter;
    public final int position;
    public final DayAdapter.DayViewHolder holder;

    public DayClickListener(DayAdapter adapter, int position, DayAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Day names double as SharedPreferences keys. A day never stored reads as "selected", so
        // every day starts out selected.
        String day = adapter.dayNames[position];
        String status = ReminderPrefs.prefs.getString(day, "selected");

        // Same mapping as DayAdapter.onBindViewHolder: "selected" shows rounded_xml with gold
        // text, any other value shows selected_rounded_xml with white text.
        if (status.equals("selected")) {
            // Deselect this day
            ReminderPrefs.editor.putString(adapter.dayNames[position], "unSelected");
            // commit writes synchronously, so a rebind straight after sees the new state.
            ReminderPrefs.editor.commit();
            holder.background.setBackgroundResource(R.drawable.selected_rounded_xml);
            holder.dayName.setTextColor(adapter.context.getColor(R.color.white));
        } else {
            // Select this day
            ReminderPrefs.editor.putString(adapter.dayNames[position], "selected");
            ReminderPrefs.editor.commit();
            holder.background.setBackgroundResource(R.drawable.rounded_xml);
            holder.dayName.setTextColor(Color.parseColor("#D4AF37"));
        }
    }
}
