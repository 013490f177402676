/*
 * Handles dialog clicks for two template settings, and which one depends on the constructor used:
 * kind 0 picks a page size from a list, and kind 1 reads grid rows and columns from two sliders.
 * Both write into the activity's template and pass it to updateTemplate, but only when docId is
 * not null.
 */
package app.share

import android.content.DialogInterface
import app.model.storage.ItemSize
import app.ui.binding.SliderPanelBinding
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity

class ShareDialogClickListener : DialogInterface.OnClickListener {

    // Page size options for kind 0, grid style binding for kind 1
    private var payload: Any? = null
    private var activity: TemplateShareActivity? = null
    private val docId: String?
    private var name: String? = null
    private var kind = 0

    constructor(activity: TemplateShareActivity, options: List<ItemSize>?, docId: String?, name: String?) {
        this.activity = activity
        payload = options
        this.docId = docId
        this.name = name
        kind = 0
    }

    constructor(docId: String?, activity: TemplateShareActivity, name: String?, gridStyleBinding: SliderPanelBinding) {
        payload = gridStyleBinding
        this.docId = docId
        this.name = name
        this.activity = activity
        kind = 1
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // which is the tapped list index, so which = 2 selects options[2]; selectedIndex
                // is stored even when docId is null, and an index past the end of the list throws.
                activity!!.selectedIndex = which
                val size = (payload as List<ItemSize>)[which]
                if (docId != null) {
                    activity!!.template.let {
                        it.pageSize = size
                        activity!!.updateTemplate(it, name, docId)
                    }
                }
                dialog.dismiss()
            }
            else -> {
                val binding = payload as SliderPanelBinding
                if (docId != null) {
                    // Slider values are truncated toward zero, so 3.9 becomes 3 rows; sizeSlider
                    // feeds rows and opacitySlider feeds columns.
                    val rows = binding.sizeSlider.value.toInt()
                    val cols = binding.opacitySlider.value.toInt()

                    activity!!.template.let {
                        it.rows = rows
                        it.columns = cols
                        activity!!.updateTemplate(it, name, docId)
                    }
                }
            }
        }
    }
}
