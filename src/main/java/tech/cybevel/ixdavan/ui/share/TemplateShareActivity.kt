package tech.cybevel.ixdavan.ui.share

import android.os.Bundle
import androidx.databinding.e_2
import app.ads.BaseAdActivity
import app.model.storage.ItemSize
import app.model.storage.Template
import app.ui.binding.PrintLayoutBinding
import tech.cybevel.ixdavan.R

/**
 * Shares a document's PDF laid out by a print template (page size, orientation, scale, margin, rows
 * and columns). DocumentActivity opens it with the original and edited PDF paths.
 */
class TemplateShareActivity : BaseAdActivity() {

    companion object {
        /** The page size chosen when the screen opens (index into the size options). */
        @JvmField
        var initialValue = 0
    }

    lateinit var binding: PrintLayoutBinding
    var selectedIndex: Int = initialValue
    var template = Template(
        "", Template.ORIENTATION_PORTRAIT, 0f, Template.SCALE_CENTER_INSIDE,
        ItemSize("A4", 595, 842), 1, 1
    )
    var originalPdfPath: String? = null
    var editedPdfPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L(layoutInflater, R.layout.activity_template_share, null, false, null) as PrintLayoutBinding
        setContentView(binding.c)
        originalPdfPath = intent.getStringExtra("share_original_pdf_path")
        editedPdfPath = intent.getStringExtra("share_edit_pdf_path")
        binding.setPage(template)
    }

    /** Takes the changed template for the document and shows its settings. */
    fun updateTemplate(template: Template, name: String?, docId: String) {
        this.template = template
        binding.setPage(template)
    }
}
