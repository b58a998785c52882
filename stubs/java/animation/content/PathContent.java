// Plain stand-in for the renderer's model (the renderer is not rebuilt): a content that gives a path.
package animation.content;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
