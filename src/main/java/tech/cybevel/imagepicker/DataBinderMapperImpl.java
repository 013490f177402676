package tech.cybevel.imagepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The image picker's binding mapper. Its screens inflate their layouts as plain views, so it maps
 * no layout of its own and only chains in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends e_2.Mapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public e_2 b(View view, int layoutId) {
        return null;
    }

    @Override
    public e_2 c(View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
