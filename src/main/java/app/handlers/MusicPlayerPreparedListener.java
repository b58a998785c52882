package app.handlers;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

import util.NullChecks;

/**
 * Shared stateless listener that swaps the loading view for the title once the player is prepared.
 */
public final class MusicPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final MusicPlayerPreparedListener INSTANCE = new MusicPlayerPreparedListener();

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        TextView textView = MusicPlayerActivity.titleTextView;
       NullChecks.checkNotNull(textView);
        textView.setText("Play");
        ImageView imageView = MusicPlayerActivity.findAnimationView;
       NullChecks.checkNotNull(imageView);
        // 8 is View.GONE and 0 is View.VISIBLE: findAnimationView leaves the layout and the title
        // takes its place.
        imageView.setVisibility(8);
        TextView textView2 = MusicPlayerActivity.titleTextView;
       NullChecks.checkNotNull(textView2);
        textView2.setVisibility(0);
    }
}
