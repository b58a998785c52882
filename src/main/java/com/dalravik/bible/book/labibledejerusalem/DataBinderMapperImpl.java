/*
 * Data binding mapper that registers no bound layouts of its own. The layout tag table is empty,
 * only the "_all" binding-resource name is registered, and getDataBinder never returns a binding:
 * it returns null or throws when a registered layout's view lacks a tag. Bindings from the library
 * are reached through the base-adapters mapper returned by collectDependencies.
 */
package com.dalravik.bible.book.labibledejerusalem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so while this table is empty both
     * getDataBinder checks treat every layout as unregistered.
     */
    public static final SparseIntArray bindingIds = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0.
        return BrNames.names.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or a tag missing from the table both give 0, meaning no layout.
        if (tag == null || (tmpVal = LayoutIds.ids.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This throws only when the layout id is registered and the view has no tag; in every
        // other case the result is null.
        if (bindingIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked; a null or empty array returns null before views[0]
        // is read.
        if (views == null || views.length == 0 || bindingIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class BrNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<>(0);
    }
}
