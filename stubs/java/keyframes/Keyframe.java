// Plain stand-in for the renderer's keyframe (the renderer is not rebuilt): holds one value.
package keyframes;

public class Keyframe<T> {
    final T value;

    public Keyframe(T value) {
        this.value = value;
    }
}
