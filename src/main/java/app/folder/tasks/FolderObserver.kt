/*
 * Routes values from the folder screen's observers and callbacks to FolderActivity, choosing the
 * action by the integer id fixed at construction. Each instance is a function of one untyped
 * value, and each branch casts that value to the type it expects, so an id must only be paired
 * with a source that emits that type. The branches fill activity lists, start the tree or scanner
 * launchers, update the empty-state binding, or show or remove the FAQ.
 */
package app.folder.tasks

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.document.actions.ResultHandler
import app.model.CapturedImage
import app.model.Frequently
import app.model.Page
import java.io.File
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import tech.cybevel.imagepicker.model.Image

internal class FolderObserver(val activity: FolderActivity, val id: Int) : (Any?) -> Unit {

        override fun invoke(void: Any?) {
            when (id) {
                0 -> {
                        // The new list replaces importFiles entirely before importNextFile starts
                        // working through it.
                        val filter = void as ArrayList<app.filepicker.model.FileItem>
                        activity.importFiles.clear()
                        activity.importFiles.addAll(filter)
                        activity.importNextFile()
                    }
                1 -> {
                        val images = void as ArrayList<Image>
                        // The ResultHandler for the picked images runs only after the view model's
                        // loadJob has completed.
                        activity.viewModel.loadJob.invokeOnCompletion(ResultHandler(4, images, activity)::invoke)
                    }
                2 -> {
                        val intentSender = void as IntentSender
                        val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                        activity.treeLauncher.launch(intentSenderRequest)
                    }
                3 -> {
                        // Ids 3, 4 and 5 all open ScannerActivity in the same way, passing the
                        // current category.
                        val activityScope = Intent(activity, ScannerActivity::class.java)
                        activityScope.putExtra("category", activity.category)
                        activity.cameraLauncher.launch(activityScope)
                    }
                4 -> {
                        val activityScope = Intent(activity, ScannerActivity::class.java)
                        activityScope.putExtra("category", activity.category)
                        activity.cameraLauncher.launch(activityScope)
                    }
                5 -> {
                        val activityScope = Intent(activity, ScannerActivity::class.java)
                        activityScope.putExtra("category", activity.category)
                        activity.cameraLauncher.launch(activityScope)
                    }
                6 -> {
                        val loadState = void as CombinedLoadStates
                        // The view is expanded only when the refresh is idle, appending has
                        // reached its end and the adapter holds no items, which means the list is
                        // known to be empty.
                        activity.binding.isExpanded = loadState.source.refresh is LoadState.NotLoading &&
                            loadState.append.endOfPaginationReached && activity.adapter.itemCount < 1
                    }
                7 -> {
                        // A null list leaves pendingFiles unchanged, while a non-null one is
                        // copied into a new ArrayList.
                        val it = void as List<CapturedImage>?
                        it?.let{
                            activity.pendingFiles = ArrayList(it)
                        }
                    }
                8 -> {
                        val it = void as List<app.model.AeroCategory>?
                        it?.let{
                            activity.folderItems = ArrayList(it)
                        }
                        // Pending bindings are flushed even when the list was null.
                        activity.binding.executePendingBindings()
                    }
                    else -> {
                        // Any id above 8, or any negative id, lands here. A FAQ list starts
                        // FaqHolder in a lifecycle coroutine, and null removes the fragment in
                        // faq_container_view if there is one.
                        val it = void as List<Frequently>?
                        if (it != null){
                            activity.lifecycleScope.launch {
                                FaqHolder(activity, it)
                            }
                        } else {
                            val fragment = activity.supportFragmentManager.findFragmentById(R.id.faq_container_view)
                            if (fragment != null) {
                                val transaction = activity.supportFragmentManager.beginTransaction()
                                transaction.remove(fragment)
                                transaction.commit()
                            }
                        }
                    }
            }
        }
    }
