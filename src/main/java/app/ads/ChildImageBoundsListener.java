/*
 * Turns on adjustViewBounds for every ImageView added as a direct child of the watched group, so
 * each keeps its drawable's aspect ratio; the host argument is not stored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ChildImageBoundsListener implements ViewGroup.OnHierarchyChangeListener {
    public ChildImageBoundsListener(AdHostActivity adHostActivity) {}

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
