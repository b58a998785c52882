/*
 * Single-column GridLayoutManager: layout only delegates to the superclass, and the protected
 * constructor passes a null context and a span count of 1.
 */
package com.dalravik.bible.book.labibledejerusalem.customads;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    protected AutoFitGridLayoutManager() {
        super(null, 1);
    }
}
