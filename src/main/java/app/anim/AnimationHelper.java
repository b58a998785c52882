/*
 * Animates a view's layout height from its measured height down to zero, asking for layout on each
 * frame, and hides the view when the animation ends; it is the shrinking counterpart of
 * ExpandAnimation.
 */
package app.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Closes the reading screen's menu: it shrinks to nothing, then is gone.
 */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void collapse(final View view) {
        // Read once before the animation starts, so every frame scales the same starting height.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    // Example: a 300 px view at time 0.5 gets 300 - 150 = 150 px.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Same pace as the expansion: one millisecond per dp.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }
}
