// Plain stand-in for the renderer's model (the renderer is not rebuilt): a named content a key path can reach.
package animation.content;

import androidx.annotation.Nullable;

import keypath.KeyPath;
import value.ValueCallback;

import java.util.List;

public interface KeyPathContent {
    String getName();

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    /** A null callback clears the property's callback. */
    <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback);
}
