// Plain stand-in for the renderer's model (the renderer is not rebuilt): strokes the paths of the path
// contents listed before it with paint, at its animated width and opacity.
package animation.content;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import core.AnimationProperty;
import core.CompositionDrawable;
import keyframes.KeyframeAnimation;
import keypath.KeyPath;
import layers.BaseLayer;
import model.AnimatableValue;
import utils.MiscUtils;
import value.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStrokeContent implements DrawingContent, KeyPathContent, KeyframeAnimation.Listener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CompositionDrawable drawable;
    private final KeyframeAnimation<Integer, Integer> opacity;
    private final KeyframeAnimation<Float, Float> width;
    private final List<PathContent> paths = new ArrayList<>();
    private final Path path = new Path();

    BaseStrokeContent(CompositionDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableValue<Integer> opacity, AnimatableValue<Float> width, float[] dashPattern,
            float dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        if (dashPattern.length > 0) {
            paint.setPathEffect(new DashPathEffect(dashPattern, dashOffset));
        }
        this.opacity = opacity.createAnimation();
        this.width = width.createAnimation();
        layer.addAnimation(this.opacity);
        layer.addAnimation(this.width);
        this.opacity.listeners.add(this);
        this.width.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsBefore) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    private Path buildPath(Matrix parentMatrix) {
        path.reset();
        for (PathContent pathContent : paths) {
            path.addPath(pathContent.getPath(), parentMatrix);
        }
        return path;
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix).computeBounds(outBounds, false);
        float halfWidth = width.getValue() / 2f;
        outBounds.inset(-halfWidth, -halfWidth);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        paint.setAlpha(Math.max(0, Math.min(255, (int) (parentAlpha * opacity.getValue() / 100f))));
        paint.setStrokeWidth(width.getValue());
        canvas.drawPath(buildPath(parentMatrix), paint);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if (property == AnimationProperty.OPACITY) {
            opacity.valueCallback = (ValueCallback<Integer>) callback;
        } else if (property == AnimationProperty.STROKE_WIDTH) {
            width.valueCallback = (ValueCallback<Float>) callback;
        }
    }
}
