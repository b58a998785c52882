package app.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;
import app.ids.ViewIds;

public final class MusicStartPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayerActivity activity;

    public MusicStartPreparedListener(MusicPlayerActivity musicPlayerActivity) {
        this.activity = musicPlayerActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ((TextView) activity.findCachedView(ViewIds.tv_play)).setText("Play");
        // Once prepared, the static findAnimationView is hidden and the play label shown. The
        // passed player is not used.
        MusicPlayerActivity.findAnimationView.setVisibility(View.GONE);
        ((TextView) activity.findCachedView(ViewIds.tv_play)).setVisibility(View.VISIBLE);
    }
}
