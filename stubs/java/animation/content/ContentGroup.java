// Plain stand-in for the renderer's content group (the renderer is not rebuilt): holds its contents and hands a
// draw on to each content that draws; it outlines nothing (its path stays empty).
package animation.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import core.CompositionDrawable;
import layers.BaseLayer;
import model.AnimatableTransform;

import java.util.List;

public class ContentGroup {
    public final List<Content> contents;
    private final Path path = new Path();

    public ContentGroup(CompositionDrawable drawable, BaseLayer layer, String name, boolean hidden,
            List<Content> contents, @Nullable AnimatableTransform transform) {
        this.contents = contents;
    }

    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        for (Content content : contents) {
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    public Path getPath() {
        return path;
    }
}
