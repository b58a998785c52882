package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

/**
 * Closes the captured dialog. Mode only names the calling screen, 0 for MainActivity and any other
 * value for ReadVersesActivity, and both paths do the same.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;

    public DismissDialogClickListener(Dialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int mainIndex = MainActivity.ZERO;
               NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                int readIndex = ReadVersesActivity.DEFAULT_PAGE;
               NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
