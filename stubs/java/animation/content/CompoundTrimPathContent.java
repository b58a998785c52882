// Plain stand-in for the renderer's merged trims of a shape (the renderer is not rebuilt): holds the trims handed
// to it; applying them leaves the path as it is.
package animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class CompoundTrimPathContent {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public void apply(Path path) {
    }
}
