/*
 * Checks how SquareRelativeLayout chooses its measured size.
 */
package com.dalravik.bible.book.labibledejerusalem.customads;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareRelativeLayoutTest {
    @Test
    public void takesTheSmallerSideForBoth() {
        SquareRelativeLayout layout = new SquareRelativeLayout(RuntimeEnvironment.getApplication(), null);
        // At exactly 300 by 500, the width of 300 is the smaller side, so both measured sides come
        // out 300.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(300, layout.getMeasuredHeight());
    }
}
