// Plain stand-in for the renderer's animatable value (the renderer is not rebuilt): holds a property's one value,
// handed to the animations made from it as their keyframe.
package model;

import keyframes.Keyframe;
import keyframes.KeyframeAnimation;

public class AnimatableValue<V> {
    final V value;

    public AnimatableValue(V value) {
        this.value = value;
    }

    public KeyframeAnimation<V, V> createAnimation() {
        return new KeyframeAnimation<>(new Keyframe<>(value));
    }
}
