/*
 * Click listener with two actions chosen by kind. Kind 0 opens the link stored in AdPrefs under
 * "MORE_APP" with an ACTION_VIEW intent from a MainActivity. Any other kind closes the menu of a
 * ReadVersesActivity, shows its swipe indicator and starts the reminder screen.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.bible.book.labibledejerusalem.MyAppApp;
import com.dalravik.bible.book.labibledejerusalem.remindme.RemindActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import app.ads.AdPrefs;
import base.BaseActivity;
import util.NullChecks;
import app.ids.ViewIds;

public final class MoreAppsClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public MoreAppsClick(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                // Any failure here is swallowed, so the click simply does nothing. That covers a
                // missing or unparsable stored link and the case where no installed app can handle
                // the intent.
                try {
                    Intent ii = new Intent("android.intent.action.VIEW");
                    ii.setData(Uri.parse(AdPrefs.getString("MORE_APP")));
                    mainActivity.startActivity(ii);
                } catch (Exception ignored) {
                }
                return;
            default:
                ReadVersesActivity readVersesActivity = (ReadVersesActivity) this.target;
                NullChecks.checkNotNullParameter(readVersesActivity, "readVersesActivity");
                // ll_menu is hidden before the indicator is shown, so the two views swap
                // visibility.
                LinearLayout linearLayout = (LinearLayout) readVersesActivity.findCachedView(ViewIds.ll_menu);
                NullChecks.checkNotNull(linearLayout);
                linearLayout.setVisibility(View.GONE);
                ((RecyclerView) readVersesActivity.findCachedView(ViewIds.iv_swip_indicator)).setVisibility(View.VISIBLE);
                LinearLayout menuLayout = (LinearLayout) readVersesActivity.findCachedView(ViewIds.ll_menu);
                if (menuLayout != null) {
                    menuLayout.setVisibility(View.GONE);
                }
                // The intent is built on the application context, but it is launched through the
                // activity, so the new screen starts in the activity's task.
                readVersesActivity.startActivity(new Intent(MyAppApp.appContext, RemindActivity.class));
        }
    }
}
