// Stands in for Glide's DataFetcher.DataCallback: e = onLoadFailed.
package com.bumptech.glide.load.data;

public interface d_2<T> extends DataFetcher.DataCallback<T> {
    default void e(Exception e) {
        onLoadFailed(e);
    }
}
