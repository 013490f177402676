/*
 * Coroutine body that counts the pages of a categorized document's stored file and returns the
 * count as a string. The path joins the app's external files directory with the thumb file of the
 * document inside the category wrapper; vault-folder paths are opened through a decrypting stream
 * and others directly. Instead of a finally block, the stream is closed on the success path and
 * again in the catch block, and every failure returns an empty string.
 */
package app.imagecache;

import android.widget.TextView;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;

import app.crypto.CryptoScheme;
import app.model.DocumentWithCategoryAndTags;
import app.paths.PathUtilsKt;
import app.security.EncryptedFileBuilder;
import app.util.StorageUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;

public final class DocWithCategoryPageCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView $ivIcon;
    public final DocumentWithCategoryAndTags $model;

    public DocWithCategoryPageCounter(TextView textView, DocumentWithCategoryAndTags documentWithCategoryAndTags, Continuation continuation) {
        super(2, continuation);
        this.$ivIcon = textView;
        this.$model = documentWithCategoryAndTags;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DocWithCategoryPageCounter(this.$ivIcon, this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocWithCategoryPageCounter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Declared outside the try so the catch block can still close a stream opened before the
        // failure.
        FileInputStream inputStream = null;
        try {
            String thumbPath = this.$ivIcon.getContext().getExternalFilesDir(null) + this.$model.getDocWithCategory().getDocument().getThumbFile();
            // Files kept in the vault folders are stored encrypted
            if (PathUtilsKt.contains(thumbPath, "/.Secure Vault") || PathUtilsKt.contains(thumbPath, "/.AD1")) {
                String encryptionKey = StorageUtils.getEncryptionKey();
                if (encryptionKey == null) {
                    // A missing key leaves the stream null and hands null to PdfReader.
                    inputStream = null;
                } else {
                    inputStream = new EncryptedFileBuilder(new File(thumbPath), this.$ivIcon.getContext(), encryptionKey, CryptoScheme.AES256_GCM_HKDF_4KB).build().openStream();
                }
            } else {
                inputStream = new FileInputStream(thumbPath);
            }
            PdfReader pdfReader = new PdfReader(inputStream);
            pdfReader.a = true;
            PdfDocument pdfDocument = new PdfDocument(pdfReader);
            int pageCount = pdfDocument.J();
            pdfDocument.close();
            // Closed only when parsing succeeded; a throw anywhere above leaves the stream to the
            // catch block.
            if (inputStream != null) {
                inputStream.close();
            }

            return String.valueOf(pageCount);
        } catch (Exception e) {
            e.printStackTrace();
            // If the close at the end of the try itself threw, this closes the same stream a
            // second time, which Closeable defines as having no effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeException) {
                    // Close failures are only printed, so the method still returns the empty
                    // string.
                    closeException.printStackTrace();
                }
            }
            return "";
        }
    }
}
