/*
 * Holds the start, end and offset animations of a trim and relays every change from them to its
 * own listener list, which ShapePathContent joins when it merges this trim. mode is the trim type
 * copied from the model. The trim reads nothing from neighbouring contents, so setContents is
 * empty.
 */
package animation.content;

import keyframes.KeyframeAnimation;
import layers.BaseLayer;
import model.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, KeyframeAnimation.Listener {
    public final int mode;
    public final KeyframeAnimation<?, Float> startAnimation;
    public final KeyframeAnimation<?, Float> endAnimation;
    public final KeyframeAnimation<?, Float> offsetAnimation;
    public final boolean hidden;
    public final List<KeyframeAnimation.Listener> listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        this.hidden = trimPath.hidden;
        this.mode = trimPath.type;
        startAnimation = trimPath.start.createAnimation();
        endAnimation = trimPath.end.createAnimation();
        offsetAnimation = trimPath.offset.createAnimation();

        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);

        startAnimation.listeners.add(this);
        endAnimation.listeners.add(this);
        offsetAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // Listeners run in the order added, and one added twice is notified twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
