/*
 * Watches a view group and makes each ImageView added to it adjust its bounds to keep its
 * drawable's aspect ratio; removals and other child types are ignored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ChildImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    public ChildImageAdjustListener(AdHostActivity adHostActivity) {
    }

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
