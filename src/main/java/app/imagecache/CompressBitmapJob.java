/*
 * Coroutine body that writes a JPEG image into the app's cache directory and returns that File. It
 * first makes sure the output file exists. With a stored key, it passes the source file, the
 * context, the key and the AES256_GCM_HKDF_4KB constant to R1.l_2 and takes an InputStream from
 * the result. It decodes that stream into a Bitmap and compresses it at quality 100 into the
 * output. With no key, or when getting the stream fails, it returns the output file as it stands;
 * an Exception while writing is printed, and the file is still returned.
 */
package app.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.util.StorageUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CompressBitmapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;
    public final File file;

    public CompressBitmapJob(Context context, String fileName, File file, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.fileName = fileName;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompressBitmapJob(this.context, this.fileName, this.file, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // Unlike the delivery jobs, invoke returns what invokeSuspend returns, so the caller
        // receives the File.
        return ((CompressBitmapJob) this.create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            G.f_2.N(result);

            var context = this.context;
            var cacheDir = context.getCacheDir();

            // The name is used as given under getCacheDir(), so two calls with the same fileName
            // write to the same file.
            File outputFile = new File(cacheDir, this.fileName);
            // Creating the file before reading means the early returns below still hand back a
            // file that exists, even when nothing was written into it.
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            InputStream decryptedStream;
            try {
                var encryptionKey = StorageUtils.getEncryptionKey();

                R1.d_2 flowBuilder;
                if (encryptionKey != null) {
                    var inputFile = this.file;
                    R1.l_2 builder = new R1.l_2(inputFile, context, encryptionKey, q1.c_2.AES256_GCM_HKDF_4KB);

                    flowBuilder = builder.a();
                } else {
                    flowBuilder = null;
                }

                // A missing key ends the job here; the output file is returned as it stands, not
                // as an error.
                if (flowBuilder == null) {
                    return outputFile;
                }

                decryptedStream = flowBuilder.B();
            } catch (Exception error) {
                error.printStackTrace();
                return outputFile;
            }

            // both streams are closed in order, keeping the first failure
            Throwable failure;
            streams: {
                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(outputFile);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break streams;
                }

                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(decryptedStream);
                    // The output is JPEG whatever format the source has; quality 100 asks for the
                    // least loss JPEG allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } catch (Throwable throwable) {
                    try {
                        // The stream and the pending throwable go to z7.a_2.j, and then the
                        // throwable is rethrown and captured as failure for the code after the
                        // labelled block.
                        z7.a_2.j(outputStream, throwable);
                        throw throwable;
                    } catch (Throwable compressFailure) {
                        failure = compressFailure;
                        break streams;
                    }
                }

                try {
                    z7.a_2.j(outputStream, null);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break streams;
                }

                try {
                    z7.a_2.j(decryptedStream, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Normal end: the bitmap is written, j has run for both streams, and any Exception
                // from the second j call has only been printed.
                return outputFile;
            }

            // Reached only through break streams. The failure is rethrown after j and caught here,
            // so an Exception while writing is printed rather than thrown, while an Error escapes
            // to the outer catch.
            try {
                z7.a_2.j(decryptedStream, failure);
                throw failure;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return outputFile;
        } catch (Throwable throwable) {
            // Anything not handled above, such as a failure to create the output file, is rethrown
            // unchanged through rethrow, checked exceptions included.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
