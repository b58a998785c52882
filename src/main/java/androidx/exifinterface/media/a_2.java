package androidx.exifinterface.media;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A helper of the app, outlined by its build tools: sets a drawable resource as a text view's
 * background.
 */
public final class a_2 {
    private a_2() {
    }

    public static void d(Context context, int drawableRes, TextView view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
