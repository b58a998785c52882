// Plain stand-in for the renderer's model (the renderer is not rebuilt): gives a property's value in place of
// its keyframes; it is handed the keyframes' value (null when there are none).
package value;

import androidx.annotation.Nullable;

public interface ValueCallback<T> {
    T getValue(@Nullable T keyframeValue);
}
