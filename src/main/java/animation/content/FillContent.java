/*
 * Strokes a shape whose paint colour is read from a keyframed colour animation on each draw, with
 * an optional colour filter supplied through a value callback. The constructor passes cap, join,
 * miter limit, opacity, width and dash settings to BaseStrokeContent, registers itself as a
 * listener of the colour animation and hands that animation to the layer. addValueCallback can
 * swap or clear the filter animation at any time, so draw checks it for null on every frame before
 * the base class draws.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import core.AnimationProperty;
import core.CompositionDrawable;
import keyframes.ColorAnimation;
import keyframes.KeyframeAnimation;
import keyframes.ValueCallbackAnimation;
import layers.BaseLayer;
import model.ShapeStroke;
import value.ValueCallback;

public class FillContent extends BaseStrokeContent {
    public final BaseLayer layerModel;
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent(CompositionDrawable drawable, BaseLayer layer, ShapeStroke fillProperties) {
        // capType and joinType are positions in the enum order, so 1 gives Paint.Cap.ROUND and
        // Paint.Join.ROUND; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        super(drawable, layer, Paint.Cap.values()[fillProperties.capType], Paint.Join.values()[fillProperties.joinType],
                    fillProperties.miterLimit, fillProperties.opacity,
                    fillProperties.width, fillProperties.dashPattern, fillProperties.dashOffset);

        layerModel = layer;
        name = fillProperties.name;
        hidden = fillProperties.hidden;

        colorAnimation = fillProperties.color.createAnimation();
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == AnimationProperty.STROKE_COLOR) {
            colorAnimation.valueCallback = (ValueCallback<Integer>) callback;
        } else if (property == AnimationProperty.COLOR_FILTER) {
            // The old filter animation leaves the layer's list before a new one is added, so
            // repeated calls do not leave two filter animations attached.
            if (colorFilterAnimation != null) {
                layerModel.animations.remove(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>((ValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                layerModel.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        // The cast requires the color property to have produced a ColorAnimation; the colour comes
        // from the current keyframe and its interpolated progress.
        ColorAnimation colorKeyframes = (ColorAnimation) colorAnimation;
        paint.setColor(colorKeyframes.getIntValue(colorKeyframes.getCurrentKeyframe(), colorKeyframes.getInterpolatedProgress()));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // Colour and filter go onto the shared paint before the base draw, so it strokes with this
        // frame's values.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }
}
