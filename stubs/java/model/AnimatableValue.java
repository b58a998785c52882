// Plain stand-in for the renderer's model (the renderer is not rebuilt): a property's keyframes, played by the
// animations made from them.
package model;

import keyframes.Keyframe;
import keyframes.KeyframeAnimation;

import java.util.Collections;
import java.util.List;

public class AnimatableValue<V> {
    public final List<Keyframe<V>> keyframes;

    public AnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    /** A value that does not change. */
    public AnimatableValue(V value) {
        this(Collections.singletonList(new Keyframe<>(value, value, 0f, 1f)));
    }

    public KeyframeAnimation<V, V> createAnimation() {
        return new KeyframeAnimation<>(keyframes);
    }
}
