/*
 * Dialog option handler tied to one ReadVersesActivity and the dialog that offers the choice. A
 * click passes the fixed value 3 to selectFont and then dismisses the dialog. Both references are
 * final and are set once in the constructor.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

public final class ReadVersesDialogOption3Click implements View.OnClickListener {
    public final Dialog dialog;
    public final ReadVersesActivity activity;

    public ReadVersesDialogOption3Click(ReadVersesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(dialog, "dialog");
        // The option is applied before dismissal, so selectFont runs while the dialog is still
        // showing.
        activity.selectFont(3);
        dialog.dismiss();
    }
}
