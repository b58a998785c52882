// Plain stand-in for the renderer's helpers (the renderer is not rebuilt): lerp, and a key path resolution that
// adds nothing.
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

    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath, KeyPathContent content) {
    }
}
