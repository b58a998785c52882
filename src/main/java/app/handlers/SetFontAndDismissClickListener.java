/*
 * Each instance is bound to one activity and one dialog at construction. MenuActionClickListener
 * attaches it to row ff5 of a newly built font dialog, so the dialog a click closes is always the
 * one the row belongs to.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

/**
 * Font row in the ReadVersesActivity dialog. It applies font 4 and then closes the dialog.
 */
public final class SetFontAndDismissClickListener implements View.OnClickListener {
    public SetFontAndDismissClickListener(ReadVersesActivity readVersesActivity, Dialog dialog) {
        this.activity = readVersesActivity;
        this.dialog = dialog;
    }

    public final ReadVersesActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(dialog, "dialog");
        activity.selectFont(4);
        dialog.dismiss();
    }
}
