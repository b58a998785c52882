/*
 * Supplies the path of an animated shape, caching it until the shape or a merged trim path
 * changes. pathDirty set to true means path already holds the built result; onValueChanged clears
 * it and invalidates the drawable, so the next getPath rebuilds.
 */
package animation.content;

import android.graphics.Path;

import core.CompositionDrawable;
import keyframes.KeyframeAnimation;
import layers.BaseLayer;
import model.ShapePath;

import java.util.List;

public class ShapePathContent implements PathContent, KeyframeAnimation.Listener {
    public final CompositionDrawable drawable;
    public final boolean hidden;
    public final KeyframeAnimation<?, Path> shape;

    public final Path path = new Path();
    public CompoundTrimPathContent mergedPaths = new CompoundTrimPathContent();

    public boolean pathDirty;

    public ShapePathContent(CompositionDrawable drawable, BaseLayer layer, ShapePath shape) {
        this.hidden = shape.hidden;
        this.drawable = drawable;
        this.shape = shape.shapeValue.createAnimation();
        layer.addAnimation(this.shape);
        this.shape.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        pathDirty = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);

            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                // Only trims with mode 1 that come before this shape are merged, and registering
                // as their listener lets trim changes clear the cache too.
                if (trimPathContent.mode == 1) {
                    mergedPaths.contents.add(trimPathContent);
                    trimPathContent.listeners.add(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }

        path.reset();

        // A hidden shape caches an empty path.
        if (hidden) {
            pathDirty = true;
            return path;
        }

        path.set(shape.getValue());
        // The fill type is forced to EVEN_ODD whatever the animated path had, and the merged trims
        // then work on this copy.
        path.setFillType(Path.FillType.EVEN_ODD);
        mergedPaths.apply(path);
        pathDirty = true;

        return path;
    }
}
