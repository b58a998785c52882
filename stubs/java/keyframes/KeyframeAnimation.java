// Plain stand-in for the renderer's keyframe animation (the renderer is not rebuilt): holds one keyframe, its
// listeners and a value callback, and plays nothing. A value callback, when set, gives the value of every getter,
// handed the keyframe's value.
package keyframes;

import androidx.annotation.Nullable;

import value.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class KeyframeAnimation<K, A> {
    public interface Listener {
        void onValueChanged();
    }

    public final List<Listener> listeners = new ArrayList<>();
    private final Keyframe<K> keyframe;
    @Nullable
    public ValueCallback<A> valueCallback;

    public KeyframeAnimation(Keyframe<K> keyframe) {
        this.keyframe = keyframe;
    }

    public Keyframe<K> getCurrentKeyframe() {
        return keyframe;
    }

    /** Nothing plays: the keyframe stays at its start. */
    public float getInterpolatedProgress() {
        return 0f;
    }

    @SuppressWarnings("unchecked")
    public A getValue() {
        return valueOf((A) keyframe.value);
    }

    A valueOf(A keyframeValue) {
        return valueCallback == null ? keyframeValue : valueCallback.getValue(keyframeValue);
    }
}
