package app.document.actions

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapter.ActionClickListener
import app.common.PathUtils
import app.text.StringUtils
import com.google.android.material.chip.Chip
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.DocumentWithCategoryAndTags
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import java.io.File

/**
 * Receives the chosen expiry date. A null value leaves the document unchanged and unsaved.
 */
class DocumentUpdateCallback(
    private val document: AeroDocument,
    private val activity: DocumentActivity
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg1: Any?): Any {
        val arg1 = arg1 as Long?
        arg1?.let {
            document.expiryDate = arg1
            activity.viewModel.saveItem(document)

        }
        return Unit
    }

}
/**
 * Refreshes screen state from a loaded document-with-tags result. A null result leaves all state
 * as it was.
 */
class TagHandler1(
    private val activity: DocumentActivity,
    private val document: AeroDocument
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(arg1: Any?): Any {
        val docWithTags = arg1 as DocumentWithCategoryAndTags?
        if (docWithTags != null) {
            activity.docWithTags = docWithTags
            activity.document = docWithTags.docWithCategory.document
            activity.pendingTags = docWithTags.tags!!
            // The freshly loaded document is bound and titled, so a rename shows at once.
            activity.binding.setItem(activity.document)
            activity.supportActionBar?.setTitle(activity.document?.title)
            activity.dialogBinding.setModel(docWithTags)
            // Chips are cleared before rebuilding, so repeated results do not duplicate them.
            activity.dialogBinding.chipGroup.removeAllViews()
            activity.pendingTags?.let {

                it.forEach { tag ->
                    val chip = Chip(activity, null)
                    chip.text = tag.title
                    chip.isCloseIconVisible = true
                    chip.isClickable = true
                    chip.isCheckable = false
                    activity.dialogBinding.chipGroup.addView(chip)
                    // Each chip's close listener receives the whole tag list, not the single tag.
                    chip.setOnCloseIconClickListener(ActionClickListener(it, document, activity, 2))
                }
            }
        }
        return Unit

    }

}
/**
 * For every page, starts a copy to a new capture file and queues an image record, then opens the
 * editor.
 */
class DocumentUpdateCallback2(
    private val activity: DocumentActivity,
    private val document: AeroDocument
) : Lambda<Any>(1), (Any?) -> Any
{
    override fun invoke(arg1: Any?): Any {
        val arg1 =
            arg1 as Throwable?
        val iterator = activity.pages.iterator()
        var position = 0
        while (iterator.hasNext()) {
            // The name comes from the nanosecond clock, giving "/Captures/Ixdavan_<nanos>.jpg"
            // under the external files directory: pages copied within one millisecond each keep
            // their own file.
            var destinationFileName: String =
                StringUtils.concat("/Captures/", "Ixdavan_" + System.nanoTime() + ".jpg")
            val destinationFile =
                File(PathUtils.join(activity.getExternalFilesDir(null), destinationFileName))

            // Category 1 goes through the export coroutine, and every other category through the
            // copy coroutine. Each takes its page from the iterator before this loop goes on (this
            // runs on the job's completing thread, so a dispatched start would let the loop spin).
            if (document.catId == 1) {
                activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED, block = ExportPageCoroutine(activity, iterator, destinationFile, null))
            } else {
                activity.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED, block = CopyPageCoroutine(activity, iterator, destinationFile, null))
            }
            // Each record starts uncropped at its page's position in the document.
            val capturedImage = CapturedImage()
            capturedImage.pathOriginal = destinationFileName
            capturedImage.isCropped = false
            capturedImage.position = position++

            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(block = ReloadDocumentCoroutine(viewModel, capturedImage, null))
        }

        val intent = Intent(activity, EditingActivity::class.java)
        // The key is spelled "mutltipath", and the receiver must read it exactly so. The value
        // keeps the tail from the last "/", so "docs/a/scan" gives "/scan". It is null when
        // filePath is null.
        intent.putExtra(
            "mutltipath",
            document.filePath?.let {
                document.filePath?.substring(
                    it.lastIndexOf("/")
                )
            })
        intent.putExtra(
            "docwithcategory",
            activity.docWithTags?.docWithCategory
        )
        // The editor is started before finish(), so this screen leaves the back stack.
        activity.startActivity(intent)
        activity.finish()
        return Unit
    }
}
