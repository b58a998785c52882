package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import base.BaseActivity;
import util.NullChecks;
import app.ids.ViewIds;

/**
 * For kind 0 target must be a MainActivity and the app is shared. Any other kind needs a
 * ReadVersesActivity: its menu is closed and the privacy policy link opens.
 */
public final class SwipeMenuClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public SwipeMenuClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                BaseActivity.shareApp(mainActivity);
                return;
            default:
                ReadVersesActivity readVersesActivity = (ReadVersesActivity) this.target;
                NullChecks.checkNotNullParameter(readVersesActivity, "readVersesActivity");
                LinearLayout menuLayout = (LinearLayout) readVersesActivity.findCachedView(ViewIds.ll_menu);
                if (menuLayout != null) {
                    // A missing menu view is tolerated here, while the indicator
                    // below is used without a check.
                    menuLayout.setVisibility(View.GONE);
                }
                ((RecyclerView) readVersesActivity.findCachedView(ViewIds.iv_swip_indicator)).setVisibility(View.VISIBLE);
                // This runs last, after the menu is hidden and the indicator is made visible.
                readVersesActivity.openPrivacyPolicy();
                return;
        }
    }
}
