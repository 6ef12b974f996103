/*
 * Resolves this module's four layouts to their generated binding classes. getDataBinder turns a
 * resource layout id into a local code 1–4 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against the expected "layout/<name>_0" string before building the matching
 * BindingImpl. getLayoutId goes the other way, from that tag string back to the resource id
 * through InnerLayoutIdLookup, so the two tables must list the same layouts. convertBrIdToString
 * only knows id 0, and collectDependencies returns the mappers of three other modules.
 */
package com.dordaza.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordaza.account.databinding.FragDeleteBindingImpl;
import com.dordaza.account.databinding.FragDeleteVerifyBindingImpl;
import com.dordaza.account.databinding.FragLoginBindingImpl;
import com.dordaza.account.databinding.FragPerfectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These constants hold the same codes the lookup stores, but getDataBinder compares against
     * the literals 1–4, so a renumbering has to change both places.
     */
    private static final int LAYOUT_FRAGDELETE = 1;
    private static final int LAYOUT_FRAGDELETEVERIFY = 2;
    private static final int LAYOUT_FRAGLOGIN = 3;
    private static final int LAYOUT_FRAGPERFECT = 4;
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout does not belong to
     * this module; this is why every stored code must be positive.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_delete, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_delete_verify, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_perfect, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: R.layout.frag_login gives 3, which leads to FragLoginBindingImpl, while a
        // layout from another module gives 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout a missing tag is an error, not a null result, so the caller
            // learns that the inflated view is not a binding layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // The literal's equals is used, so a tag of any type other than a matching String
                // fails and reaches the exception that reports the received tag.
                if ("layout/frag_delete_0".equals(tag)) {
                    return new FragDeleteBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_delete is invalid. Received: " + tag);
            } else if (localizedLayoutId == 2) {
                if ("layout/frag_delete_verify_0".equals(tag)) {
                    return new FragDeleteVerifyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_delete_verify is invalid. Received: " + tag);
            } else if (localizedLayoutId == 3) {
                if ("layout/frag_login_0".equals(tag)) {
                    return new FragLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_login is invalid. Received: " + tag);
            } else if (localizedLayoutId == 4) {
                if ("layout/frag_perfect_0".equals(tag)) {
                    return new FragPerfectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for frag_perfect is invalid. Received: " + tag);
            }
        }
        // Only reached when the layout id is not one of the four mapped here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int i) {
        // Each case returns null except the one with a non-empty array, a mapped layout and an
        // untagged first view. Example: frag_delete whose first view has no tag throws, and the
        // same views with a tag return null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The lookup runs inside the condition. A null tag, or a tag missing from the table,
        // returns 0, the same "not ours" value the layout lookup uses.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public String convertBrIdToString(int i) {
        // Only id 0 (_all) is stored, so SparseArray.get returns null for every other BR id, such
        // as 14 for user.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Three entries: the library base adapters mapper followed by two modules' own mappers.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.dordaza.library.DataBinderMapperImpl());
        arrayList.add(new com.dordaza.mvvm.DataBinderMapperImpl());
        return arrayList;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            // The map is sized for 2 entries but holds only the single _all name.
            SparseArray<String> sparseArray = new SparseArray<>(2);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(4);
            sKeys = hashMap;
            // The keys are the same tag strings that getDataBinder compares against, so a renamed
            // layout needs both places changed.
            hashMap.put("layout/frag_delete_0", Integer.valueOf((int) R.layout.frag_delete));
            hashMap.put("layout/frag_delete_verify_0", Integer.valueOf((int) R.layout.frag_delete_verify));
            hashMap.put("layout/frag_login_0", Integer.valueOf((int) R.layout.frag_login));
            hashMap.put("layout/frag_perfect_0", Integer.valueOf((int) R.layout.frag_perfect));
        }
    }
}
