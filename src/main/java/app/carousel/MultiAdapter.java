/*
 * Answers several unrelated callback and factory interfaces in one class. Most callbacks do
 * nothing or return a fixed value, while the factory methods create a new object on each call. The
 * kind field, fixed at construction, only affects which empty collection createCollection returns.
 * The iText page factory methods hand back CustomPdfPage instances.
 */
package app.carousel;

import android.graphics.Bitmap;

import app.binding.addpage.EditCategoryBinding;

import bitmaps.BitmapRecycler;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.IPdfPageFactory;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.svg.renderers.path.impl.IOperatorConverter;

import data.DocumentDao;
import data.DocumentState;

import dialogs.ConfirmDialog;

import digest.DigestListener;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

import loading.DocumentLoadCallback;

import notes.NoteDetailBinding;

import pdf.CustomPdfPage;

import pool.BitmapCallback;

import validation.ArgumentChecks;

import viewmodel.FilePickerViewModel;

public final class MultiAdapter implements DocumentDao, DocumentLoadCallback, FilePickerViewModel, DigestListener,
        IPdfPageFactory, BitmapCallback, IOperatorConverter {
    public final int kind;

    public MultiAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 0 and requires both offsets to be non-null, since getClass() throws
     * NullPointerException on null.
     */
    public MultiAdapter(Offset first, Offset second) {
        this.kind = 0;
        first.getClass();
        second.getClass();
        ArgumentChecks.checkArgument(0.0f <= 0.0f);
    }

    @Override
    public void onAttach(ConfirmDialog oldConfirmChapter2, EditCategoryBinding confirmChapter2) {
    }

    @Override
    public File findFile(ConfirmDialog dialog) {
        // Reports no file for every dialog, so callers receive null.
        return null;
    }

    @Override
    public void onStateChanged(DocumentState state, boolean z) {
    }

    @Override
    public boolean isReady(DocumentState state) {
        // Returns false for every state.
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public Object create() {
        return new NoteDetailBinding();
    }

    @Override
    public Object createCollection() {
        // Example: kind 4 gives an empty TreeSet and kind 5 an empty ArrayList. Any other kind,
        // including the 0 set by the two-offset constructor, gives an empty TreeMap.
        switch (kind) {
            case 4 -> {
                return new TreeSet();
            }
            case 5 -> {
                return new ArrayList();
            }
            default -> {
                return new TreeMap();
            }
        }
    }

    @Override
    public PdfPage f(PdfDictionary pdfDictionary) {
        // Builds the page from an existing page dictionary. The overload below builds it from a
        // document and a page size instead.
        return new CustomPdfPage(pdfDictionary);
    }

    @Override
    public PdfPage l(PdfDocument pdfDocument, PageSize pageSize) {
        return new CustomPdfPage(pdfDocument, pageSize);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapRecycler recycler) {
    }
}
