/*
 * Click handler that closes the dialog it was built with. Both branches of the mode switch run the
 * same null check on the dialog and then dismiss it, so the mode value passed in does not change
 * what a click does.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import util.NullChecks;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;

    public DismissDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NullChecks.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            default:
                NullChecks.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
        }
    }
}
