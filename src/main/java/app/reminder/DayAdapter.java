/*
 * Lists the days of the week as tappable cells in a RecyclerView, one cell for each entry of the
 * dayNames array it is given. Each bind reads that day's stored status from ReminderPrefs, styles
 * the cell to match, and attaches a DayClickListener that toggles and saves the status.
 * ReminderPrefs must be constructed before the first bind so that its static prefs is set.
 */
package app.reminder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.R;

public class DayAdapter extends RecyclerView.Adapter {
    public String[] dayNames;
    public Context context;


    public DayAdapter(String[] dayNames, Context context) {
        this.dayNames = dayNames;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dayNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_adapter, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;

        // The position indexes the static seven-entry ReminderPrefs arrays, so the array passed in
        // must have at most seven entries. A day with no stored value counts as "selected", so on
        // first use every day starts selected.
        String dayPref = ReminderPrefs.dayNames[position];
        String status = ReminderPrefs.prefs.getString(dayPref, "selected");

        if (status.equals("selected")) {
            // These drawable and colour pairs match the ones DayClickListener sets, so a cell
            // looks the same after a tap as after a rebind.
            dayViewHolder.background.setBackgroundResource(R.drawable.rounded_xml);
            dayViewHolder.dayName.setTextColor(Color.parseColor("#D4AF37"));
        } else {
            dayViewHolder.background.setBackgroundResource(R.drawable.selected_rounded_xml);
            dayViewHolder.dayName.setTextColor(context.getColor(R.color.white));
        }
        dayViewHolder.dayName.setText(ReminderPrefs.dayInitials[position]);

        // Each bind attaches a new listener that holds this position and holder, which replaces
        // the previous one when a recycled holder is bound again.
        dayViewHolder.background.setOnClickListener(new DayClickListener(this, position, dayViewHolder));

    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout background;
        public TextView dayName;

        public DayViewHolder(View v) {
            super(v);
            background = v.findViewById(R.id.rl_background);
            dayName = (TextView) v.findViewById(R.id.tv_day_name);
        }

    }

}
