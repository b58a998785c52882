// Plain stand-in for the renderer's model (the renderer is not rebuilt): a trim's type, start, end and offset (all
// three percentages of a path's length).
package model;

public class ShapeTrimPath {
    public final boolean hidden;
    public final int type;
    public final AnimatableValue<Float> start;
    public final AnimatableValue<Float> end;
    public final AnimatableValue<Float> offset;

    public ShapeTrimPath(boolean hidden, int type, AnimatableValue<Float> start, AnimatableValue<Float> end,
            AnimatableValue<Float> offset) {
        this.hidden = hidden;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
