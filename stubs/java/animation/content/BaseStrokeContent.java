// Plain stand-in for the renderer's base of stroke contents (the renderer is not rebuilt): holds the paint the
// stroke content sets; it draws nothing and takes no value callback of its own.
package animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import core.CompositionDrawable;
import keyframes.KeyframeAnimation;
import layers.BaseLayer;
import model.AnimatableValue;
import value.ValueCallback;

public abstract class BaseStrokeContent implements KeyframeAnimation.Listener {
    public final Paint paint = new Paint();

    BaseStrokeContent(CompositionDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableValue<Integer> opacity, AnimatableValue<Float> width, float[] dashPattern,
            float dashOffset) {
    }

    @Override
    public void onValueChanged() {
    }

    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public abstract String getName();
}
