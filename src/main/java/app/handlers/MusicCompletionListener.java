/*
 * Shared completion handler that resets MusicPlayerActivity's static player rather than the player
 * passed in; any exception is printed and otherwise ignored.
 */
package app.handlers;

import android.media.MediaPlayer;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final MusicCompletionListener instance = new MusicCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            MusicPlayerActivity.mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
