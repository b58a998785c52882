// Plain stand-in for the renderer's model (the renderer is not rebuilt): colour keyframes, blended channel by
// channel (alpha, red, green, blue).
package keyframes;

import java.util.List;

public class ColorAnimation extends KeyframeAnimation<Integer, Integer> {
    public ColorAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = keyframe.startValue >>> shift & 0xff;
            int end = keyframe.endValue >>> shift & 0xff;
            color |= Math.round(start + (end - start) * keyframeProgress) << shift;
        }
        return color;
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }
}
