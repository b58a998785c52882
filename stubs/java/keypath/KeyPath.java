// Plain stand-in for the renderer's model (the renderer is not rebuilt): the content names from the top down
// to a content, where "*" matches any one name.
package keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyPath {
    public final List<String> keys;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public KeyPath addKey(String key) {
        List<String> longer = new ArrayList<>(keys);
        longer.add(key);
        return new KeyPath(longer.toArray(new String[0]));
    }

    public boolean matches(String name, int depth) {
        return depth < keys.size() && (keys.get(depth).equals("*") || keys.get(depth).equals(name));
    }

    /** True when the name matches the last key: the path ends at this content. */
    public boolean fullyResolvesTo(String name, int depth) {
        return depth == keys.size() - 1 && matches(name, depth);
    }
}
