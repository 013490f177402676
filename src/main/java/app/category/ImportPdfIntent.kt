/*
 * Checks that a PDF shared through an intent can be opened, then lets the user pick a category for
 * it. Categories load on the IO dispatcher and fill a chooser dialog whose list adapter and action
 * button share one selection Ref. iText opens the stream extra: on success the chooser is shown
 * with DialogClickListener. On BadPasswordException a password dialog is shown instead, and its
 * positive button passes the same state to PdfImportClickListener. Read errors report false to
 * completion, and the reader and stream are closed in finally on every path.
 */
package app.category

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.adapter.CategoryListAdapter
import app.adapter2.CallStatus
import app.binding.addpage.SearchFieldBinding
import app.cloud.DismissClickListener
import app.folder.tasks.DialogClickListener
import app.ui.binding.SearchBarBase
import com.itextpdf.io.exceptions.IOException
import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.exceptions.PdfException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.cybevel.ixdavan.ui.main.MainActivity

suspend fun importPdfIntent(activity: MainActivity, data: Intent, completion: (Any?) -> Unit) {
    val categories = withContext(Dispatchers.IO) {
        activity.mainViewModel.getAllCategories()
    }
    val inflater = activity.layoutInflater
    val dualListBinding = SearchBarBase.inflate(inflater)
    val chooserDialog = i3.e_2(activity)
    chooserDialog.setContentView(dualListBinding.root)
    // The same Ref is passed to the adapter's CallStatus, to DialogClickListener and to
    // PdfImportClickListener, so all of them see the same chosen category.
    val selectedCategoryRef = Ref.ObjectRef<Any?>()
    val listAdapter = CategoryListAdapter(categories,
        CallStatus(18, selectedCategoryRef, dualListBinding)
    )
    dualListBinding.resultList.setAdapter(listAdapter)
    // The Ref starts empty here, so the binding starts disabled.
    dualListBinding.setEnabled(selectedCategoryRef.element != null)
    // If the intent carries no stream URI, the function returns without showing any dialog and
    // without calling completion.
    val sourceUri = com.bumptech.glide.c_2.w(data, "android.intent.extra.STREAM", Uri::class.java) ?: return
    var inputStream: java.io.InputStream? = null
    var pdfReader: PdfReader? = null
    try {
        inputStream = activity.contentResolver.openInputStream(sourceUri)
        pdfReader = PdfReader(inputStream)
        pdfReader.a = true
        PdfDocument(pdfReader)
        val localDocument = pdfReader.Y
        // The document must have been read completely by the PdfDocument constructor
        if (localDocument == null || !localDocument.e0.c) {
            throw PdfException("The PDF document has not been read yet. Document reading occurs in PdfDocument class constructor")
        }
        dualListBinding.queryInput.setText(l2.a_2.t(activity, sourceUri))
        val capturedActivity = activity
        dualListBinding.actionButton.setOnClickListener(DialogClickListener(selectedCategoryRef, capturedActivity, dualListBinding, sourceUri, chooserDialog))
        chooserDialog.show()
    } catch (passwordErr: BadPasswordException) {
        // Encrypted PDF: ask for the password before importing
        val passwordBinding = SearchFieldBinding.inflateBinding(activity.layoutInflater)
        // Only content URIs are queried for a display name; any other scheme, or an empty cursor,
        // falls back to the path below.
        val fileName = if (sourceUri.scheme == "content") {
            activity.contentResolver.query(sourceUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex("_display_name")) else null
            }
        } else null
        // The fallback keeps the last path segment; for example, /docs/report.pdf gives
        // report.pdf.
        val displayName = fileName ?: sourceUri.path?.let { it.substringAfterLast('/') }
        (passwordBinding.pending as android.widget.TextView).setText(displayName)
        val passwordDialogBuilder = p3.b_2(activity)
        passwordDialogBuilder.r(2131886316)
        (passwordDialogBuilder.b as h.g_2).p = passwordBinding.lock
        passwordDialogBuilder.o(2131886257, null)
        passwordDialogBuilder.m(DismissClickListener(1))
        val passwordDialog = passwordDialogBuilder.f()
        // 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens for the password field.
        passwordDialog.window?.setSoftInputMode(4)
        passwordDialog.show()
        val positiveBtn = passwordDialog.f.k
        // The listener is given both dialogs, the selection Ref and completion, so the chooser
        // flow can continue from the password dialog.
        positiveBtn.setOnClickListener(PdfImportClickListener(passwordBinding, activity, sourceUri, passwordDialog, dualListBinding, chooserDialog, selectedCategoryRef, completion))
        // Focus is requested after show() so typing goes straight into the password field.
        passwordBinding.inputEdit.requestFocus()
    } catch (ioErr: IOException) {
        // Duration 0 is Toast.LENGTH_SHORT; this branch covers iText's own IOException type.
        Toast.makeText(activity.applicationContext, activity.getString(2131886624), 0).show()
        ioErr.printStackTrace()
        completion.invoke(false)
    } catch (ex: java.io.IOException) {
        ex.printStackTrace()
        completion.invoke(false)
    } finally {
        // Each close is wrapped separately so a failure closing the reader still lets the stream
        // be closed, and close errors never replace the outcome above.
        runCatching { pdfReader?.close() }
        runCatching { inputStream?.close() }
    }
}
