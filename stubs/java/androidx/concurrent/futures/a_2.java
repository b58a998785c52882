// Plain stand-in for the renderer's model (the renderer is not rebuilt): the stroke's cap type as a Paint.Cap
// (0 butt, 1 round, 2 square, in Paint.Cap's own order).
package androidx.concurrent.futures;

import android.graphics.Paint;

public final class a_2 {
    private a_2() {
    }

    public static Paint.Cap a(int capType) {
        switch (capType) {
            case 1:
                return Paint.Cap.ROUND;
            case 2:
                return Paint.Cap.SQUARE;
            default:
                return Paint.Cap.BUTT;
        }
    }
}
