package app.handlers

import android.media.MediaPlayer
import android.os.Handler
import android.widget.TextView
import app.ids.ViewIds
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity

/**
 * Reschedules itself every 1000 ms even while the player is null. It stops only when its callbacks
 * are removed from mHandler.
 */
class MusicTimerTask(val activity: MusicPlayerActivity, val mHandler: Handler) :
    Runnable {
    override fun run() {
        val mediaPlayer: MediaPlayer? = MusicPlayerActivity.mediaPlayer
        if (mediaPlayer != null) {
            // Calculate the total elapsed seconds
            val totalElapsedSeconds: Int =
                mediaPlayer.getCurrentPosition() / 1000

            // Calculate elapsed minutes and seconds
            val elapsedMinutes: Int = (totalElapsedSeconds / 60) % 60
            val elapsedSeconds: Int = totalElapsedSeconds % 60

            // Find the TextView to display the music timer
            val musicTimerView = activity.findViewById<TextView>(ViewIds.tv_music_timer)

            // Format the time as "minutes:seconds" and set it to the TextView
            musicTimerView.text = String.format("%02d:%02d", elapsedMinutes, elapsedSeconds)
        }
        // run again after 1 second
        mHandler.postDelayed(this, 1000)
    }
}
