/*
 * Coroutine body that produces the bitmap for one file position held by a FaqHolder and reports it
 * to a Glide data callback. It reads the FileWithPosition from the holder and decodes an existing
 * cache file when there is one; otherwise FaqHolder.createBitmap renders the image. Any Exception
 * goes to onLoadFailed instead. create rebuilds the job with the same holder, loader and callback,
 * and invoke runs it at once and returns Unit.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;

import app.model.FileWithPosition;
import app.thumbnail.ThumbnailModelLoader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CachedBitmapLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FaqHolder source;
    public final ThumbnailModelLoader cacheHolder;
    public final DataFetcher.DataCallback callback;

    public CachedBitmapLoadJob(FaqHolder source, ThumbnailModelLoader cacheHolder, DataFetcher.DataCallback callback, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.cacheHolder = cacheHolder;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ThumbnailModelLoader cacheHolder = this.cacheHolder;
        DataFetcher.DataCallback callback = this.callback;
        return new CachedBitmapLoadJob(source, cacheHolder, callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CachedBitmapLoadJob job = (CachedBitmapLoadJob) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DataFetcher.DataCallback callback = this.callback;
        FaqHolder source = this.source;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.f_2.N(result);

        try {
            // fileWithPosition is cast to FileWithPosition here and again below; a value of
            // another type throws ClassCastException, which the catch reports through
            // onLoadFailed.
            File file = ((FileWithPosition) source.fileWithPosition).getFile();
            // cached renders are keyed by a hash of the full path, file name and position
            // Example: /data/doc.pdf at position 3 gives <hash>_doc.pdf3.png in the photo cache
            // directory, so same-named files in different folders get separate entries.
            File cachedFile = FaqHolder.cacheFile(source, file);

            Bitmap bitmap;
            // An existing cache entry is decoded straight from disk and skips createBitmap; a
            // missing one is rendered from the file and its position.
            if (cachedFile.exists()) {
                bitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath());
            } else {
                bitmap = FaqHolder.createBitmap(source, file, ((FileWithPosition) source.fileWithPosition).getPosition());
            }

            callback.onDataReady(bitmap);
        } catch (Exception error) {
            // Exceptions from the lookup, decoding, rendering or the callback itself are reported
            // here rather than thrown, so none of them leaves the coroutine.
            callback.onLoadFailed(error);
        }

        return Unit.INSTANCE;
    }
}
