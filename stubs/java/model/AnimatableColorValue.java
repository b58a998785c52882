// Plain stand-in for the renderer's model (the renderer is not rebuilt): colour keyframes (ARGB ints).
package model;

import keyframes.ColorAnimation;
import keyframes.Keyframe;

import java.util.List;

public class AnimatableColorValue extends AnimatableValue<Integer> {
    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ColorAnimation createAnimation() {
        return new ColorAnimation(keyframes);
    }
}
