// Plain stand-in for the renderer's model (the renderer is not rebuilt): repeats the contents before it copies
// times, copy n placed by the transform at n + offset.
package model;

public class Repeater {
    public final String name;
    public final boolean hidden;
    public final AnimatableValue<Float> copies;
    public final AnimatableValue<Float> offset;
    public final AnimatableTransform transform;

    public Repeater(String name, boolean hidden, AnimatableValue<Float> copies, AnimatableValue<Float> offset,
            AnimatableTransform transform) {
        this.name = name;
        this.hidden = hidden;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
    }
}
