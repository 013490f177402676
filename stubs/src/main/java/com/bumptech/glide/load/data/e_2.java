// Stands in for Glide's DataFetcher: d = loadData, b = cleanup, a = getDataClass,
// c = getDataSource (its ordinal + 1).
package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * getDataSource reads c() as the DataSource ordinal plus one, so a c() of 0, or one past the
 * enum's size, throws ArrayIndexOutOfBoundsException.
 */
public interface e_2<T> extends DataFetcher<T> {
    void d(Priority priority, d_2<? super T> callback);

    void b();

    Class<T> a();

    int c();

    @Override
    default void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
        d(priority, new d_2<T>() {
            @Override
            public void onDataReady(T data) {
                callback.onDataReady(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }

    @Override
    default void cleanup() {
        b();
    }

    @Override
    default Class<T> getDataClass() {
        return a();
    }

    @Override
    default DataSource getDataSource() {
        return DataSource.values()[c() - 1];
    }
}
