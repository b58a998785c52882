/*
 * Click listener with two actions chosen by kind. Kind 0 opens the meditation music screen from a
 * MainActivity, but only once WRITE_EXTERNAL_STORAGE is granted. Before opening, it pauses the
 * app-wide MediaPlayer if that player is playing. Any other kind hands the click and its view to
 * RandomVersesActivity.handleClick.
 */
package app.handlers;

import android.os.Build;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MeditationMusicActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;

import app.ads.AdPrefs;
import base.BaseActivity;
import util.NullChecks;

public final class MeditationNavClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public MeditationNavClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                // Runtime permissions exist from API 23. On older versions this check is skipped
                // and the screen opens directly. A result other than 0 (PERMISSION_GRANTED) shows
                // the explanation dialog instead of navigating.
                if (Build.VERSION.SDK_INT >= 23 && mainActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    mainActivity.showPermissionDialog();
                } else {
                    // AdPrefs.musicPaused becomes 1 only when the shared player was actually
                    // playing and got paused here.
                    if (MyAppApp.mediaPlayer.isPlaying()) {
                        MyAppApp.mediaPlayer.pause();
                        AdPrefs.musicPaused = 1;
                    }
                    // The screen opens whether or not music was playing.
                    mainActivity.openActivity(MeditationMusicActivity.class);
                }
                return;
            default:
                RandomVersesActivity.handleClick((RandomVersesActivity) this.target, view);
        }
    }
}
