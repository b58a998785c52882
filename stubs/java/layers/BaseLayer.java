// Plain stand-in for the renderer's layer (the renderer is not rebuilt): holds the animations of its contents.
package layers;

import keyframes.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class BaseLayer {
    public final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }
}
