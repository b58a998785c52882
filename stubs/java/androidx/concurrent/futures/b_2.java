// Plain stand-in for the renderer's model (the renderer is not rebuilt): the stroke's join type as a
// Paint.Join (0 miter, 1 round, 2 bevel, in Paint.Join's own order).
package androidx.concurrent.futures;

import android.graphics.Paint;

public final class b_2 {
    private b_2() {
    }

    public static Paint.Join b(int joinType) {
        switch (joinType) {
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return Paint.Join.MITER;
        }
    }
}
