/*
 * Shows a list of MusicItem rows with a name, a type and a thumbnail loaded by Glide, and forwards
 * a card tap to listener with the tapped item. items comes from the constructor and must be
 * non-null before the list is laid out. onCreateViewHolder stores the parent's context and
 * inflates the same layout for every row. The holder keeps its views nullable, so the bind step
 * skips any view it cannot find.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.ids.ViewIds
import app.model.MusicItem
import com.dalravik.bible.book.labibledejerusalem.R
import com.bumptech.glide.Glide
import java.util.Objects

/** Adapter for [RecyclerView] of music items. */
class MusicAdapter(musicItems: List<MusicItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context

    /** Music items shown in the list. */
    var items: List<MusicItem>? = musicItems

    /** Click listener for list item click action. */
    var listener: ItemClickListener? = null

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException when items is null.
        return items!!.size
    }

    /**
     * The lint check on unused return values is suppressed because the result of the Glide chain
     * is not kept.
     */
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MusicViewHolder
        viewHolder.musicName?.text = items?.get(position)!!.name
        viewHolder.musicType?.text = items?.get(position)!!.type
        // The lambda keeps the position from this bind and reads items at that index when tapped;
        // an index past the current end throws IndexOutOfBoundsException.
        viewHolder.musicCard?.setOnClickListener {
            listener?.onItemClick(
                items!![position]
            )
        }
        // A null appContext makes requireNonNull throw with its message, and a null thumbnail view
        // throws too. Both are caught and only printed, which leaves the image unset. When the
        // load itself runs, the app icon shows while it loads and again if it fails.
        try {
            Glide.with(
                Objects.requireNonNull(
                    BaseActivity.appContext,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns " +
                            "null (which usually occurs when getActivity() is called before the Fragment is attached " +
                            "or after the Fragment is destroyed)."
                )
            ).asBitmap()
                .load(items?.get(position)!!.thumbUrl)
                .error(R.drawable.icon_app)
                .placeholder(R.drawable.icon_app)
                .into(viewHolder.thumbnail!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return MusicViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_music, parent, false)
        )
    }

    /** Listener for clicks on a music item. */
    interface ItemClickListener {

        /**
         * Called when a music item is clicked.
         *
         * @param statusFile the clicked [MusicItem].
         */
        fun onItemClick(statusFile: MusicItem)
    }

    /**
     * Lookups use safe calls on root, so an absent view leaves its field null instead of throwing.
     */
    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: View? = itemView.rootView
        var musicName: TextView? = null
        var musicType: TextView? = null
        var musicCard: CardView? = null
        var thumbnail: ImageView? = null

        init {
            musicName = root?.findViewById(ViewIds.tv_music_name)
            musicType = root?.findViewById(ViewIds.tv_music_type)
            musicCard = root?.findViewById(ViewIds.cd_music)
            thumbnail = root?.findViewById(ViewIds.iv_thumb)

        }
    }
}
