/*
 * Drives the drawing contents of the animation package directly, against a CompositionDrawable and
 * an empty BaseLayer, and reads their public fields rather than pixels. The tests cover a fill's
 * paint and how its colour and colour-filter callbacks add animations to the layer and remove
 * them; a repeater's copies, alphas and offsets; a shape path's fill type and which trims it
 * merges; and a trim passing on a change of its end. value() wraps a constant in an
 * AnimatableValue, and Recorder is a content that logs the alpha and x translation each draw
 * receives.
 */
package animation.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import core.AnimationProperty;
import core.CompositionDrawable;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimationContentTest {
    private final CompositionDrawable drawable = new CompositionDrawable();
    private final BaseLayer layer = new BaseLayer();

    @Test
    public void fillPaintTakesTheColourAndTheStrokeColourAndColourFilterCallbacks() {
        FillContent fill = new FillContent(drawable, layer, new ShapeStroke("stroke", false,
                new AnimatableColorValue(Color.RED), value(100), value(4f), 0, 0, 4f, new float[0], 0f));
        fill.draw(new Canvas(), new Matrix(), 255);
        assertEquals(Color.RED, fill.paint.getColor());

        ColorFilter filter = new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        // On the next draw the stroke-colour callback replaces the shape's red.
        fill.addValueCallback(AnimationProperty.STROKE_COLOR, colour -> Color.BLUE);
        fill.addValueCallback(AnimationProperty.COLOR_FILTER, old -> filter);
        // Setting a colour-filter callback creates an animation and adds it to the layer; it is
        // kept here so its removal can be checked.
        KeyframeAnimation<?, ?> filterAnimation = fill.colorFilterAnimation;
        fill.draw(new Canvas(), new Matrix(), 255);
        assertEquals(Color.BLUE, fill.paint.getColor());
        assertSame(filter, fill.paint.getColorFilter());
        assertTrue(layer.animations.contains(filterAnimation));

        // A null callback removes the filter animation from the content and from the layer.
        fill.addValueCallback(AnimationProperty.COLOR_FILTER, null);
        assertNull(fill.colorFilterAnimation);
        assertFalse(layer.animations.contains(filterAnimation));
    }

    @Test
    public void repeaterDrawsTheEarlierContentsOncePerWholeCopyWithFadingAlpha() {
        Recorder before = new Recorder();
        Recorder after = new Recorder();
        RepeaterContent repeater = new RepeaterContent(drawable, layer, new Repeater("repeat", false, value(3.7f),
                value(0f), new AnimatableTransform(value(100f), value(0f))));
        List<Content> group = new ArrayList<>(Arrays.asList(before, repeater, after));
        // absorbContent takes the contents before the iterator's position other than the repeater
        // itself, here only before, and removes them from the group; after stays where it is.
        repeater.absorbContent(group.listIterator(2));
        // Every copy uses this matrix here, so under the parent's scale of 2 each copy is moved 10
        // * 2 = 20.
        repeater.transform.matrix.setTranslate(10f, 0f);
        Matrix parent = new Matrix();
        parent.setScale(2f, 2f);

        repeater.draw(new Canvas(), parent, 255);

        assertEquals(Arrays.asList(repeater, after), group);
        // 3.7 copies: i = 2, 1, 0 at lerp(1, 0, i / 3.7) * 255, each moved by the copy's matrix inside the parent's.
        assertEquals(Arrays.asList(117, 186, 255), before.alphas);
        assertEquals(Arrays.asList(20f, 20f, 20f), before.shifts);
        // after comes later in the group, so the repeater never draws it.
        assertTrue(after.alphas.isEmpty());
    }

    @Test
    public void shapePathTakesItsShapeEvenOddAndHandsOnOnlyTrimsOfMode1() {
        Path line = new Path();
        line.lineTo(100f, 50f);
        // The path is one line from the origin to (100, 50), which is why its bounds are 0, 0,
        // 100, 50.
        ShapePathContent shape = new ShapePathContent(drawable, layer, new ShapePath(false, value(line)));
        TrimPathContent merged = trim();
        // Type 2 keeps this trim out of the shape's merged paths.
        TrimPathContent separate = new TrimPathContent(layer, new ShapeTrimPath(false, 2, value(0f), value(50f),
                value(0f)));
        // Both trims are passed as contents before the shape; only the type-1 trim made by trim()
        // is merged and listened to.
        shape.setContents(Arrays.asList(merged, separate), Collections.emptyList());

        Path path = shape.getPath();

        assertEquals(new RectF(0f, 0f, 100f, 50f), bounds(path));
        assertEquals(Path.FillType.EVEN_ODD, path.getFillType());
        assertEquals(Collections.singletonList(merged), shape.mergedPaths.contents);
        // The merged trim lists the shape as its listener, and the type-2 trim lists none.
        assertEquals(Collections.singletonList(shape), merged.listeners);
        assertTrue(separate.listeners.isEmpty());
    }

    @Test
    public void trimPassesAChangeOfItsEndOnToItsListeners() {
        TrimPathContent trim = trim();
        int[] changes = {0};
        trim.listeners.add(() -> changes[0]++);

        // Calling the end animation's own listeners imitates a change of value; the trim then
        // forwards it once to each of its own listeners.
        trim.endAnimation.listeners.forEach(KeyframeAnimation.Listener::onValueChanged);

        assertEquals(1, changes[0]);
    }

    /**
     * Type 1 is the trim kind that a shape path merges, as the test above shows.
     */
    private TrimPathContent trim() {
        return new TrimPathContent(layer, new ShapeTrimPath(false, 1, value(0f), value(50f), value(0f)));
    }

    private static <V> AnimatableValue<V> value(V value) {
        return new AnimatableValue<>(value);
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    /**
     * Logs what draw receives instead of drawing: the alpha, and the x translation of the matrix.
     */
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
