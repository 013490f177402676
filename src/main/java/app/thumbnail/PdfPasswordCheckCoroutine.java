/*
 * Opens a PDF file with iText and returns Boolean true only when reading throws
 * BadPasswordException. Any other exception, including a file that can't be opened, gives false.
 * invoke creates a copy bound to the new continuation and returns that copy's invokeSuspend result
 * directly, so callers get the Boolean rather than unit. The reader is closed in finally whenever
 * it was created.
 */
package app.thumbnail;

import V5.j_2;

import T5.d_2;

import com.itextpdf.kernel.exceptions.BadPasswordException;
import com.itextpdf.kernel.exceptions.PdfException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;

import d6.p_2;

import o6.B_2;

import U5.a_2;

import G.f_2;

import java.io.File;

/**
 * Coroutine to check if a PDF file is password-protected.
 */
public final class PdfPasswordCheckCoroutine extends j_2 implements p_2<Object, Object, Object> {

    public final File file;

    public PdfPasswordCheckCoroutine(File file, d_2 continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new PdfPasswordCheckCoroutine(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfPasswordCheckCoroutine) this.create((B_2) obj, (d_2) obj2))
                .invokeSuspend(P5.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        f_2.N(obj);
        boolean passwordProtected = false;

        // Declared outside the try so the finally block can close it even if a later step throws.
        PdfReader reader = null;
        try {
            reader = new PdfReader(this.file);
            reader.a = true;
            // Reading happens inside this constructor, so a wrong or missing password surfaces
            // here as BadPasswordException; the instance itself is not kept.
            new PdfDocument(reader);
            PdfDocument document = reader.Y;
            // If the reader holds no document, or document.e0.c is false, the PdfException thrown
            // here lands in the generic catch and the result stays false.
            if (document == null || !document.e0.c) {
                throw new PdfException("The PDF document has not been read yet. Document reading occurs in PdfDocument class constructor");
            }
        } catch (BadPasswordException e) {
            passwordProtected = true;
        } catch (Exception e) {
            // any other failure is reported as not password-protected
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    // closing failure does not change the result
                }
            }
        }

        // Autoboxed to Boolean, since invokeSuspend returns Object.
        return passwordProtected;
    }
}
