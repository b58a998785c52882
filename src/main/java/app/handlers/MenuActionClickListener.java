/*
 * Click handler shared by three screens. Depending on mode it shares the app, passes the activity
 * to CustomAdsClass.checkAppUpdate, or builds a bottom font picker. The picker branch creates a
 * full-screen, transparent Dialog from doalog_coustom_font. Each of its six rows gets a listener
 * that holds both the activity and the dialog, so a row can apply its choice and close the dialog.
 * A new dialog is built on every click and is not stored anywhere.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalravik.bible.book.labibledejerusalem.R;
import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.IndexActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.MusicPlayerActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import app.anim.AnimationHelper;
import base.BaseActivity;
import app.ids.ViewIds;
import util.NullChecks;

/**
 * Mode picks the screen. 0 shares the app from IndexActivity, 1 opens the feedback page from
 * MusicPlayerActivity, and any other value opens the font dialog on ReadVersesActivity. target
 * must match the mode, or the cast fails.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch.
     */
    public final int mode;

    public MenuActionClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    /**
     * Typed as Object so one class can hold any of the three activity types.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                IndexActivity indexActivity = (IndexActivity) this.target;
                NullChecks.checkNotNullParameter(indexActivity, "indexActivity");
                BaseActivity.shareApp(indexActivity);
                return;
            case 1:
                MusicPlayerActivity musicPlayerActivity = (MusicPlayerActivity) this.target;
                NullChecks.checkNotNullParameter(musicPlayerActivity, "musicPlayerActivity");
                CustomAdsClass.checkAppUpdate(musicPlayerActivity);
                return;
            default:
                ReadVersesActivity readVersesActivity = (ReadVersesActivity) this.target;
                NullChecks.checkNotNullParameter(readVersesActivity, "readVersesActivity");
                // A value of 0 is View.VISIBLE. An open menu is collapsed first, so the menu is
                // closed when the picker opens. Visibility is read from the cached ll_menu view,
                // while the collapse acts on the activity's llMenu field.
                if (((LinearLayout) readVersesActivity.findCachedView(ViewIds.ll_menu)).getVisibility() == 0) {
                    AnimationHelper.collapse(readVersesActivity.llMenu);
                }
                // The full-screen no-title theme, together with the transparent background and
                // bottom gravity set below, leaves only the layout's content showing at the foot
                // of the screen.
                Dialog dialog = new Dialog(readVersesActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                Window window = dialog.getWindow();
               NullChecks.checkNotNull(window);
                // Color 0 is fully transparent, so no window background is painted behind the
                // layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // The feature must be requested before setContentView, or the framework throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.BOTTOM);
                // Because the dialog is cancelable, the back key closes it without any font
                // change.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.doalog_coustom_font);
                // The rows ff1 to ff6 are looked up only after setContentView has inflated the
                // layout.
                RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.ff1);
                RelativeLayout relativeLayout2 = (RelativeLayout) dialog.findViewById(R.id.ff2);
                RelativeLayout relativeLayout3 = (RelativeLayout) dialog.findViewById(R.id.ff3);
                RelativeLayout relativeLayout4 = (RelativeLayout) dialog.findViewById(R.id.ff4);
                RelativeLayout relativeLayout5 = (RelativeLayout) dialog.findViewById(R.id.ff5);
                RelativeLayout relativeLayout6 = (RelativeLayout) dialog.findViewById(R.id.ff6);
                // Each row gets its own listener class, built on the same activity and dialog. Row
                // ff5 is the one handled by SetFontAndDismissClickListener.
                relativeLayout.setOnClickListener(new ReadVersesDialogOption0Click(readVersesActivity, dialog));
                relativeLayout2.setOnClickListener(new ReadVersesDialogOption1Click(readVersesActivity, dialog));
                relativeLayout3.setOnClickListener(new ReadVersesDialogOption2Click(readVersesActivity, dialog));
                relativeLayout4.setOnClickListener(new ReadVersesDialogOption3Click(readVersesActivity, dialog));
                relativeLayout5.setOnClickListener(new SetFontAndDismissClickListener(readVersesActivity, dialog));
                relativeLayout6.setOnClickListener(new ReadVersesDialogOption5Click(readVersesActivity, dialog));
                // The dialog is shown only after every row has its listener.
                dialog.show();
        }
    }
}
