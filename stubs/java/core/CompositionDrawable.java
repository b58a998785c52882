// Plain stand-in for the renderer's model (the renderer is not rebuilt): the drawable the contents belong to.
// The contents draw onto the canvas they are handed and call invalidateSelf (Drawable's own) when a value
// changes; the drawable itself draws nothing.
package core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class CompositionDrawable extends Drawable {
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
