// Plain stand-in for the renderer's model (the renderer is not rebuilt): the animated transform of a repeater.
// Copy n is moved by n times the position and turned by n times the rotation.
package keyframes;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import core.AnimationProperty;
import layers.BaseLayer;
import model.AnimatableTransform;
import value.ValueCallback;

public class TransformAnimation {
    public final KeyframeAnimation<PointF, PointF> position;
    public final KeyframeAnimation<Float, Float> rotation;
    public final KeyframeAnimation<Float, Float> startOpacity;
    public final KeyframeAnimation<Float, Float> endOpacity;
    private final Matrix matrix = new Matrix();

    public TransformAnimation(AnimatableTransform transform) {
        position = transform.position.createAnimation();
        rotation = transform.rotation.createAnimation();
        startOpacity = transform.startOpacity.createAnimation();
        endOpacity = transform.endOpacity.createAnimation();
    }

    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(position);
        layer.addAnimation(rotation);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
    }

    public void addListener(KeyframeAnimation.Listener listener) {
        position.listeners.add(listener);
        rotation.listeners.add(listener);
        startOpacity.listeners.add(listener);
        endOpacity.listeners.add(listener);
    }

    /** True when the property is one of the transform's. */
    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == AnimationProperty.TRANSFORM_POSITION) {
            position.valueCallback = (ValueCallback<PointF>) callback;
        } else if (property == AnimationProperty.TRANSFORM_ROTATION) {
            rotation.valueCallback = (ValueCallback<Float>) callback;
        } else if (property == AnimationProperty.TRANSFORM_START_OPACITY) {
            startOpacity.valueCallback = (ValueCallback<Float>) callback;
        } else if (property == AnimationProperty.TRANSFORM_END_OPACITY) {
            endOpacity.valueCallback = (ValueCallback<Float>) callback;
        } else {
            return false;
        }
        return true;
    }

    /** The returned matrix is overwritten by the next call. */
    public Matrix getMatrixForRepeater(float amount) {
        PointF move = position.getValue();
        matrix.reset();
        matrix.preTranslate(move.x * amount, move.y * amount);
        matrix.preRotate(rotation.getValue() * amount);
        return matrix;
    }
}
