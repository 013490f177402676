/*
 * Coroutine body that copies the stream read from an input file into an output file. When a key is
 * stored, it passes the file, the context, the key and the AES256_GCM_HKDF_4KB constant to R1.l_2
 * and takes an InputStream from the built object. It copies that stream into an output stream the
 * content resolver opens for the output file's URI. It returns Unit on success and null otherwise,
 * so null is its only failure signal.
 */
package app.imagecache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

import app.util.StorageUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DecryptToFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final Context context;
    public final File outputFile;

    /**
     * The argument order is continuation, context, input file, then output file, which differs
     * from the field order.
     */
    public DecryptToFileJob(Continuation continuation, Context context, File file, File outputFile) {
        super(2, continuation);
        this.file = file;
        this.context = context;
        this.outputFile = outputFile;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        var context = this.context;
        var outputFile = this.outputFile;
        return new DecryptToFileJob(continuation, context, this.file, outputFile);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((DecryptToFileJob) this.create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.f_2.N(result);

        try {
            String key = StorageUtils.getEncryptionKey();
            if (key != null) {
                File file = this.file;
                Context context = this.context;
                File outputFile = this.outputFile;

                // Built only after a key is found; both R1 calls sit inside the try, so their
                // exceptions also produce the null result.
                R1.l_2 builder = new R1.l_2(file, context, key, q1.c_2.AES256_GCM_HKDF_4KB);
                R1.d_2 flowBuilder = builder.a();

                // Uri.fromFile gives a file URI, and the content resolver opens the stream for it.
                // A null stream falls through to the null result without copying.
                OutputStream outputStream = context.getContentResolver().openOutputStream(Uri.fromFile(outputFile));
                if (outputStream != null) {
                    StorageUtils.copyStream(flowBuilder.B(), outputStream);
                    return unit;
                }
            }
            // no key or no output stream
            unit = null;
        } catch (Exception error) {
            // Exceptions are printed and swallowed, and the result is set to null.
            error.printStackTrace();
            unit = null;
        }

        // The result is Unit only after success, and null when the key or the output stream is
        // missing or an exception was caught.
        return unit;
    }
}
