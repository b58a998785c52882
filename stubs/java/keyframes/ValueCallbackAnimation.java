// Plain stand-in for the renderer's model (the renderer is not rebuilt): an animation without keyframes whose
// value is the callback's, given the default value.
package keyframes;

import androidx.annotation.Nullable;

import value.ValueCallback;

import java.util.Collections;

public class ValueCallbackAnimation<K, A> extends KeyframeAnimation<K, A> {
    @Nullable
    private final A defaultValue;

    public ValueCallbackAnimation(ValueCallback<A> valueCallback, @Nullable A defaultValue) {
        super(Collections.emptyList());
        this.valueCallback = valueCallback;
        this.defaultValue = defaultValue;
    }

    @Override
    public A getValue() {
        return valueCallback == null ? defaultValue : valueCallback.getValue(defaultValue);
    }
}
