/*
 * Checks the PDF share jobs on files in the cache directory. makePdf builds a source PDF whose
 * page widths count up from 100, and pageWidths reads the widths back, so the assertions can tell
 * which pages arrived and in what order.
 */
package app.pdf.export

import app.model.FileWithPosition
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.cybevel.ixdavan.ui.share.makePdf
import tech.cybevel.ixdavan.ui.share.pageWidths
import java.io.File

/** The rules the share jobs rest on: chosen pages go out in order; a protected PDF opens only with its password. */
@RunWith(RobolectricTestRunner::class)
class SharePdfRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = app.cacheDir

    @Test
    fun onlyChosenPagesAreCopiedInTheirOrder() {
        val source = makePdf(File(dir, "source.pdf"), 4)
        // The fourth argument marks a page as chosen; here only indices 1 and 3 are chosen.
        val items = (0 until 4).map { FileWithPosition(source, it, 0, it == 1 || it == 3) }
        val out = File(dir, "chosen.pdf")
        val result = runBlocking { PdfPageInsertTask(app, out, items) }
        assertTrue(result.toString(), result is SuccessResult)
        // Picking pages 1 and 3 of widths 100 to 103 leaves widths 101 and 103, in that order.
        assertEquals(listOf(101, 103), pageWidths(out))
    }

    @Test
    fun protectedCopyOpensOnlyWithItsPassword() {
        val source = makePdf(File(dir, "plain.pdf"), 2)
        val out = File(dir, "locked.pdf")
        // The last argument is the password that protects the copy.
        val result = runBlocking { pdfFileCopier(app, source, out, "s3cret") }
        assertTrue(result.toString(), result is SuccessResult)
        assertEquals(listOf(100, 101), pageWidths(out, "s3cret"))
        // A wrong password and no password must both raise PDFBox's InvalidPasswordException.
        val refused = runCatching { Loader.loadPDF(out, "wrong").close() }.exceptionOrNull()
        assertTrue(refused.toString(), refused is InvalidPasswordException)
        val noPassword = runCatching { Loader.loadPDF(out).close() }.exceptionOrNull()
        assertTrue(noPassword.toString(), noPassword is InvalidPasswordException)
    }

    @Test
    fun aFailedProtectedCopyLeavesNoFileBehind() {
        // A text file posing as a PDF makes the copy fail, and the output path must not exist
        // afterwards.
        val source = File(dir, "damaged.pdf").apply { writeText("not a pdf") }
        val out = File(dir, "damaged-locked.pdf")
        val result = runBlocking { pdfFileCopier(app, source, out, "s3cret") }
        assertTrue(result.toString(), result is ErrorResult)
        assertFalse(out.exists())
    }
}
