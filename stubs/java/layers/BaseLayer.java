// Plain stand-in for the renderer's model (the renderer is not rebuilt): a layer keeps the animations of its
// contents and plays them all at one progress.
package layers;

import keyframes.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class BaseLayer {
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
