// Plain stand-in for the renderer's model (the renderer is not rebuilt): small helpers of the contents.
package utils;

import animation.content.KeyPathContent;
import keypath.KeyPath;

import java.util.List;

public final class MiscUtils {
    private MiscUtils() {
    }

    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }

    /** Adds the content's key path to the accumulator when the key path ends at this content. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath, KeyPathContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }
}
