/*
 * Stateless prepared callback, shared through INSTANCE, that changes MusicPlayerActivity's static
 * views once a player is ready. It sets the title text to Play before swapping visibility. It
 * ignores the player passed to it, and the null checks throw if those static views were never
 * assigned.
 */
package app.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

import util.NullChecks;

public final class MusicPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final MusicPlayerPreparedListener INSTANCE = new MusicPlayerPreparedListener();

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        TextView textView = MusicPlayerActivity.titleTextView;
       NullChecks.checkNotNull(textView);
        textView.setText("Play");
        ImageView imageView = MusicPlayerActivity.findAnimationView;
       NullChecks.checkNotNull(imageView);
        // findAnimationView leaves the layout and the title takes its place.
        imageView.setVisibility(View.GONE);
        TextView textView2 = MusicPlayerActivity.titleTextView;
       NullChecks.checkNotNull(textView2);
        textView2.setVisibility(View.VISIBLE);
    }
}
