/*
 * Coroutine body that copies a picked Image into Captures under the app's external files
 * directory. It returns the relative name, or null when the source can't be opened. It prepares
 * the folder and the target file first, then streams the image URI's contents into it through the
 * content resolver. Other exceptions, checked or not, reach the caller unchanged through rethrow.
 */
package app.imagecache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.collection.CollectionUtils;
import app.parcel.FileUtils;
import app.util.StorageUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tech.cybevel.imagepicker.model.Image;

public final class CopyImageToCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Image image;
    public final Context context;

    public CopyImageToCacheJob(Image image, Context context, Continuation completion) {
        super(2, completion);
        this.image = image;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CopyImageToCacheJob(this.image, this.context, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((CopyImageToCacheJob) this.create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            G.f_2.N(result);

            Image image = this.image;
            // Only this relative form is returned on success, not the absolute path built from it
            // below.
            String relativePath = CollectionUtils.concat("/Captures/", image.getName());

            Context context = this.context;
            File file = new File(FileUtils.joinPath(context.getExternalFilesDir(null), relativePath));
            // The Captures folder may not exist yet (no page scanned before)
            file.getParentFile().mkdirs();
            // An existing file with this name is reused; FileOutputStream truncates it before the
            // new bytes are written.
            if (!file.exists()) {
                file.createNewFile();
            }

            try {
                Uri imageUri = image.getUri();
                // A null URI or a null stream leaves the file as created and still returns the
                // name, so a non-null result does not prove that any bytes were copied.
                if (imageUri != null) {
                    InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                    if (inputStream != null) {
                        OutputStream outputStream = new FileOutputStream(file);
                        StorageUtils.copyStream(inputStream, outputStream);
                    }
                }
            } catch (FileNotFoundException notFound) {
                // Only a FileNotFoundException, which openInputStream throws when the provider
                // cannot open the URI, turns the result into null; the file already created in
                // Captures stays on disk.
                relativePath = null;
            }

            return relativePath;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
