// Plain stand-in for the renderer's join type lookup (the renderer is not rebuilt): the stroke's join type as the
// Paint.Join of that ordinal (0 miter, 1 round, 2 bevel).
package androidx.concurrent.futures;

import android.graphics.Paint;

public final class b_2 {
    private b_2() {
    }

    public static Paint.Join b(int joinType) {
        return Paint.Join.values()[joinType];
    }
}
