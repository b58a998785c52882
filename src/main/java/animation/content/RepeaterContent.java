/*
 * Draws the contents listed before it several times, each copy moved by the repeater transform
 * evaluated at its index plus offset and given an alpha between a start and an end opacity.
 * absorbContent must run first: it pulls the earlier contents out of the caller's list into a
 * ContentGroup, which setContents, getBounds, draw and getPath all use. Changes reported by
 * copies, offset and the transform reach onValueChanged, which invalidates the drawable so the
 * next frame is redrawn.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import core.AnimationProperty;
import core.CompositionDrawable;
import keyframes.KeyframeAnimation;
import keyframes.TransformAnimation;
import keypath.KeyPath;
import layers.BaseLayer;
import model.Repeater;
import utils.MiscUtils;
import value.ValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, AbsorbingContent, KeyframeAnimation.Listener, KeyPathContent {
    public final CompositionDrawable drawable;
    public final KeyframeAnimation<Float, Float> copies;
    public final KeyframeAnimation<Float, Float> offset;
    public final TransformAnimation transform;
    public final String name;
    public final BaseLayer layer;
    public final boolean hidden;

    /**
     * Both are reused by every draw and getPath call, so a path returned earlier is overwritten by
     * the next getPath.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public ContentGroup contents;

    public RepeaterContent(CompositionDrawable drawable, BaseLayer layer, Repeater repeater) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = repeater.name;
        this.hidden = repeater.hidden;

        copies = repeater.copies.createAnimation();
        layer.addAnimation(copies);
        copies.listeners.add(this);

        offset = repeater.offset.createAnimation();
        layer.addAnimation(offset);
        offset.listeners.add(this);

        transform = new TransformAnimation(repeater.transform);
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        contents.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void absorbContent(ListIterator<Content> contentsIterator) {
        // Only the first call consumes the iterator; later calls leave the caller's list
        // unchanged.
        if (contents != null) {
            // Repeater contents have already been created.
            return;
        }

        // Walk back to this repeater; everything before it gets repeated.
        while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {}

        // Each earlier content is removed from the caller's list as it is taken. With [A, B,
        // repeater, C] and the cursor at the end, the walk stops once it passes the repeater, then
        // takes B and A; C stays outside the group.
        List<Content> newContentList = new ArrayList<>();
        while (contentsIterator.hasPrevious()) {
            newContentList.add(contentsIterator.previous());
            contentsIterator.remove();
        }

        // Collection ran backwards, so reversing restores the original order, [B, A] becoming [A,
        // B].
        Collections.reverse(newContentList);

        contents = new ContentGroup(drawable, layer, "Repeater", hidden, newContentList, null);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Transform properties are tried first; when the transform takes the callback, copies and
        // offset are left alone.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == AnimationProperty.REPEATER_COPIES) {
            copies.valueCallback = (ValueCallback<Float>) callback;
        } else if (property == AnimationProperty.REPEATER_OFFSET) {
            offset.valueCallback = (ValueCallback<Float>) callback;
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copiesValue = copies.getValue();
        float offsetValue = offset.getValue();
        float startOpacityValue = transform.startOpacity.getValue() / 100f;
        float endOpacityValue = transform.endOpacity.getValue() / 100f;
        // The count is truncated and walked downwards, so copy 0 is drawn last; 2.5 copies draws
        // copies 1 and 0, and a count of zero or less draws nothing.
        for (int i = (int) copiesValue - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offsetValue));
            // The fraction uses the untruncated count: with 3 copies it is 2/3, 1/3 and 0. The
            // opacities were divided by 100 above, giving fractions that scale parentAlpha.
            float contentAlpha = MiscUtils.lerp(startOpacityValue, endOpacityValue, i / copiesValue) * parentAlpha;

            contents.draw(canvas, matrix, (int) (contentAlpha));
        }
    }

    @Override
    public java.lang.String getName() {
        return name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        Path contentPath = contents.getPath();
        path.reset();

        float copiesValue = copies.getValue();
        float offsetValue = offset.getValue();
        for (int i = (int) copiesValue - 1; i >= 0; i--) {
            // Unlike draw, the path gets only the repeater transform, with no parent matrix.
            matrix.set(transform.getMatrixForRepeater(i + offsetValue));
            path.addPath(contentPath, matrix);
        }

        return path;
    }
}
