// Plain stand-in for the renderer's cap type lookup (the renderer is not rebuilt): the stroke's cap type as the
// Paint.Cap of that ordinal (0 butt, 1 round, 2 square).
package androidx.concurrent.futures;

import android.graphics.Paint;

public final class a_2 {
    private a_2() {
    }

    public static Paint.Cap a(int capType) {
        return Paint.Cap.values()[capType];
    }
}
