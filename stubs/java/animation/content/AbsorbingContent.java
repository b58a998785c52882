// Plain stand-in for the renderer's model (the renderer is not rebuilt): a content that takes others of its group.
package animation.content;

import java.util.ListIterator;

public interface AbsorbingContent extends Content {
    /** The iterator stands just after this content in its group's list. */
    void absorbContent(ListIterator<Content> contentsIterator);
}
