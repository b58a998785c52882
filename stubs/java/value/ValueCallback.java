// Plain stand-in for the renderer's value callback (the renderer is not rebuilt): gives a property's value in place
// of its keyframe's, handed the keyframe's value.
package value;

import androidx.annotation.Nullable;

public interface ValueCallback<T> {
    T getValue(@Nullable T keyframeValue);
}
