package animation.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import core.AnimationProperty;
import core.CompositionDrawable;
import keyframes.Keyframe;
import keyframes.KeyframeAnimation;
import layers.BaseLayer;
import model.AnimatableColorValue;
import model.AnimatableTransform;
import model.AnimatableValue;
import model.Repeater;
import model.ShapePath;
import model.ShapeStroke;
import model.ShapeTrimPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationContentTest {
    private final CompositionDrawable drawable = new CompositionDrawable();
    private final BaseLayer layer = new BaseLayer();
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

    @Test
    public void strokeDrawSkipsHiddenAndSetsKeyframeColour() {
        FillContent hidden = stroke(true);
        FillContent shown = stroke(false);
        layer.setProgress(0.5f);

        hidden.draw(canvas, new Matrix(), 255);
        shown.draw(canvas, new Matrix(), 255);

        assertEquals(Color.BLACK, hidden.paint.getColor());
        assertEquals(0xFF800080, shown.paint.getColor());
    }

    @Test
    public void colourFilterCallbackIsSetOnTheLayerReplacedAndCleared() {
        FillContent fill = stroke(false);
        ColorFilter filter = new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);

        fill.addValueCallback(AnimationProperty.COLOR_FILTER, value -> filter);
        KeyframeAnimation<?, ?> first = fill.colorFilterAnimation;
        fill.draw(canvas, new Matrix(), 255);
        assertSame(filter, fill.paint.getColorFilter());
        assertTrue(layer.animations.contains(first));

        fill.addValueCallback(AnimationProperty.COLOR_FILTER, value -> filter);
        KeyframeAnimation<?, ?> second = fill.colorFilterAnimation;
        assertFalse(layer.animations.contains(first));
        assertTrue(layer.animations.contains(second));

        fill.addValueCallback(AnimationProperty.COLOR_FILTER, null);
        assertNull(fill.colorFilterAnimation);
        assertFalse(layer.animations.contains(second));
    }

    @Test
    public void repeaterAbsorbsEarlierContentsOnceAndDrawsWholeCopiesWithFadingOpacity() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        Recorder after = new Recorder();
        RepeaterContent repeater = new RepeaterContent(drawable, layer, new Repeater("repeat", false, value(3.7f),
                value(0f), new AnimatableTransform(value(new PointF(10f, 0f)), value(0f), value(100f), value(0f))));
        List<Content> group = new ArrayList<>(Arrays.asList(first, second, repeater, after));

        repeater.absorbContent(group.listIterator(3));
        List<Content> later = new ArrayList<>(Arrays.asList(new Recorder(), repeater));
        repeater.absorbContent(later.listIterator(2));

        assertEquals(Arrays.asList(repeater, after), group);
        assertEquals(2, later.size());
        assertEquals(Arrays.asList(first, second), repeater.contents.contents);

        repeater.draw(canvas, new Matrix(), 255);
        // 3.7 copies: i = 2, 1, 0, at lerp(1, 0, i / 3.7) * 255, moved i * 10 to the right.
        assertEquals(Arrays.asList(117, 186, 255), first.alphas);
        assertEquals(Arrays.asList(20f, 10f, 0f), first.shifts);
        assertEquals(first.alphas, second.alphas);
        assertTrue(after.alphas.isEmpty());
    }

    @Test
    public void shapePathIsCachedUntilItsShapeOrAMergedTrimChanges() {
        BaseLayer trimLayer = new BaseLayer();
        int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
                invalidations[0]++;
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        Path line = new Path();
        line.lineTo(100f, 0f);
        Path upright = new Path();
        upright.lineTo(0f, 100f);
        ShapePathContent shape = new ShapePathContent(drawable, layer, new ShapePath(false, steps(line, upright)));
        TrimPathContent half = new TrimPathContent(trimLayer,
                new ShapeTrimPath(false, 1, value(0f), steps(50f, 100f), value(0f)));
        TrimPathContent unmerged = new TrimPathContent(trimLayer,
                new ShapeTrimPath(false, 2, value(0f), steps(10f, 20f), value(0f)));
        shape.setContents(Arrays.asList(half, unmerged), Collections.emptyList());

        assertEquals(50f, bounds(shape.getPath()).width(), 0.01f);
        line.lineTo(200f, 0f);
        assertEquals(50f, bounds(shape.getPath()).width(), 0.01f);

        trimLayer.setProgress(0.5f);
        assertEquals(200f, bounds(shape.getPath()).width(), 0.01f);
        assertTrue(invalidations[0] > 0);

        layer.setProgress(0.5f);
        assertEquals(new RectF(0f, 0f, 0f, 100f), bounds(shape.getPath()));

        ShapePathContent hidden = new ShapePathContent(drawable, layer, new ShapePath(true, value(line)));
        assertTrue(hidden.getPath().isEmpty());
    }

    private FillContent stroke(boolean hidden) {
        return new FillContent(drawable, layer, new ShapeStroke("stroke", hidden,
                new AnimatableColorValue(Collections.singletonList(new Keyframe<>(Color.RED, Color.BLUE, 0f, 1f))),
                value(100), value(4f), 0, 0, 4f, new float[0], 0f));
    }

    private static <V> AnimatableValue<V> value(V value) {
        return new AnimatableValue<>(value);
    }

    /** first until progress 0.5, then second. */
    private static <V> AnimatableValue<V> steps(V first, V second) {
        return new AnimatableValue<V>(Arrays.asList(new Keyframe<>(first, first, 0f, 0.5f),
                new Keyframe<>(second, second, 0.5f, 1f)));
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    private static class Recorder implements DrawingContent {
        final List<Integer> alphas = new ArrayList<>();
        final List<Float> shifts = new ArrayList<>();

        @Override
        public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        }

        @Override
        public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        }

        @Override
        public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
            float[] values = new float[9];
            parentMatrix.getValues(values);
            alphas.add(parentAlpha);
            shifts.add(values[Matrix.MTRANS_X]);
        }
    }
}
