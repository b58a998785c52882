package app.handlers;

import android.view.View;

import com.dalravik.bible.book.labibledejerusalem.customads.adsmethod.CustomAdsClass;
import com.dalravik.bible.book.labibledejerusalem.salam.ui.ReadVersesActivity;

import util.NullChecks;

/**
 * Opens the feedback (store) page from the activity passed in at construction, on every click.
 */
public final class ReadVersesActionClick implements View.OnClickListener {
    public final ReadVersesActivity activity;

    public ReadVersesActionClick(ReadVersesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        NullChecks.checkNotNullParameter(activity, "activity");
        CustomAdsClass.checkAppUpdate(activity);
    }
}
