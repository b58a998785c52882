package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

/**
 * Dialog row listener that applies option 3 on the activity it was built with, then dismisses that
 * dialog.
 */
public final class ReadVersesDialogOption3Click implements View.OnClickListener {
    public final Dialog dialog;
    public final ReadVersesActivity activity;

    public ReadVersesDialogOption3Click(ReadVersesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ReadVersesActivity this$0 = this.activity;
        Dialog $dialog = this.dialog;
        int readZero = ReadVersesActivity.DEFAULT_PAGE;
        NullChecks.checkNotNullParameter((Object) this$0, "this$0");
        NullChecks.checkNotNullParameter($dialog, "$dialog");
        // The option is applied before dismissal, so selectFont runs while the dialog is still
        // showing.
        this$0.selectFont(3);
        $dialog.dismiss();
    }
}
