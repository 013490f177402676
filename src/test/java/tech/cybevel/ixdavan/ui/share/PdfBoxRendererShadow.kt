/*
 * Robolectric shadows for PdfRenderer and its Page, registered together through a test's @Config.
 * The renderer shadow parses the file once in its constructor and keeps each page's width and
 * height. openPage builds a Page, whose shadow constructor looks those sizes up by index on the
 * renderer's shadow.
 */
package tech.cybevel.ixdavan.ui.share

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream

/**
 * Test-only: Robolectric has no pdfium, so the framework PdfRenderer can't open a file here. This
 * shadow reads the page count and page sizes with PDFBox; rendering paints nothing.
 */
@Implements(PdfRenderer::class)
class PdfBoxRendererShadow {
    @RealObject lateinit var real: PdfRenderer
    /**
     * Width and height of each page in points, truncated to Int.
     */
    var sizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // Reads the rest of the file behind the descriptor into memory.
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        sizes = Loader.loadPDF(bytes).use { doc -> doc.pages.map { it.mediaBox.width.toInt() to it.mediaBox.height.toInt() } }
    }

    @Implementation fun getPageCount(): Int = sizes.size

    /**
     * Calling Page's constructor this way runs PdfBoxPageShadow's constructor with the same
     * renderer and index.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))

    @Implementation fun close() {}
}

@Implements(PdfRenderer.Page::class)
class PdfBoxPageShadow {
    var size = 0 to 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        // An index past the last page throws IndexOutOfBoundsException.
        size = Shadow.extract<PdfBoxRendererShadow>(renderer).sizes[index]
    }

    @Implementation fun getWidth(): Int = size.first
    @Implementation fun getHeight(): Int = size.second
    @Implementation fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {}
    @Implementation fun close() {}
}
