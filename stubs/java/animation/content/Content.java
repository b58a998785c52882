// Plain stand-in for the renderer's model (the renderer is not rebuilt): one piece of a shape group.
package animation.content;

import java.util.List;

public interface Content {
    /** Hands the content the contents listed before and after it in its group. */
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
