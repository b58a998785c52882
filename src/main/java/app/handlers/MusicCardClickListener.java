/*
 * Click handler shared by two screens, with kind choosing the behaviour. Kind 0 opens the music
 * player from the meditation screen, and any other value turns the reading screen's ViewPager back
 * one page.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MeditationMusicActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;
import app.ads.ActivityHelper;
import app.ids.ViewIds;

public final class MusicCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match the kind. 0 needs a MeditationMusicActivity and any other value a
     * ReadVersesActivity, or onClick throws ClassCastException.
     */
    public MusicCardClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind picks which screen's behaviour runs.
        switch (this.kind) {
            case 0:
                MeditationMusicActivity meditationActivity = (MeditationMusicActivity) this.target;
                // The intent uses the application context but the activity starts it, and
                // ActivityHelper.show runs only after the player screen has been requested.
                Intent intent = new Intent(MyAppApp.appContext, MusicPlayerActivity.class);
                meditationActivity.startActivity(intent);
                new ActivityHelper(meditationActivity).show();
                return;
            default:
                // Page 3 becomes page 2 with a smooth scroll; on page 0 the request is -1, which
                // ViewPager clamps to the first page.
                ReadVersesActivity readVersesActivity = (ReadVersesActivity) this.target;
                ((ViewPager) readVersesActivity.findCachedView(ViewIds.viewPager)).setCurrentItem(((ViewPager) readVersesActivity.findCachedView(ViewIds.viewPager)).getCurrentItem() - 1, true);
                return;
        }
    }
}
