/*
 * Runnable that replaces MusicPlayerActivity's static MediaPlayer with a new one, loads the static
 * musicFile into it and prepares it synchronously. The prepared and completion listeners are
 * attached only after prepare returns. Any failure, checked or unchecked, leaves run as an
 * unchecked throw through rethrow.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.net.Uri;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

import util.NullChecks;

public final class MusicPlayerPrepareTask implements Runnable {
    public MusicPlayerPrepareTask(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    public final MusicPlayerActivity activity;

    @Override
    public final void run() {
        try {
           NullChecks.checkNotNullParameter(activity, "activity");
            StringBuilder sb = new StringBuilder();
            // Appending the File uses its toString path, which is then parsed into the Uri passed
            // to setDataSource.
            sb.append(MusicPlayerActivity.musicFile);
            String path = sb.toString();
           NullChecks.checkNotNullParameter(path, "path");
            MusicPlayerActivity.mediaPlayer = new MediaPlayer();
            MediaPlayer mediaPlayer = MusicPlayerActivity.mediaPlayer;
           NullChecks.checkNotNull(mediaPlayer);
            mediaPlayer.setDataSource(activity, Uri.parse(path));
            MediaPlayer mediaPlayer2 = MusicPlayerActivity.mediaPlayer;
            if (mediaPlayer2 != null) {
                // The synchronous prepare blocks until the source is ready, so whichever thread
                // runs this task waits here.
                mediaPlayer2.prepare();
            }
            MediaPlayer mediaPlayer3 = MusicPlayerActivity.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setOnPreparedListener(new MusicStartPreparedListener(activity));
            }
            MediaPlayer mediaPlayer4 = MusicPlayerActivity.mediaPlayer;
           NullChecks.checkNotNull(mediaPlayer4);
            mediaPlayer4.setOnCompletionListener(new MusicEndCompletionListener(activity));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from the media player without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type and the cast is erased, so the
        // original throwable object is thrown unchanged. The RuntimeException return type exists
        // only so the caller can write throw.
        throw (T) thrown;
    }
}
