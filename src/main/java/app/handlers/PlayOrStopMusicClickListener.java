/*
 * Same checks and outcome as PlayMusicClickListener. An item typed online toggles
 * MusicPlayerActivity playback only after the static musicFile exists, otherwise a Wait toast
 * appears. Every other type toggles immediately. A null musicFile on an online item makes the null
 * check throw instead.
 */
package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

import java.io.File;

import app.model.MusicItem;
import util.ToastHelper;
import util.NullChecks;

public final class PlayOrStopMusicClickListener implements View.OnClickListener {
    public PlayOrStopMusicClickListener(MusicItem musicItem, MusicPlayerActivity musicPlayerActivity) {
        this.typeMusic = musicItem;
        this.activity = musicPlayerActivity;
    }

    public final MusicItem typeMusic;
    public final MusicPlayerActivity activity;

    @Override
    public final void onClick(View view) {
       NullChecks.checkNotNullParameter(typeMusic, "typeMusic");
       NullChecks.checkNotNullParameter(activity, "activity");
        if (NullChecks.areEqual(typeMusic.type, "online")) {
            File file = MusicPlayerActivity.musicFile;
           NullChecks.checkNotNull(file);
            if (!file.exists()) {
                ToastHelper.show(MyAppApp.appContext, "Wait ...");
                return;
            }
            activity.togglePlayback();
            return;
        }
        activity.togglePlayback();
    }
}
