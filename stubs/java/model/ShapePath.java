// Plain stand-in for the renderer's model (the renderer is not rebuilt): a shape given by its path.
package model;

import android.graphics.Path;

public class ShapePath {
    public final boolean hidden;
    public final AnimatableValue<Path> shapeValue;

    public ShapePath(boolean hidden, AnimatableValue<Path> shapeValue) {
        this.hidden = hidden;
        this.shapeValue = shapeValue;
    }
}
