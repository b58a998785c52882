// Plain stand-in for the renderer's transform animation (the renderer is not rebuilt): holds a repeater's start
// and end opacities and the one matrix it gives for every copy; it takes no value callback.
package keyframes;

import android.graphics.Matrix;

import androidx.annotation.Nullable;

import layers.BaseLayer;
import model.AnimatableTransform;
import value.ValueCallback;

public class TransformAnimation {
    public final KeyframeAnimation<Float, Float> startOpacity;
    public final KeyframeAnimation<Float, Float> endOpacity;
    public final Matrix matrix = new Matrix();

    public TransformAnimation(AnimatableTransform transform) {
        startOpacity = transform.startOpacity.createAnimation();
        endOpacity = transform.endOpacity.createAnimation();
    }

    public void addAnimationsToLayer(BaseLayer layer) {
    }

    public void addListener(KeyframeAnimation.Listener listener) {
    }

    /** True when the transform takes the property: never here. */
    public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
        return false;
    }

    public Matrix getMatrixForRepeater(float amount) {
        return matrix;
    }
}
