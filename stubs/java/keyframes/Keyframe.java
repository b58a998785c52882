// Plain stand-in for the renderer's model (the renderer is not rebuilt): a value going from startValue to
// endValue while the animation's progress goes from startProgress to endProgress.
package keyframes;

public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
