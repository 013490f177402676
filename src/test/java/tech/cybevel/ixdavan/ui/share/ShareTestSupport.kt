package tech.cybevel.ixdavan.ui.share

import android.net.Uri
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.AeroUtils
import java.io.File

/** A PDF whose page i is (width + i) points wide, so pages can be told apart after copying. */
fun makePdf(file: File, pages: Int, width: Float = 100f): File {
    file.parentFile?.mkdirs()
    PDDocument().use { doc ->
        for (i in 0 until pages) doc.addPage(PDPage(PDRectangle(width + i, 200f)))
        doc.save(file)
    }
    return file
}

/** The widths of a PDF's pages, in order (password for a protected file). */
fun pageWidths(file: File, password: String = ""): List<Int> =
    Loader.loadPDF(file, password).use { doc -> doc.pages.map { it.mediaBox.width.toInt() } }

/** Idles the main looper until the condition holds (background work on Dispatchers.IO). */
fun waitFor(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * FileProvider caches each authority's roots in a static map, which outlives a test's app data
 * folder in this JVM: clear it so share URIs are made against this test's folders.
 */
fun freshFileProvider() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    synchronized(cache.get(null)!!) { (cache.get(null) as HashMap<*, *>).clear() }
}

/** Files plain as target in the vault, through the app's encrypted writer (as it files a picked PDF or image there). */
fun fileInVault(plain: File, target: File): File {
    target.parentFile?.mkdirs()
    runBlocking { AeroUtils.copyUriToFile(RuntimeEnvironment.getApplication(), Uri.fromFile(plain), target) }
    return target
}
