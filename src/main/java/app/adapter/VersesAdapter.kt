/*
 * Binds the book index into cards. The activity fills the three parallel lists and sets itself as
 * activity before any card is bound, because binding reads them all with !!. Each card reads the
 * entries at its position, and a tap goes through the activity's Listener, alternating between the
 * plain entry and the ad entry by one tap count shared by all cards.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalravik.bible.book.labibledejerusalem.R
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity

/**
 * The book index: one card per book with its title and chapter count. A tap opens the book
 * through the activity's Listener, every second tap through the entry that also shows an
 * interstitial.
 */
class VersesAdapter : RecyclerView.Adapter<VersesAdapter.BookViewHolder>() {
    /**
     * Entry i here, in chapterNames and in chapterNums belongs to the same book; while this list
     * is null the index has no items.
     */
    @JvmField
    var chapterIds: ArrayList<Int>? = null
    @JvmField
    var chapterNames: ArrayList<String>? = null
    @JvmField
    var chapterNums: ArrayList<Int>? = null
    @JvmField
    var activity: IndexActivity? = null
    /**
     * Counts taps over every card together, not per card.
     */
    private var clicks = 0

    interface Listener {
        fun openChapterWithAd(chapterName: String, chapterId: Int)
        fun openChapter(chapterName: String, chapterId: Int)
    }

    class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_book_title)
        val count: TextView = view.findViewById(R.id.tv_book_chapters)
    }

    override fun getItemCount(): Int = chapterIds?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
        BookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_index, parent, false))

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val name = chapterNames!![position]
        val id = chapterIds!![position]
        holder.title.text = name
        holder.count.text = "${chapterNums!![position]} chapters"
        holder.itemView.setOnClickListener {
            // The assignment compiles because IndexActivity is a Listener; a tap before activity
            // is set throws.
            val listener: Listener = activity!!
            // The post-increment tests the old count: the first tap sees 0 and opens plainly, the
            // second sees 1 and opens with the ad.
            if (clicks++ % 2 == 1) listener.openChapterWithAd(name, id) else listener.openChapter(name, id)
        }
    }
}
