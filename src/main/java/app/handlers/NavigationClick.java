package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MeditationMusicActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import base.BaseActivity;
import util.NullChecks;

/**
 * For kind 0 target must be a MeditationMusicActivity and returns to the main screen via
 * openActivity. Any other kind needs a ReadVersesActivity and opens the index.
 */
public final class NavigationClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public NavigationClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                MeditationMusicActivity meditationActivity = (MeditationMusicActivity) this.target;
                NullChecks.checkNotNullParameter(meditationActivity, "meditationActivity");
                meditationActivity.openActivity(MainActivity.class);
                return;
            default:
                ReadVersesActivity readVersesActivity = (ReadVersesActivity) this.target;
                NullChecks.checkNotNullParameter(readVersesActivity, "readVersesActivity");
                // The application context only names the class. The activity starts the intent, so
                // the index joins the current task.
                readVersesActivity.startActivity(new Intent(MyAppApp.appContext, IndexActivity.class));
        }
    }
}
