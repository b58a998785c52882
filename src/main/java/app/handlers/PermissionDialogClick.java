/*
 * Click handler for the button of the storage permission dialog. It asks the system for
 * WRITE_EXTERNAL_STORAGE through the activity and then closes the dialog. The grant or denial
 * comes back to the activity's permission-result callback under activity.permissionRequestCode.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;

import util.NullChecks;

public final class PermissionDialogClick implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public PermissionDialogClick(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(dialog, "dialog");
        activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, activity.permissionRequestCode);
        dialog.dismiss();
    }
}
