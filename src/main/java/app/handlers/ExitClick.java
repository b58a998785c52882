/*
 * Click listener whose kind picks between two actions on the stored target. Kind 0 treats the
 * target as a MainActivity and calls finishAffinity, which finishes it and the activities below it
 * in the task that share its affinity. Any other kind dismisses the target as a Dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;

import util.NullChecks;

public final class ExitClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public ExitClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the constructor was given a target that
                // does not match kind.
                MainActivity mainActivity = (MainActivity) this.target;
                NullChecks.checkNotNullParameter(mainActivity, "mainActivity");
                mainActivity.finishAffinity();
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                NullChecks.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
        }
    }
}
