/*
 * Click listener with two actions chosen by kind. Kind 0 asks a MainActivity to open its privacy
 * policy. Otherwise, the app-wide MediaPlayer flips between paused and playing, and the music icon
 * on a RandomVersesActivity is updated to match.
 */
package app.handlers;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;

import base.BaseActivity;
import util.NullChecks;
import app.ids.ViewIds;

/**
 * For kind 0 target must be a MainActivity and the privacy policy link opens. Any other kind needs a
 * RandomVersesActivity and toggles the shared player.
 */
public final class MusicToggleClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public MusicToggleClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                mainActivity.openPrivacyPolicy();
                return;
            default:
                RandomVersesActivity randomVersesActivity = (RandomVersesActivity) this.target;
                NullChecks.checkNotNullParameter(randomVersesActivity, "randomVersesActivity");
                // The player's current state picks the branch, so repeated clicks alternate. A
                // playing player is paused and the icon shows music_mute. A paused or stopped
                // player is started and the icon shows icon_music.
                if (MyAppApp.mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer = MyAppApp.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer);
                    mediaPlayer.pause();
                    ((ImageView) randomVersesActivity.findCachedView(ViewIds.iv_music)).setBackgroundResource(R.drawable.music_mute);
                    // Only the background drawable marks the state. The tint is set to white in
                    // both branches, so a tint change elsewhere is overwritten on the next toggle.
                    ImageViewCompat.setImageTintList((ImageView) randomVersesActivity.findCachedView(ViewIds.iv_music), ColorStateList.valueOf(ContextCompat.getColor(randomVersesActivity, R.color.white)));
                } else {
                    MediaPlayer mediaPlayer = MyAppApp.mediaPlayer;
                    NullChecks.checkNotNull(mediaPlayer);
                    // start is called whenever the player is not playing. The player must already
                    // be prepared for this to resume playback.
                    mediaPlayer.start();
                    ((ImageView) randomVersesActivity.findCachedView(ViewIds.iv_music)).setBackgroundResource(R.drawable.icon_music);
                    ImageViewCompat.setImageTintList((ImageView) randomVersesActivity.findCachedView(ViewIds.iv_music), ColorStateList.valueOf(ContextCompat.getColor(randomVersesActivity, R.color.white)));
                }
                return;
        }
    }
}
