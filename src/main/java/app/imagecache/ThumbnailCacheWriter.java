/*
 * Coroutine body that copies an encrypted file into a plain file of the given name in the app's
 * cache directory and returns that cache file. It makes sure the target exists, then decrypts the
 * source with the stored key; decrypt or copy errors are only printed, so the returned file may be
 * empty or hold earlier contents. Failures outside that inner block, such as being unable to
 * create the file, propagate unchanged.
 */
package app.imagecache;

import android.content.Context;

import app.crypto.CryptoScheme;
import app.security.EncryptedFileBuilder;
import app.security.EncryptedFileHandle;
import app.util.StorageUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

public final class ThumbnailCacheWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $this_writeThumbnailToCache;
    public final String $nameFile;
    public final File $file;

    public ThumbnailCacheWriter(Context context, String str, File file, Continuation continuation) {
        super(2, continuation);
        this.$this_writeThumbnailToCache = context;
        this.$nameFile = str;
        this.$file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailCacheWriter(this.$this_writeThumbnailToCache, this.$nameFile, this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbnailCacheWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Context context = this.$this_writeThumbnailToCache;
            File file = new File(context.getCacheDir(), this.$nameFile);
            if (!file.exists()) {
                // The result of createNewFile is ignored; an existing file is reused and truncated
                // only if the copy below opens it for writing.
                file.createNewFile();
            }
            try {
                File file2 = this.$file;
                String encryptionKey = StorageUtils.getEncryptionKey();
                EncryptedFileHandle encryptedFile = null;
                // Without a stored key nothing is copied and the file is returned untouched.
                if (encryptionKey != null) {
                    encryptedFile = new EncryptedFileBuilder(file2, context, encryptionKey, CryptoScheme.AES256_GCM_HKDF_4KB).build();
                }
                if (encryptedFile != null) {
                    StorageUtils.copyStream(encryptedFile.openStream(), new FileOutputStream(file));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return file;
        } catch (Throwable throwable) {
            // sneakyThrow always throws; the throw statement only marks this path as ending for
            // the method's return rules.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable leaves unchanged even when
        // it is a checked exception.
        throw (T) thrown;
    }
}
