// Plain stand-in for the renderer's animatable colour (the renderer is not rebuilt): holds one colour (an ARGB int).
package model;

import keyframes.ColorAnimation;
import keyframes.Keyframe;

public class AnimatableColorValue extends AnimatableValue<Integer> {
    public AnimatableColorValue(Integer value) {
        super(value);
    }

    @Override
    public ColorAnimation createAnimation() {
        return new ColorAnimation(new Keyframe<>(value));
    }
}
