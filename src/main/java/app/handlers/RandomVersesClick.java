package app.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;
import com.dalravik.bible.book.labibledejerusalem.R;

import base.BaseActivity;
import util.NullChecks;
import app.ids.ViewIds;

/**
 * Click listener with two actions chosen by kind. Kind 0 opens the random verses screen from a
 * MainActivity. Any other kind readies a RandomVersesActivity for capture: it hides the back
 * button, music icon and bottom bar, and shows an app-name tag. It then schedules
 * SaveAndShareScreenshotTask.
 */
public final class RandomVersesClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public RandomVersesClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The cast for each branch throws ClassCastException if target is not the activity
            // type that kind expects.
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                mainActivity.openActivity(RandomVersesActivity.class);
                return;
            default:
                RandomVersesActivity randomVersesActivity = (RandomVersesActivity) this.target;
                // This branch does not restore the views it hides.
                NullChecks.checkNotNullParameter(randomVersesActivity, "randomVersesActivity");
                ((ImageView) randomVersesActivity.findCachedView(ViewIds.iv_back_random)).setVisibility(View.GONE);
                ((ImageView) randomVersesActivity.findCachedView(ViewIds.iv_music)).setVisibility(View.GONE);
                ((RelativeLayout) randomVersesActivity.findCachedView(ViewIds.botoom_data)).setVisibility(View.GONE);
                ((TextView) randomVersesActivity.findCachedView(ViewIds.tv_hash_tag)).setText("\u275d " + randomVersesActivity.getResources().getString(R.string.app_name) + " \u275e");
                ((LinearLayout) randomVersesActivity.findCachedView(ViewIds.ll_hash_tag)).setVisibility(View.VISIBLE);
                // The 50 ms delay lets the visibility and text changes above be laid out and drawn
                // before the task runs. The Handler is bound to the thread running onClick, which
                // is the UI thread.
                new Handler().postDelayed(new SaveAndShareScreenshotTask(randomVersesActivity), 50L);
        }
    }
}
