/*
 * Handles the import dialog's confirm button. When a category has been chosen into the shared
 * holder and a document id exists, it packs the ids and titles into WorkManager input data and
 * enqueues one ImportWorker run. The dialog is dismissed on every click, whether or not any work
 * was queued.
 */
package app.category

import android.view.View
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.dialog.FileActionDialog
import app.model.AeroCategory
import app.ui.binding.InputListBindingBase
import tech.cybevel.ixdavan.cloud.ImportWorker
import tech.cybevel.ixdavan.ui.main.MainActivity
import kotlin.jvm.internal.Ref

class ImportConfirmListener(private val resultHolder: Ref.ObjectRef<AeroCategory?>, private val dialog: FileActionDialog, private val docId: Int?, private val uid: String?, private val binding: InputListBindingBase, private val activity: MainActivity) : View.OnClickListener{

        override fun onClick(it: View?) {
            resultHolder.element?.let { category ->
                docId?.let { id ->
                    val inputData = Data.Builder().apply {
                        putString("uid", uid)
                        putInt("docId", id)
                        putInt("catId", category.catId)
                        putString("catTitle", category.title)
                        // The title is read from the search field at click time, so edits made
                        // after the dialog opened are the ones sent.
                        putString("title", binding.searchInput.text.toString())
                    }.build()
                    val work = OneTimeWorkRequestBuilder<ImportWorker>()
                        .setInputData(inputData)
                        .build()
                    WorkManager.getInstance(activity.applicationContext).enqueue(work)
                }
            }
            dialog.dismiss()
        }

    }
