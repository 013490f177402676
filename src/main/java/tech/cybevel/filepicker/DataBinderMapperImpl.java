/*
 * Turns layout ids into binding objects. A SparseIntArray maps each registered layout to a small
 * index, and b() checks the root view's tag before building the binding. getLayoutId() resolves a
 * tag string to a layout id. Only filepicker_item_image is registered, as index 1.
 */
package tech.cybevel.filepicker;

import app.databinding.items.FilepickerItemImageBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.List;

import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends e_2.Mapper {
    /**
     * SparseIntArray.get returns 0 for absent keys, so unregistered layouts read as 0 and get
     * null.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.filepicker_item_image, 1);
    }

    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public e_2 b(View view, int layoutId1) {
        int localizedLayoutId = layoutIds.get(layoutId1);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // The tag is checked before the index, so an untagged view throws even for a registered
        // layout.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId != 1) {
            return null;
        } else {
            // Only the exact tag "layout/filepicker_item_image_0" builds a binding; any other tag
            // throws IllegalArgumentException quoting the tag received.
            if ("layout/filepicker_item_image_0".equals(tag)) {
                return new FilepickerItemImageBindingImpl(view);
            }
            throw new IllegalArgumentException(util.Strings.concat(tag, "The tag for filepicker_item_image is invalid. Received: "));
        }
    }

    public e_2 c(View[] views, int layoutId2) {
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId2);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        // Even for a registered layout no binding is built here: a tagged first view gives null,
        // and an untagged one throws.
        if (tag != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Absent tags give 0, the same as a null tag.
        Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }
}
