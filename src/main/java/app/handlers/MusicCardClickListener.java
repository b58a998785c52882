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
    public final int $r8$classId;
    public final Object this$0;

    /**
     * baseActivity must match the id. 0 needs a MeditationMusicActivity and any other value a
     * ReadVersesActivity, or onClick throws ClassCastException.
     */
    public MusicCardClickListener(BaseActivity baseActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // $r8$classId picks which screen's behaviour runs.
        switch (this.$r8$classId) {
            case 0:
                MeditationMusicActivity this$0 = (MeditationMusicActivity) this.this$0;
                Intent intent = new Intent(MyAppApp.appContext, MusicPlayerActivity.class);
                this$0.startActivity(intent);
                new ActivityHelper(this$0).show();
                return;
            default:
                ReadVersesActivity this$02 = (ReadVersesActivity) this.this$0;
                // Moves the pager back one page with smooth scrolling; the current item is read
                // from the same cached view.
                int i4 = ViewIds.viewPager;
                ((ViewPager) this$02.findCachedView(i4)).setCurrentItem(((ViewPager) this$02.findCachedView(i4)).getCurrentItem() - 1, true);
                return;
        }
    }
}
