// Plain stand-in for the renderer's model (the renderer is not rebuilt): keyframes played by a progress from
// 0 to 1. A change of progress is told to the listeners; a value callback, when set, gives the value.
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
    public final List<Keyframe<K>> keyframes;
    @Nullable
    public ValueCallback<A> valueCallback;
    public float progress;

    public KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The last keyframe that has started at the current progress, else the first. */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.startProgress <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far the current keyframe has gone, from 0 to 1. */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.endProgress <= keyframe.startProgress) {
            return progress < keyframe.startProgress ? 0f : 1f;
        }
        float fraction = (progress - keyframe.startProgress) / (keyframe.endProgress - keyframe.startProgress);
        return Math.max(0f, Math.min(1f, fraction));
    }

    public A getValue() {
        A value = getValue(getCurrentKeyframe(), getInterpolatedProgress());
        return valueCallback == null ? value : valueCallback.getValue(value);
    }

    /** Holds the start value until the keyframe ends; subclasses blend. */
    @SuppressWarnings("unchecked")
    A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return (A) (keyframeProgress < 1f ? keyframe.startValue : keyframe.endValue);
    }
}
