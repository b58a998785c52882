package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;

import util.NullChecks;

/**
 * Button of the storage-permission dialog. It asks the system for the permission, then closes the
 * dialog.
 */
public final class PermissionDialogClick implements View.OnClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public PermissionDialogClick(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        MainActivity this$0 = this.activity;
        Dialog $dialog = this.dialog;
        int mainZero = MainActivity.ZERO;
        NullChecks.checkNotNullParameter((Object) this$0, "this$0");
        NullChecks.checkNotNullParameter($dialog, "$dialog");
        // The request code lets the activity match the result when it arrives in
        // onRequestPermissionsResult. requestPermissions exists only from API 23.
        this$0.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this$0.permissionRequestCode);
        $dialog.dismiss();
    }
}
