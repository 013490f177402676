// Stands in for Glide's local-uri fetchers, chosen by kind: 0 = FileDescriptorLocalUriFetcher,
// 1 = StreamLocalUriFetcher, 2 = AssetFileDescriptorLocalUriFetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;
import com.bumptech.glide.Priority;

/**
 * Chooses a Glide local-uri fetcher by kind and forwards each call to it; any kind other than 0 or
 * 2, negatives included, gets the stream fetcher.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class n_2 implements e_2<Object> {
    public final LocalUriFetcher fetcher;

    public n_2(int kind, Uri uri, ContentResolver resolver) {
        if (kind == 0) fetcher = new FileDescriptorLocalUriFetcher(resolver, uri);
        else if (kind == 2) fetcher = new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        else fetcher = new StreamLocalUriFetcher(resolver, uri);
    }

    @Override
    public void d(Priority priority, d_2<? super Object> callback) {
        fetcher.loadData(priority, callback);
    }

    @Override
    public void b() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @Override
    public Class<Object> a() {
        return fetcher.getDataClass();
    }

    @Override
    public int c() {
        return fetcher.getDataSource().ordinal() + 1;
    }
}
