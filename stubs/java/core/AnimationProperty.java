// Plain stand-in for the renderer's properties (the renderer is not rebuilt): the properties a value callback can
// be set for. Each is an object of the callback's value type, compared by identity, so each is made with new
// (a boxed number from valueOf may be shared).
package core;

import android.graphics.ColorFilter;

@SuppressWarnings({"removal", "deprecation"})
public final class AnimationProperty {
    public static final Integer STROKE_COLOR = new Integer(1);
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
    public static final Float REPEATER_COPIES = new Float(2f);
    public static final Float REPEATER_OFFSET = new Float(3f);

    private AnimationProperty() {
    }
}
