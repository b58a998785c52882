// Plain stand-in for the renderer's model (the renderer is not rebuilt): the trims merged into one shape,
// applied one after another. Each keeps, of every contour of the path, the part from start to end moved on by
// offset (all percentages of the contour's length), going round past the end back to the start.
package animation.content;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

public class CompoundTrimPathContent {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public void apply(Path path) {
        for (TrimPathContent trim : contents) {
            float startValue = trim.startAnimation.getValue();
            float endValue = trim.endAnimation.getValue();
            float kept = Math.abs(endValue - startValue) / 100f;
            if (trim.hidden || kept >= 1f) {
                continue;
            }
            float start = Math.min(startValue, endValue) / 100f + trim.offsetAnimation.getValue() / 100f;
            start -= (float) Math.floor(start);
            float end = start + kept;

            Path trimmed = new Path();
            PathMeasure measure = new PathMeasure(path, false);
            do {
                float length = measure.getLength();
                measure.getSegment(start * length, Math.min(end, 1f) * length, trimmed, true);
                if (end > 1f) {
                    measure.getSegment(0f, (end - 1f) * length, trimmed, true);
                }
            } while (measure.nextContour());
            path.set(trimmed);
        }
    }
}
