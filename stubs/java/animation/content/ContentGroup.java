// Plain stand-in for the renderer's model (the renderer is not rebuilt): a named list of contents drawn and
// outlined together. Each content sees the contents before the group and its earlier siblings as the
// contents before it. The first content lands on top: contents draw from last to first.
package animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import core.CompositionDrawable;
import layers.BaseLayer;
import model.AnimatableTransform;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements DrawingContent, PathContent {
    public final String name;
    public final boolean hidden;
    public final List<Content> contents;
    private final Path path = new Path();
    private final RectF contentBounds = new RectF();

    /** A group of its own transform is not part of this stand-in: transform is taken only as null. */
    public ContentGroup(CompositionDrawable drawable, BaseLayer layer, String name, boolean hidden,
            List<Content> contents, @Nullable AnimatableTransform transform) {
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<Content> before = new ArrayList<>(contentsBefore);
        for (int i = 0; i < contents.size(); i++) {
            List<Content> after = new ArrayList<>(contents.subList(i + 1, contents.size()));
            after.addAll(contentsAfter);
            contents.get(i).setContents(new ArrayList<>(before), after);
            before.add(contents.get(i));
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.setEmpty();
        for (Content content : contents) {
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(contentBounds, parentMatrix, applyParents);
                outBounds.union(contentBounds);
            }
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof DrawingContent) {
                ((DrawingContent) contents.get(i)).draw(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    @Override
    public Path getPath() {
        path.reset();
        if (hidden) {
            return path;
        }
        for (Content content : contents) {
            if (content instanceof PathContent) {
                path.addPath(((PathContent) content).getPath());
            }
        }
        return path;
    }
}
