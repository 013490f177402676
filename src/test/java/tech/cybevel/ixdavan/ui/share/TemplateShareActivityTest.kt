/*
 * Opens TemplateShareActivity on a generated four-page PDF and reads back the edited PDF it
 * writes, to check how each layout setting shapes the sheets. Sheet sizes come from the media
 * boxes. Where each page lands comes from the first sheet's content stream: the re operands give
 * the cells and the cm matrix gives the scale. Dialogs are driven by finding their sliders and
 * list in the view tree, and letting go of a slider is simulated through reflection.
 */
package tech.cybevel.ixdavan.ui.share

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import app.model.storage.Template
import com.google.android.material.slider.Slider
import org.apache.pdfbox.Loader
import org.apache.pdfbox.contentstream.operator.Operator
import org.apache.pdfbox.cos.COSNumber
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdfparser.PDFStreamParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Print with a page template (jobs 1.10), started as DocumentActivity.openShare starts it; the
 * rules: rows, columns, margin, page size, orientation and scale of the edited PDF.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateShareActivityTest {
    /**
     * Set by start and read by operands and pageSizes, so those two run only after start.
     */
    private lateinit var edited: File

    /** Opens the screen on a PDF of four pages (100 + i by 200 points). */
    private fun start(): TemplateShareActivity {
        freshFileProvider()
        val app = RuntimeEnvironment.getApplication()
        // The pages are 100 to 103 points wide and 200 high.
        val original = makePdf(File("${app.getExternalFilesDir(null)}/Temp/Doc.pdf"), 4)
        edited = File("${app.getExternalFilesDir(null)}/Edit/Doc.pdf")
        val intent = Intent(app, TemplateShareActivity::class.java)
            .putExtra("share_original_pdf_path", original.absolutePath).putExtra("share_edit_pdf_path", edited.absolutePath)
        return Robolectric.buildActivity(TemplateShareActivity::class.java, intent).setup().get()
    }

    /**
     * Collects every view of the given type depth-first, the view itself first; a view that
     * doesn't match and isn't a group gives an empty list.
     */
    private fun <V : View> views(type: Class<V>, view: View): List<V> =
        if (type.isInstance(view)) listOf(type.cast(view)!!) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(type, g.getChildAt(it)) } } ?: emptyList()

    private fun sliders(view: View) = views(Slider::class.java, view)

    /** The operands of each [operator] on a page of the edited PDF, in order (cells are clipped with `re`, placed with `cm`). */
    private fun operands(operator: String, page: Int = 0): List<List<Float>> = Loader.loadPDF(edited).use { doc ->
        val found = ArrayList<List<Float>>()
        // Holds the numbers seen since the last operator.
        val numbers = ArrayList<Float>()
        for (token in PDFStreamParser(doc.getPage(page)).parse()) {
            // Every operator clears the collected numbers; only the operator sought records them
            // first, so each entry holds just its own operands.
            if (token is Operator) { if (token.name == operator) found.add(numbers.toList()); numbers.clear() }
            else if (token is COSNumber) numbers.add(token.floatValue())
        }
        found
    }

    /**
     * Media box sizes, truncated to Int.
     */
    private fun pageSizes(): List<Pair<Int, Int>> =
        Loader.loadPDF(edited).use { doc -> doc.pages.map { it.mediaBox.width.toInt() to it.mediaBox.height.toInt() } }

    @Test
    fun opensWithOnePagePerSheetOnA4() {
        start()
        // Four pages, one per sheet, each 595 by 842.
        assertEquals(List(4) { 595 to 842 }, pageSizes())
        // With zero margin, the one cell on the first sheet covers the whole sheet.
        assertEquals(listOf(listOf(0f, 0f, 595f, 842f)), operands("re"))
    }

    @Test
    fun rowsAndColumnsFromTheGridDialogPutThatManyPagesOnASheet() {
        val activity = start()
        activity.binding.navMenu.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first two sliders in the dialog, in view-tree order.
        val (first, second) = sliders(dialog.window!!.decorView)
        first.value = 2f
        second.value = 3f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.template.rows
        val columns = activity.template.columns
        // Compared as a set, so the check holds whichever slider sets the rows.
        assertEquals(setOf(2, 3), setOf(rows, columns))
        assertEquals("$rows x $columns", activity.binding.gridText.text.toString())
        // Four pages fill the first row(s) of one sheet, left to right, top to bottom.
        assertEquals(1, pageSizes().size)
        val cellWidth = 595f / columns
        val cellHeight = 842f / rows
        // PDF y grows upward, so row r starts at 842 − (r + 1) × cellHeight. With 3 columns and 2
        // rows, cells are about 198.33 by 421: page 0 sits at (0, 421) and page 3, at column 0 of
        // row 1, sits at (0, 0).
        val cells = (0 until 4).map { i -> listOf(i % columns * cellWidth, 842f - (i / columns + 1) * cellHeight, cellWidth, cellHeight) }
        // zip stops at the shorter list; each number must match within 0.01.
        operands("re").zip(cells).forEach { (actual, expected) -> actual.zip(expected).forEach { assertEquals(it.second, it.first, 0.01f) } }
    }

    @Test
    fun marginPageSizeAndOrientationShapeTheSheets() {
        val activity = start()
        // The dialog opened by navSearch has a single slider, set to 20 for the margin checked
        // below.
        activity.binding.navSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val slider = sliders((ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView).single()
        slider.value = 20f
        // The user lets go of the slider: its touch listeners hear the release.
        val listeners = Slider::class.java.superclass.getDeclaredField("touchListeners").apply { isAccessible = true }
        (listeners.get(slider) as List<*>).forEach { (it as Slider.OnSliderTouchListener).onStopTrackingTouch(slider) }
        activity.binding.navUpload.performClick()
        val sizes = views(ListView::class.java, (ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView).single()
        // Clicks item 1 of the size list; the label checked below is A3.
        sizes.performItemClick(sizes.adapter.getView(1, null, sizes), 1, 1L)
        // After the navHome click, the orientation reads landscape, as asserted below.
        activity.binding.navHome.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("A3", activity.binding.pageSizeText.text.toString())
        assertEquals(Template.ORIENTATION_LANDSCAPE, activity.binding.orientationText.text.toString())
        // A3 in landscape gives 1191 by 842.
        assertEquals(List(4) { 1191 to 842 }, pageSizes())
        // A margin of 20 on each side: 1191 − 40 = 1151 wide and 842 − 40 = 802 high, starting at
        // (20, 20).
        assertEquals(listOf(listOf(20f, 20f, 1151f, 802f)), operands("re"))
    }

    @Test
    fun scaleFitsThenFillsThenStretchesEachPageIntoItsCell() {
        val activity = start()
        // The first and fourth operands of cm are the x and y scale factors.
        fun scales() = operands("cm").single().let { it[0] to it[3] }
        // A 100 by 200 page in a 595 by 842 cell: fitted by height, filled by width, stretched by both.
        assertEquals(4.21f, scales().first, 0.001f)
        // Each navProfile click moves the scale type on; the first click gives SCALE_CENTER_CROP.
        activity.binding.navProfile.performClick()
        assertEquals(Template.SCALE_CENTER_CROP, activity.template.scaleType)
        // Fill takes the larger ratio, 5.95, for the y scale as well.
        assertEquals(5.95f, scales().second, 0.001f)
        activity.binding.navProfile.performClick()
        // The next click stretches the page: x by 5.95 and y by 4.21.
        assertEquals(5.95f, scales().first, 0.001f)
        assertEquals(4.21f, scales().second, 0.001f)
    }

    @Test
    fun aLayoutThatCannotBeWrittenIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val original = File("${app.getExternalFilesDir(null)}/Temp/Locked.pdf").apply { parentFile?.mkdirs() }
        // The PDF is encrypted with a user password, and the activity is not given that password.
        PDDocument().use { it.addPage(PDPage()); it.protect(StandardProtectionPolicy("owner", "user", AccessPermission())); it.save(original) }
        val intent = Intent(app, TemplateShareActivity::class.java).putExtra("share_original_pdf_path", original.absolutePath)
            .putExtra("share_edit_pdf_path", File("${app.getExternalFilesDir(null)}/Edit/Locked.pdf").absolutePath)
        // setup alone runs the layout, and the failure shows only as a toast.
        Robolectric.buildActivity(TemplateShareActivity::class.java, intent).setup()
        assertEquals("Could not update the PDF with this layout", ShadowToast.getTextOfLatestToast())
    }
}
