package app.handlers;

import android.app.Dialog;
import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.MainActivity;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

/**
 * target is an Object because its type depends on kind. Kind 0 needs a MainActivity; any other
 * kind needs the Dialog to dismiss.
 */
public final class ExitClick implements View.OnClickListener {
    // Which of the two click actions this listener performs.
    public final int kind;
    public final Object target;

    public ExitClick(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity this$0 = (MainActivity) this.target;
                int mainZero = MainActivity.ZERO;
                NullChecks.checkNotNullParameter((Object) this$0, "this$0");
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                this$0.finishAffinity();
                return;
            default:
                Dialog $dialog = (Dialog) this.target;
                int readZero = ReadVersesActivity.DEFAULT_PAGE;
                NullChecks.checkNotNullParameter((Object) $dialog, "$dialog");
                $dialog.dismiss();
        }
    }
}
