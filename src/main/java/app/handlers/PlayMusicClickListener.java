/*
 * Play button handler for a MusicItem on MusicPlayerActivity. When the item's type equals online,
 * playback toggles only once the static musicFile exists on disk; until then a Wait toast is
 * shown. Any other type toggles playback at once. For online items musicFile must already be
 * assigned, or the null check throws.
 */
package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;

import java.io.File;

import app.model.MusicItem;
import util.ToastHelper;
import util.NullChecks;

public final class PlayMusicClickListener implements View.OnClickListener {
    public PlayMusicClickListener(MusicItem musicItem, MusicPlayerActivity musicPlayerActivity) {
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
