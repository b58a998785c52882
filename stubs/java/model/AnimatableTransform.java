// Plain stand-in for the renderer's model (the renderer is not rebuilt): a repeater's transform: the move and turn
// from one copy to the next, and the opacities (0 to 100) of the first and last copies.
package model;

import android.graphics.PointF;

public class AnimatableTransform {
    public final AnimatableValue<PointF> position;
    public final AnimatableValue<Float> rotation;
    public final AnimatableValue<Float> startOpacity;
    public final AnimatableValue<Float> endOpacity;

    public AnimatableTransform(AnimatableValue<PointF> position, AnimatableValue<Float> rotation,
            AnimatableValue<Float> startOpacity, AnimatableValue<Float> endOpacity) {
        this.position = position;
        this.rotation = rotation;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
