/*
 * Routes each tap in the document screen to one action picked by the integer actionId given at
 * construction. The actions show the tagging and share dialogs, open the field, sharing, edit,
 * viewer and shared-access screens, export, retitle, pick an expiry date, retake images and queue
 * uploads. Some actions put new instances of this class onto dialog views: case 0 wires cases 8
 * and 9, and case 12 wires cases 2 to 7. PDF actions get their file through handedOn, which may
 * write a decrypted cache copy that is deleted when the activity is destroyed. All shared state
 * (bindings, dialogs, pages, view model, auth) is read from the passed DocumentActivity.
 */
package app.document.actions

import app.adapter.CompoundCheckListener
import app.adapter.TitleArrayAdapter
import alerts.AlertBuilder
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.T_2
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.work.z_2
import appdialog.DialogParams
import app.cloud.DismissClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import app.adapter2.CallStatus
import app.model.AeroDocument
import app.parcel.FileUtils
import pickers.OpenCallback
import tasks.TaskLauncher
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.fields.AddFieldActivity
import tech.cybevel.ixdavan.ui.share.SharingActivity
import utils.AeroUtils

/**
 * Holds a document, its activity and a fixed actionId, so each view that needs a different action
 * gets its own instance.
 */
class DocumentActionListener(
    val document: AeroDocument,
    val activity: DocumentActivity,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Same fields with the first two parameters swapped; case 12 uses both orders, and both build
     * the same listener.
     */
    constructor(activity: DocumentActivity, document: AeroDocument, actionId: Int) :
            this(document, activity, actionId)

    override fun onClick(v: View) {

        // Any actionId outside 0 to 12 falls through to the upload branch at the end.
        when (actionId) {
            // Sets up and shows the tagging dialog
            0 -> {
                // Every run of case 0 sets the dialog's listeners again, replacing those from
                // earlier taps; the dialog is shown only when editDialog is non-null.
                val taggingPopupDialog = activity.editDialog
                val dropdown = activity.dialogBinding.dropdown
                val items = activity.tagItems
                val adapter = TitleArrayAdapter(
                        activity,
                        dropdown.id,
                        R.id.popup_menu,
                        items
                )
                adapter.layoutContext = activity
                // Titles and items both start as separate ArrayList copies of the same tag list.
                adapter.titles = ArrayList(items)
                adapter.items = ArrayList(items)
                dropdown.setAdapter(adapter)
                activity.dialogBinding.dropdown.setOnItemClickListener(
                        TagItemClickListener(
                                document, activity
                        )
                )
                activity.dialogBinding.confirmButton.setOnClickListener(
                        DocumentClickListener(
                                activity, 4
                        )
                )

                // The fab gets case 8 (save title) and the expiry button case 9, so those actions
                // can only be reached after case 0 has run.
                activity.dialogBinding.fab.setOnClickListener(
                        DocumentActionListener(activity, document, 8)
                )

                activity.dialogBinding.checkBox.setOnCheckedChangeListener(
                        CompoundCheckListener(1,
                                document, activity)
                )


                activity.dialogBinding.expiryButton.setOnClickListener(
                        DocumentActionListener(activity, document, 9)
                )
                taggingPopupDialog?.run {
                    show()
                }
            }

            // Opens AddFieldActivity for the current page
            1 -> {
                val intent = Intent(activity, AddFieldActivity::class.java)
                // Sends the page at the view pager's current position; pages must have more than
                // currentItem entries, or the index throws.
                intent.putExtra("page", activity.pages[
                        activity.binding.
                                viewPager.currentItem
                ])
                intent.putExtra("document", document)
                activity.startActivity(intent)
            }
            2 -> {
                // Shares the document as a PDF
                if (document.contentType == "images") {
                    TaskLauncher.launch(
                            T_2.f(activity), null, 0,
                            ShareImagesJob(document, null, activity), 3
                    )
                } else if (document.contentType == "pdf") {
                    // The PDF path is the app's external files dir joined with thumbFile, so for
                    // PDF documents thumbFile names the PDF itself.
                    val src = FileUtils.pathOf(
                            activity.getExternalFilesDir(null),
                            document.thumbFile
                    )
                    // handedOn suspends, so it runs in the activity's lifecycle scope; the dismiss
                    // at 126 runs at once, before this coroutine finishes.
                    activity.lifecycleScope.launch {
                        AeroUtils.sharePdf(
                            activity, activity.getFileUri(
                                handedOn(src)
                            )
                        )
                    }
                }
                activity.shareDialog?.dismiss()
            }
            3 -> {
                val pdfExportDialogView = activity.getLayoutInflater().inflate(
                        R.layout.layout_pdf_export, null, false
                )

                // Starts as the title id and is changed to the layout id once the title is found,
                // so the exception below names the view that was actually missing.
                var missingId = R.id.overlay_title
                val title = z_2.i(pdfExportDialogView, R.id.overlay_title) as TextInputEditText?
                if (title != null) {
                    missingId = R.id.overlay_layout
                    val titleLayout = z_2.i(pdfExportDialogView, R.id.overlay_layout) as TextInputLayout?
                    if (titleLayout != null) {
                        val layout = pdfExportDialogView as LinearLayout
                        val binding = CallStatus(
                                layout,
                                title, titleLayout
                        )

                        val exportPdfDialogBuilder = AlertBuilder(activity)
                        val params = exportPdfDialogBuilder.params as DialogParams
                        params.title = activity.getString(R.string.choose_a_title)
                        params.view = layout
                        // The positive button gets no listener here; the listener is set at 160,
                        // after show(), through the shown dialog's button.
                        exportPdfDialogBuilder.setPositiveButton(R.string.save, null)
                        exportPdfDialogBuilder.setNegativeListener(DismissClickListener(3))
                        val dialog = exportPdfDialogBuilder.create()
                        // Asks for the soft keyboard to be visible, so the title field focused at
                        // 166 is ready for typing.
                        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                        dialog.show()
                        title.addTextChangedListener(RendererCallback(
                                        binding,
                                        2
                                )
                        )

                        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                                ActionClickListener(
                                        binding,
                                        activity, document, dialog
                                )
                        )
                        title.requestFocus()
                        // Returning here skips the throw; reaching the throw means one of the two
                        // views is not in the inflated layout.
                        return
                    }
                }
                throw NullPointerException(
                        "Missing required view with ID: " +
                                pdfExportDialogView.resources.getResourceName(missingId)
                )
            }
            4 -> {
                // Runs ExportDocumentJob through TaskLauncher with the same arguments the image
                // jobs in cases 2 and 6 use.
                TaskLauncher.launch(
                        T_2.f(activity), null, 0,
                        ExportDocumentJob(document, null, activity), 3
                )
            }
            5 -> {
                val intent = Intent(activity, SharingActivity::class.java)
                intent.putExtra("document", document)
                activity.startActivity(intent)
                activity.shareDialog?.dismiss()
            }
            6 -> {
                // Opens the document for editing
                if (document.contentType == "images") {
                    TaskLauncher.launch(
                            T_2.f(activity), null, 0,
                            EditImagesJob(document, null, activity), 3
                    )
                } else if (document.contentType == "pdf") {
                    val src = FileUtils.pathOf(
                            activity.getExternalFilesDir(null),
                            document.thumbFile
                    )
                    // The edited output goes to Edit/<title>.pdf under external files, named from
                    // the document's current title.
                    val output =
                        "${activity.getExternalFilesDir(null)}/Edit/${document.title}.pdf"
                    activity.lifecycleScope.launch { activity.openShare(handedOn(src).path, output) }
                }
                activity.shareDialog?.dismiss()
            }
            7 -> {
                // Signed-out users get the auth fragment. Signed-in users always reach
                // SharedAccessActivity, and a document is queued for upload first only when
                // syncStatus is not 1.
                if (activity.auth.currentUser != null) {
                    val intent = Intent(activity, SharedAccessActivity::class.java)
                    if (document.syncStatus == 1) {
                        intent.putExtra("document", document)
                        activity.startActivity(intent)
                        activity.shareDialog?.dismiss()
                    } else {
                        AeroUtils.enqueueUpload(
                            activity.applicationContext,
                            document.docId
                        )
                        intent.putExtra("document", document)
                        activity.startActivity(intent)
                        activity.shareDialog?.dismiss()
                    }
                } else {
                    activity.showAuthFragment()
                }
            }
            8 -> {
                // Hiding the keyboard is best effort; any exception is dropped so the title is
                // still saved.
                try {
                    val inputManager: InputMethodManager =
                            activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                            activity.dialogBinding.titleInput.windowToken, 0
                    )
                } catch (ex: Exception) {
                    // Ignore
                }

                activity.dialogBinding.setSelected(false)
                // Takes the title as typed, with no trimming or empty check, and stores it through
                // the view model.
                document.title = activity.dialogBinding.titleInput.text.toString()
                activity.viewModel.saveItem(document)

            }
            // Picks the expiry date
            9 -> {
                // Case 9 builds a date picker whose constraint and fallback selection both use the
                // same library-provided timestamp.
                val selector = com.google.android.material.datepicker.w_2()
                val pickerBuilder = OpenCallback(
                        selector
                )
                pickerBuilder.titleText =
                        activity.getString(R.string.pick_date_of_expiry)
                pickerBuilder.mode = 0
                val constraintsBuilder = com.google.android.material.datepicker.a_2()
                constraintsBuilder.e =
                        com.google.android.material.datepicker.e_2(
                                com.google.android.material.datepicker.z_2.f().timeInMillis
                        )
                pickerBuilder.constraints = constraintsBuilder.a()
                // An expiryDate of 0 counts as unset, so the fallback timestamp is preselected
                // instead.
                pickerBuilder.selection =
                        if (document.expiryDate != 0L)
                            document.expiryDate
                        else
                            com.google.android.material.datepicker.z_2.f().timeInMillis
                pickerBuilder.build()
                val picker = pickerBuilder.build()
                // DocumentUpdateCallback is wrapped in DatePickedListener and added to the built
                // picker, so it receives the date the user confirms.
                val callback =
                        DocumentUpdateCallback(document, activity)
                val pickerCallback =
                        DatePickedListener(
                                callback
                        )
                picker.a.add(pickerCallback)
                picker.show(
                        activity.supportFragmentManager,
                        "DatePicker"
                )
            }
            // Case 10 acts only on image documents. RetakeImageJob runs with the activity's view
            // model, and DocumentUpdateCallback2 is given the job's completion cause once it ends.
            10 ->
                if (document.contentType == "images") {
                    val viewModel = activity.viewModel
                    TaskLauncher.launch(
                            T_2.h(viewModel), null, 0,
                            RetakeImageJob(viewModel, null), 3
                    ).invokeOnCompletion { DocumentUpdateCallback2(activity, document).invoke(it) }
                }
            // Opens the PDF in an external viewer
            11 -> {
                val src = FileUtils.pathOf(
                        activity.getExternalFilesDir(null),
                        document.thumbFile
                )
                // The file is shared through FileProvider under the authority packageName +
                // ".provider". That provider must expose both external files and the cache copy
                // that handedOn can return.
                activity.lifecycleScope.launch {
                    val file = handedOn(src)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                            FileProvider.getUriForFile(
                                    activity.applicationContext,
                                    activity.applicationContext.packageName + ".provider",
                                    file
                            ),
                            "application/pdf"
                    )
                    // Grants the chosen viewer read access to the content URI only, not write
                    // access.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    activity.startActivity(Intent.createChooser(intent, "Open with"))
                }
            }
            // Sets up and shows the share dialog
            12 -> {
                // The page count is set only for PDF documents and is taken from the size of
                // activity.pages.
                if (document.contentType == "pdf") {
                    activity.pages.size
                            .also {
                                activity.shareDocumentBinding.run {
                                    setPageCount(it)
                                }
                            }
                }

                // Tiles do not follow case order: columnOne is export (4), columnTwo is share (2),
                // columnThree is the titled export (3), columnFour is sharing (5), columnFive is
                // edit (6), and container is shared access (7).
                activity.shareDocumentBinding.run {
                    columnTwo.setOnClickListener(DocumentActionListener(document, activity, 2))
                    columnThree.setOnClickListener(DocumentActionListener(activity, document, 3))
                    columnOne.setOnClickListener(DocumentActionListener(activity, document, 4))
                    columnFour.setOnClickListener(DocumentActionListener(activity, document, 5))
                    columnFive.setOnClickListener(DocumentActionListener(document, activity, 6))
                    container.setOnClickListener(DocumentActionListener(activity, document, 7))
                }.also {
                    activity.shareDialog?.show()
                }
            }
            // Uploads the document if it is not synced yet
            else -> {

                // Fallback action: signed-in users queue an upload unless syncStatus is already 1;
                // signed-out users get the auth fragment.
                if (activity.auth.currentUser != null) {
                    if (document.syncStatus != 1)
                        AeroUtils.enqueueUpload(
                            activity.applicationContext,
                            document.docId
                        )
                } else {
                    activity.showAuthFragment()
                }
            }
        }
    }

    /**
     * The PDF at src as it is handed on: a vault PDF (stored encrypted) as a decrypted copy in the
     * external cache, read through AppUtils.openFileStream as the password share (3) reads it; any
     * other PDF as it is.
     */
    private suspend fun handedOn(src: String): File {
        // A path outside the secure vault is returned as a File with no copy made.
        if (!AeroUtils.isSecureVaultPath(src)) return File(src)
        // The copy keeps the source file's name in the external cache, so vault files with the
        // same name share one cache path.
        val copy = File(activity.externalCacheDir, File(src).name)
        // Copies on the IO dispatcher and closes both streams with use; a null stream from
        // openFileStream throws at the !! operator.
        withContext(Dispatchers.IO) { AppUtils.openFileStream(activity, File(src))!!.use { input -> copy.outputStream().use { input.copyTo(it) } } }
        // Each call adds its own observer, which deletes the copy when the activity is destroyed,
        // so the copy stays readable for the launched share or viewer while the activity lives.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) copy.delete()
        })
        return copy
    }
}
