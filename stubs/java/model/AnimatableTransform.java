// Plain stand-in for the renderer's animatable transform (the renderer is not rebuilt): a repeater's opacities
// (0 to 100) of the first and last copies.
package model;

public class AnimatableTransform {
    public final AnimatableValue<Float> startOpacity;
    public final AnimatableValue<Float> endOpacity;

    public AnimatableTransform(AnimatableValue<Float> startOpacity, AnimatableValue<Float> endOpacity) {
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
