package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The reading screen's chapter indicator: entry i stands for page i + 1 (chapter i + 2); the entry
 * of the page on screen is highlighted, and a tap hands the entry to the listener.
 */
class IndicatorAdapter(
    val context: Context,
    val pageIndexes: ArrayList<Int>,
    val listener: IndicatorListener,
    var currentPosition: Int
) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

    interface IndicatorListener {
        fun onIndicatorClick(position: Int)
    }

    class IndicatorViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun getItemCount(): Int = pageIndexes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val label = TextView(context)
        label.gravity = Gravity.CENTER
        label.setPadding(24, 8, 24, 8)
        return IndicatorViewHolder(label)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val page = pageIndexes[position] + 1
        holder.label.text = (page + 1).toString()
        holder.label.setTextColor(if (page == currentPosition) Color.RED else Color.DKGRAY)
        holder.label.setOnClickListener { listener.onIndicatorClick(position) }
    }
}
