// Plain stand-in for the renderer's model (the renderer is not rebuilt): the properties a value callback can
// be set for. Each is an object of the callback's value type, compared by identity, so each is made with new
// (a boxed number from valueOf may be shared).
package core;

import android.graphics.ColorFilter;
import android.graphics.PointF;

@SuppressWarnings({"removal", "deprecation"})
public final class AnimationProperty {
    public static final Integer STROKE_COLOR = new Integer(1);
    public static final Integer OPACITY = new Integer(2);
    public static final Float STROKE_WIDTH = new Float(3f);
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
    public static final Float REPEATER_COPIES = new Float(4f);
    public static final Float REPEATER_OFFSET = new Float(5f);
    public static final PointF TRANSFORM_POSITION = new PointF();
    public static final Float TRANSFORM_ROTATION = new Float(6f);
    public static final Float TRANSFORM_START_OPACITY = new Float(7f);
    public static final Float TRANSFORM_END_OPACITY = new Float(8f);

    private AnimationProperty() {
    }
}
