// Plain stand-in for the renderer's colour animation (the renderer is not rebuilt): the colour (an ARGB int) is the
// keyframe's, or the value callback's when one is set.
package keyframes;

public class ColorAnimation extends KeyframeAnimation<Integer, Integer> {
    public ColorAnimation(Keyframe<Integer> keyframe) {
        super(keyframe);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return valueOf(keyframe.value);
    }
}
