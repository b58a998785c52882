/*
 * Stateless Runnable that starts the app-wide MediaPlayer when run. Because it holds no state, the
 * single INSTANCE can be reused wherever a start must be posted or scheduled.
 */
package app.handlers;

import android.media.MediaPlayer;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;

import util.NullChecks;

public final class PlaybackStarter implements Runnable {
    public static final PlaybackStarter INSTANCE = new PlaybackStarter();

    @Override
    public final void run() {
        int mainZero = MainActivity.ZERO;
        MediaPlayer mediaPlayer = MyAppApp.mediaPlayer;
        NullChecks.checkNotNull(mediaPlayer);
        mediaPlayer.start();
    }
}
