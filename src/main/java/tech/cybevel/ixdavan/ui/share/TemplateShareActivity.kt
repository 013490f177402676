package tech.cybevel.ixdavan.ui.share

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.e_2
import app.ads.BaseAdActivity
import app.document.actions.DialogClickListener
import app.model.storage.ItemSize
import app.model.storage.Template
import app.share.ShareOptionClickListener
import app.ui.binding.PrintLayoutBinding
import app.ui.click.ClickDispatcher
import org.apache.pdfbox.Loader
import org.apache.pdfbox.multipdf.LayerUtility
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.util.Matrix
import tech.cybevel.ixdavan.R
import java.io.File

/**
 * Shares a document's PDF laid out by a print template (page size, orientation, scale, margin, rows
 * and columns). DocumentActivity opens it with the original and edited PDF paths: each change of the
 * template writes the edited PDF anew from the original, and the fab shares the edited one.
 */
class TemplateShareActivity : BaseAdActivity() {

    companion object {
        /** The page size chosen when the screen opens (index into the size options). */
        @JvmField
        var initialValue = 0
    }

    /** The page sizes offered, in points. */
    val pageSizes = listOf(
        ItemSize("A4", 595, 842), ItemSize("A3", 842, 1191), ItemSize("A5", 420, 595),
        ItemSize("Letter", 612, 792), ItemSize("Legal", 612, 1008)
    )

    lateinit var binding: PrintLayoutBinding
    var selectedIndex: Int = initialValue
    var template = Template(
        "", Template.ORIENTATION_PORTRAIT, 0f, Template.SCALE_CENTER_INSIDE,
        pageSizes[initialValue], 1, 1
    )
    var originalPdfPath: String? = null
    var editedPdfPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L(layoutInflater, R.layout.activity_template_share, null, false, null) as PrintLayoutBinding
        setContentView(binding.c)
        originalPdfPath = intent.getStringExtra("share_original_pdf_path")
        editedPdfPath = intent.getStringExtra("share_edit_pdf_path")
        // The listeners take the original PDF as the document's id and the edited one as its name;
        // the rows follow the order of the texts they show (orientation, page size, scale, grid).
        binding.navHome.setOnClickListener(ShareOptionClickListener(originalPdfPath, this, editedPdfPath, 1))
        binding.navUpload.setOnClickListener(DialogClickListener(pageSizes, this, originalPdfPath.orEmpty(), editedPdfPath.orEmpty(), 5))
        binding.navProfile.setOnClickListener(ShareOptionClickListener(originalPdfPath, this, editedPdfPath, 0))
        binding.navMenu.setOnClickListener(ShareOptionClickListener(originalPdfPath, this, editedPdfPath, 2))
        binding.navSearch.setOnClickListener(ShareOptionClickListener(originalPdfPath, this, editedPdfPath, 3))
        binding.fab.setOnClickListener(ClickDispatcher(19, editedPdfPath, this))
        binding.toolbar.setNavigationOnClickListener(app.adapter.ClickDispatcher(this, 12))
        binding.setPage(template)
        originalPdfPath?.let { updateTemplate(template, editedPdfPath, it) }
    }

    /** Takes the changed template for the document, shows its settings and writes the edited PDF. */
    fun updateTemplate(template: Template, name: String?, docId: String) {
        this.template = template
        binding.setPage(template)
        try {
            printPdf(File(docId), File(name!!), template)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Could not update the PDF with this layout", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Lays the original's pages out rows by columns on each page of the template's size (turned for
     * landscape), the margin around and between the cells, each page scaled into its cell by the
     * template's scale type (and clipped to it).
     */
    fun printPdf(original: File, edited: File, template: Template) {
        edited.parentFile?.mkdirs()
        Loader.loadPDF(original).use { source ->
            PDDocument().use { out ->
                val landscape = template.pageOrientation == Template.ORIENTATION_LANDSCAPE
                val width = (if (landscape) template.pageSize.height else template.pageSize.width).toFloat()
                val height = (if (landscape) template.pageSize.width else template.pageSize.height).toFloat()
                val margin = template.imageMargin
                val cellWidth = (width - margin * (template.columns + 1)) / template.columns
                val cellHeight = (height - margin * (template.rows + 1)) / template.rows
                val perPage = template.rows * template.columns
                val layers = LayerUtility(out)
                var content: PDPageContentStream? = null
                for (index in 0 until source.numberOfPages) {
                    if (index % perPage == 0) {
                        content?.close()
                        val page = PDPage(PDRectangle(width, height))
                        out.addPage(page)
                        content = PDPageContentStream(out, page)
                    }
                    val form = layers.importPageAsForm(source, index)
                    val box = form.bBox
                    val x = margin + (index % template.columns) * (cellWidth + margin)
                    val y = height - (index % perPage / template.columns + 1) * (cellHeight + margin)
                    var scaleX = cellWidth / box.width
                    var scaleY = cellHeight / box.height
                    if (template.scaleType == Template.SCALE_CENTER_CROP) {
                        scaleX = maxOf(scaleX, scaleY); scaleY = scaleX
                    } else if (template.scaleType != Template.SCALE_STRETCH) {
                        scaleX = minOf(scaleX, scaleY); scaleY = scaleX
                    }
                    content!!.saveGraphicsState()
                    content.addRect(x, y, cellWidth, cellHeight)
                    content.clip()
                    content.transform(Matrix(scaleX, 0f, 0f, scaleY,
                        x + (cellWidth - box.width * scaleX) / 2 - box.lowerLeftX * scaleX,
                        y + (cellHeight - box.height * scaleY) / 2 - box.lowerLeftY * scaleY))
                    content.drawForm(form)
                    content.restoreGraphicsState()
                }
                content?.close()
                out.save(edited)
            }
        }
    }
}
