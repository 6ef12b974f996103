/*
 * Maps this library's only data-bound layout, frag_web, to its binding class for the data-binding
 * runtime. getDataBinder turns the layout resource id into a local constant, checks the root
 * view's tag and builds FragWebBindingImpl. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies lists the mappers of the modules this one depends on, so their layouts can
 * be bound as well.
 */
package com.dordaza.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.library.databinding.FragWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGWEB = 1;
    /**
     * SparseIntArray gives 0 for an unknown key, and every method here treats 0 as a layout that
     * is not this module's.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_web, LAYOUT_FRAGWEB);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // A null result leaves the layout to another mapper.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_FRAGWEB) {
                // Only the exact tag "layout/frag_web_0" is accepted. Any other tag throws instead
                // of binding a mismatched view.
                if ("layout/frag_web_0".equals(tag)) {
                    return new FragWebBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_web is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // The multi-view form builds nothing here. It returns null, except when the layout is
        // known and its first view has no tag, which throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null or unknown tag gives 0.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // Only BR id 0, "_all", is known here, and any other id gives null.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dordaza.mvvm.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * These holder classes build their tables only when first used, since a nested class is
     * initialised on first access.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            sKeys = hashMap;
            hashMap.put("layout/frag_web_0", Integer.valueOf((int) R.layout.frag_web));
        }
    }
}
