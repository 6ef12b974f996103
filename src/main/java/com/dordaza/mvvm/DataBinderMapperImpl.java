/*
 * Data-binding mapper for this package. It reports no layouts of its own, knows only the BR id 0
 * ("_all"), and lists the androidx base-adapters mapper as its dependency.
 */
package com.dordaza.mvvm;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This package has no data-binding layouts (net_dialog is inflated without binding), so every
 * lookup misses and only the base adapters are passed on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout id is known for any tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int i) {
        // Ids other than 0 give null, as SparseArray.get does for a missing key.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Holder class: the table is built on the first convertBrIdToString call.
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
}
