package app.handlers;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;
import app.ids.ViewIds;

public final class MusicStartPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayerActivity activity;

    public MusicStartPreparedListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ((TextView) activity.findCachedView(ViewIds.tv_play)).setText("Play");
        // Once prepared, the static findAnimationView is hidden (8 is View.GONE) and the play
        // label shown (0 is View.VISIBLE). The passed player is not used.
        MusicPlayerActivity.findAnimationView.setVisibility(8);
        ((TextView) activity.findCachedView(ViewIds.tv_play)).setVisibility(0);
    }
}
