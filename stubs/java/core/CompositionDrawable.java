// Plain stand-in for the renderer's drawable (the renderer is not rebuilt): the contents tell it when a value
// changes; it draws nothing.
package core;

public class CompositionDrawable {
    public void invalidateSelf() {
    }
}
