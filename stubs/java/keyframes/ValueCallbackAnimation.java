// Plain stand-in for the renderer's value callback animation (the renderer is not rebuilt): an animation whose
// value is the callback's, handed the default value.
package keyframes;

import androidx.annotation.Nullable;

import value.ValueCallback;

public class ValueCallbackAnimation<K, A> extends KeyframeAnimation<K, A> {
    @SuppressWarnings("unchecked")
    public ValueCallbackAnimation(ValueCallback<A> valueCallback, @Nullable A defaultValue) {
        super(new Keyframe<>((K) defaultValue));
        this.valueCallback = valueCallback;
    }
}
