// Stand-in for a helper that the app's build tools outlined under an obfuscated name (not a class of
// androidx.exifinterface): it sets a drawable resource as a text view's background.
package androidx.exifinterface.media;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static void d(Context context, int drawableRes, TextView view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
