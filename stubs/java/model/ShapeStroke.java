// Plain stand-in for the renderer's model (the renderer is not rebuilt): a stroke: colour, opacity (0 to 100),
// width, cap and join types, miter limit and an optional dash pattern (empty: solid).
package model;

public class ShapeStroke {
    public final String name;
    public final boolean hidden;
    public final AnimatableColorValue color;
    public final AnimatableValue<Integer> opacity;
    public final AnimatableValue<Float> width;
    public final int capType;
    public final int joinType;
    public final float miterLimit;
    public final float[] dashPattern;
    public final float dashOffset;

    public ShapeStroke(String name, boolean hidden, AnimatableColorValue color, AnimatableValue<Integer> opacity,
            AnimatableValue<Float> width, int capType, int joinType, float miterLimit, float[] dashPattern,
            float dashOffset) {
        this.name = name;
        this.hidden = hidden;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
    }
}
