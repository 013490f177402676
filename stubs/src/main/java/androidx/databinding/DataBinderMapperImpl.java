// Stands in for the app's generated androidx.databinding.DataBinderMapperImpl: the root mapper that
// DataBindingUtil loads. It merges the base adapters' mapper with the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("tech.cybevel.ixdavan");
    }
}
