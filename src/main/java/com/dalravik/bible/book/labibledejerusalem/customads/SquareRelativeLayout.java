/*
 * RelativeLayout forced square: it measures normally, then measures again with both sides fixed to
 * the smaller measured side.
 */
package com.dalravik.bible.book.labibledejerusalem.customads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a first pass of 300 wide by 200 high gives 200, so both specs become EXACTLY
        // 200 and the children are measured within 200 by 200.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
