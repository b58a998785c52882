package app.handlers

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity

class ReadVersesPageListener(val activity: ReadVersesActivity) :
    ViewPager.OnPageChangeListener {
    /**
     * Runs on every scroll frame, not only when a page settles, so the indicator follows the
     * leftmost visible page while dragging.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Scroll the indicator to the current position
        activity.findViewById<RecyclerView>(ViewIds.iv_swip_indicator)
            .smoothScrollToPosition(position)

        // Update the current position of the indicator adapter
        val indicatorAdapter = activity.indicatorAdapter
        // Throws if the activity's indicatorAdapter is still null. The whole indicator list is
        // rebound on every frame.
        indicatorAdapter!!.currentPosition = position
        indicatorAdapter.notifyDataSetChanged()
    }

    override fun onPageSelected(position: Int) {
        // No action needed
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No action needed
    }
}
