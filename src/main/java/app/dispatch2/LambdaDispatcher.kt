/*
 * Implements many one-argument callbacks in a single class: the integer given at construction
 * picks which branch of invoke runs, and the captured object is cast to whatever type that branch
 * needs. Most branches take a freshly loaded value, such as a picker result, paging load states, a
 * note, a secret, or a list of documents, pages or tags. They push it into a screen's adapter,
 * bindings and view visibility. Other branches forward the argument to a captured function, resume
 * a continuation, settle a future or cancel a job. Because every branch casts both the captured
 * object and the argument, a caller that pairs an index with the wrong types fails with a
 * ClassCastException at the first cast.
 */
package app.dispatch2

import Z0.s1_2
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.E_2
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.DiffUtil
import androidx.work.l_2
import androidx.work.WorkManager
import app.account.SecondaryAccountDialog
import app.adapter.ListDiffCallback
import app.adapter.MultiTypeAdapter2
import app.binding.addpage.CategoryPopupMenu
import app.binding.addpage.DocumentDao
import app.binding.addpage.MatrixPointPair
import app.cloud.syncDocument
import app.crop.FilterViewModel
import app.data.initializer.DataStoreImpl
import app.data.initializer.InitError
import app.defaults.Defaults
import app.filepicker.model.Folder2
import app.filemodel.Loaded
import app.filemodel.Loading
import app.filepicker.model.PickerResult
import app.filepicker.DocumentInsertionAdapter
import app.filepicker.FileFolderPresenter
import app.imagepicker.FolderPresenter
import app.imagepicker.ImagePresenter
import app.parcel.FileUtils
import app.runnable.StatusRunnable
import app.share.ShareViewModel
import app.share.SummaryFragment
import app.sheet.AccountSheet
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.db.entity.Document
import app.model.FileWithPosition
import tech.cybevel.ixdavan.db.entity.ListItem
import app.model.Note
import app.model.Secret
import app.model.SecurityQuestion
import tech.cybevel.ixdavan.db.entity.Tag
import app.model.Task2
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.settings.SettingsActivity
import tech.cybevel.ixdavan.ui.share.BulkShareActivity
import tech.cybevel.ixdavan.ui.share.SharingActivity
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity
import tech.cybevel.imagepicker.model.CallbackStatus
import tech.cybevel.imagepicker.model.Folder
import tech.cybevel.imagepicker.model.Result
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/** Single-argument callback whose body is selected by [caseIndex]; [captured] is the object the body works on. */
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(1), functions.Callback1 {
    /**
     * The no-argument form captures Defaults with index 20, so invoke calls Defaults as a
     * no-argument function and returns its result; this only works while Defaults can be cast to
     * () -> Any?.
     */
    constructor() : this(Defaults, 20)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The same factor is applied on both axes around the pair's point, so 2 doubles every
            // distance from that point and 0.5 halves it.
            val scaleBy = (p1 as Number).toFloat()
            val pair = captured as MatrixPointPair
            pair.matrix.postScale(scaleBy, scaleBy, pair.point.x, pair.point.y)
            Unit
        }
        1 -> {
            // A non-null throwable is reported as an InitError first. The cached instance keyed by
            // the store file's absolute path is then removed whether or not there was an error.
            val dataStore = captured as DataStoreImpl
            (p1 as Throwable?)?.let { err ->
                dataStore.errors.send(InitError(err))
            }
            // The removal runs under the class-wide lock, so it is serialized with any other code
            // that synchronizes on DataStoreImpl.lock around instances.
            synchronized(DataStoreImpl.lock) {
                DataStoreImpl.instances.remove(dataStore.storageFile().absolutePath)
            }
            Unit
        }
        2 -> {
            val pickerResult = p1 as PickerResult
            val insertionAdapter = captured as DocumentInsertionAdapter
            val isLoaded = pickerResult.status is Loaded
            val fileItems = pickerResult.fileItems
            if (isLoaded) {
                val bucketFilter = insertionAdapter.bucketFilter
                // A null or 0 filter means no filtering. For example, a filter of 5 over items in
                // buckets 5, 5 and 7 keeps the two items from bucket 5.
                val filtered = if (bucketFilter == null || bucketFilter == 0L) fileItems else fileItems.filter { it.bucketId == bucketFilter }
                if (filtered.isNotEmpty()) {
                    val adapter = insertionAdapter.imageAdapter
                    adapter.fileItems.clear()
                    adapter.fileItems.addAll(filtered)
                    adapter.notifyDataSetChanged()
                    insertionAdapter.binding.recyclerView.visibility = View.VISIBLE
                } else {
                    insertionAdapter.binding.recyclerView.visibility = View.GONE
                }
            } else {
                insertionAdapter.binding.recyclerView.visibility = View.GONE
            }
            // The empty view depends on the unfiltered list. A filter that matches nothing
            // therefore hides the list without showing the empty view.
            insertionAdapter.binding.emptyView.visibility = if (isLoaded && fileItems.isEmpty()) View.VISIBLE else View.GONE
            // A status that is neither Loaded nor Loading leaves the list, the empty view and the
            // progress indicator all hidden.
            insertionAdapter.binding.progressIndicator.visibility = if (pickerResult.status is Loading) View.VISIBLE else View.GONE
            Unit
        }
        3 -> {
            val selectedItems = p1 as ArrayList<*>?
            val activity = captured as FilePickerActivity
            // Multi-select always shows the button. Otherwise the selection must be non-null,
            // non-empty and at least minSelection long; with a minimum of 2, one selected item
            // keeps the button hidden.
            activity.binding.actionButton!!.visibility =
                if (activity.config.multiSelect || selectedItems!!.isNotEmpty() && selectedItems.size >= activity.config.minSelection) View.VISIBLE else View.GONE
            Unit
        }
        4 -> {
            val pickerResult = p1 as PickerResult
            val presenter = captured as FileFolderPresenter
            val isLoaded = pickerResult.status is Loaded
            val fileItems = pickerResult.fileItems
            if (isLoaded && fileItems.isNotEmpty()) {
                // Groups the items by bucket, keeping the order in which buckets first appear
                val foldersById = LinkedHashMap<Long, Folder2>()
                for (item in fileItems) {
                    // Each folder takes its name from the first item seen in its bucket. Items in
                    // buckets 3, 7 and 3 give two folders: 3 holding two items and 7 holding one.
                    val folder = foldersById.getOrPut(item.bucketId) { Folder2(item.bucketId, item.bucketName, ArrayList()) }
                    folder.fileItems.add(item)
                }
                val groupByBucket = ArrayList(foldersById.values)
                val adapter = presenter.folderAdapter
                adapter.folders.clear()
                adapter.folders.addAll(groupByBucket)
                adapter.notifyDataSetChanged()
                presenter.binding.recyclerView.visibility = View.VISIBLE
            } else {
                presenter.binding.recyclerView.visibility = View.GONE
            }
            presenter.binding.emptyView.visibility = if (isLoaded && fileItems.isEmpty()) View.VISIBLE else View.GONE
            presenter.binding.progressIndicator.visibility = if (pickerResult.status is Loading) View.VISIBLE else View.GONE
            Unit
        }
        // Each element is rendered with toString, which yields "null" for a null element. The
        // captured collection itself is written as "(this Collection)", so a collection that
        // contains itself does not recurse into its own rendering.
        5 -> if (p1 === captured) "(this Collection)" else p1.toString()
        6 -> {
            val result = p1 as Result
            val presenter = captured as FolderPresenter
            // Folders are rebuilt only on SUCCESS with at least one image. Any other outcome hides
            // the list; FETCHING shows progress, and SUCCESS with no images shows the empty view.
            if (result.status is CallbackStatus.SUCCESS && result.images.isNotEmpty()) {
                val images = result.images
                // Groups the images by bucket, keeping the order in which buckets first appear
                val foldersById = LinkedHashMap<Long, Folder>()
                for (image in images) {
                    val folder = foldersById.getOrPut(image.bucketId) { Folder(image.bucketId, image.bucketName) }
                    folder.images.add(image)
                }
                val folders = ArrayList(foldersById.values)
                val adapter = presenter.folderAdapter
                adapter.items.clear()
                adapter.items.addAll(folders)
                adapter.notifyDataSetChanged()
                presenter.binding.recyclerView.visibility = View.VISIBLE
            } else {
                presenter.binding.recyclerView.visibility = View.GONE
            }
            presenter.binding.emptyView.visibility = if (result.status is CallbackStatus.SUCCESS && result.images.isEmpty()) View.VISIBLE else View.GONE
            presenter.binding.progressIndicator.visibility = if (result.status is CallbackStatus.FETCHING) View.VISIBLE else View.GONE
            Unit
        }
        7 -> {
            val result = p1 as Result
            val presenter = captured as ImagePresenter
            // This works like the file-picker branch, except that the list hides on any status
            // other than SUCCESS. The empty view again reflects the unfiltered image list.
            if (result.status is CallbackStatus.SUCCESS) {
                val bucketFilter = presenter.bucketFilter
                result.images.let { images ->
                    val filtered = if (bucketFilter == null || bucketFilter == 0L) images else images.filter { it.bucketId == bucketFilter }
                    if (filtered.isNotEmpty()) {
                        val adapter = presenter.imageAdapter
                        adapter.images.clear()
                        adapter.images.addAll(filtered)
                        adapter.notifyDataSetChanged()
                        presenter.binding.recyclerView.visibility = View.VISIBLE
                    } else {
                        presenter.binding.recyclerView.visibility = View.GONE
                    }
                }
            } else {
                presenter.binding.recyclerView.visibility = View.GONE
            }
            presenter.binding.emptyView.visibility = if (result.status is CallbackStatus.SUCCESS && result.images.isEmpty()) View.VISIBLE else View.GONE
            presenter.binding.progressIndicator.visibility = if (result.status is CallbackStatus.FETCHING) View.VISIBLE else View.GONE
            Unit
        }
        8 -> {
            val selectedItems = p1 as ArrayList<*>?
            val activity = captured as ImagePickerActivity
            (activity.binding.appSelectDoneFAB as View).visibility =
                if (activity.config.isAlwaysShowDoneButton || selectedItems!!.isNotEmpty() && selectedItems.size >= activity.config.minSize) View.VISIBLE else View.GONE
            Unit
        }
        9 -> {
            val dialog = captured as SecondaryAccountDialog
            (dialog.listener as AccountSheet).dismissSheet()
            dialog.listener.refresh()
            dialog.dismissAllowingStateLoss()
            Toast.makeText(dialog.context, dialog.getString(R.string.saved_secondary_account), Toast.LENGTH_SHORT).show()
            Unit
        }
        10 -> {
            val newState = p1 as CombinedLoadStates
            val dao = captured as DocumentDao
            // When the flag's value is false, every listener in the list receives the new state at
            // once, in list order.
            if ((dao.thirdEntityAdapter as r6.m0).value == false) {
                (dao.fifthStatement as List<(CombinedLoadStates) -> Unit>).forEach { it.invoke(newState) }
            } else {
                // Defers the notification to the main handler, keeping only the latest state
                (dao.firstDaoAdapter as Lazy<Handler>).value.let {
                    val request = dao.baseDaoAdapter as Runnable
                    // Removing the queued runnable before reposting it leaves at most one copy
                    // pending on the handler. Several updates that arrive before it runs therefore
                    // lead to a single run. The lazy handler is created on first access.
                    it.removeCallbacks(request)
                    (dao.fourthStatement as java.util.concurrent.atomic.AtomicReference<Any?>).set(newState)
                    it.post(request)
                }
            }
            Unit
        }
        11 -> {
            val popupMenu = captured as CategoryPopupMenu
            // The job is cancelled with a null cause.
            popupMenu.job.cancel(null)
            Unit
        }
        12 -> {
            (captured as s1_2).m(null)
            Unit
        }
        13 -> {
            val loadStates = p1 as CombinedLoadStates
            val adapter = captured as MultiTypeAdapter2
            val old = adapter.payload
            // The stored value is compared with the one derived from the append load state.
            // Nothing is notified when the two are equal.
            if (old != Z0.Q_2.from(loadStates.append)) {
                val hadExtraItem = MultiTypeAdapter2.shouldShowFooter(old as Z0.Q_2)
                val displaysExtraItem = MultiTypeAdapter2.shouldShowFooter(Z0.Q_2.from(loadStates.append))
                // Position 0 holds the footer row. If it was shown and is no longer, it is
                // removed; if it is newly shown, it is inserted; if it is shown in both, it is
                // changed; if in neither, nothing is notified.
                when {
                    hadExtraItem && !displaysExtraItem ->
                        adapter.notifyItemRemoved(0)
                    !hadExtraItem && displaysExtraItem ->
                        adapter.notifyItemInserted(0)
                    hadExtraItem && displaysExtraItem ->
                        adapter.notifyItemChanged(0)
                }
                // The new value is written to listener, while the comparison above reads payload.
                adapter.listener = Z0.Q_2.from(loadStates.append)
            }
            Unit
        }
        14 -> {
            val task = p1 as Task2?
            val activity = captured as ManageCloudActivity
            if (task != null) {
                // Statuses 0 to 2 always become the tracked task and are displayed. Statuses 3 and
                // 4 are displayed only when a task is already tracked, and a StatusRunnable is
                // then posted on the main looper after 2000 ms. Any other status changes nothing
                // here.
                when (task.status) {
                    0, 1, 2 -> {
                        activity.actionCallback = task
                        activity.binding.setStatus(task)
                    }
                    3, 4 -> {
                        if (activity.actionCallback != null) {
                            activity.actionCallback = task
                            activity.binding.setStatus(task)
                            Handler(Looper.getMainLooper()).postDelayed(StatusRunnable(17, task, activity), 2000L)
                        }
                    }
                }
                // Tasks running for more than an hour are marked as failed and their work is cancelled
                if (task.status != 3 && task.status != 4 && System.currentTimeMillis() - task.startTime > 3600000L) {
                    // For example, a status-1 task started 3,600,001 ms ago is set to 4 before the
                    // sync is launched, so the sync sees the new status. Its work is then
                    // cancelled, which requires uuid to parse as a UUID, or fromString throws.
                    task.status = 4
                    activity.viewModel.run { viewModelScope.launch { syncDocument(task) } }
                    WorkManager.getInstance(activity.applicationContext).cancelWorkById(UUID.fromString(task.uuid))
                }
            } else {
                // A null task clears the status display and leaves actionCallback unchanged.
                activity.binding.setStatus(null)
            }
            Unit
        }
        15 -> {
            (captured as E_2<Any?>).k(p1)
            Unit
        }
        16 -> {
            // A null throwable means normal completion, and the future must already be done, or
            // require throws IllegalArgumentException. A cancellation cancels the future and
            // interrupts it. Any other error settles the future with its cause, or with the
            // throwable itself when it has none.
            val throwable = p1 as Throwable?
            when (throwable) {
                null -> {
                    require((captured as l_2).a.future.isDone) { "Failed requirement." }
                }
                is CancellationException -> {
                    (captured as l_2).a.future.cancel(true)
                }
                else -> {
                    (captured as l_2).a.future.setException(throwable.cause ?: throwable)
                }
            }
            Unit
        }
        // The argument is ignored, and the result of load is returned.
        17 -> (captured as FilterViewModel).source.load()
        18 -> {
            (captured as (Boolean) -> Any?).invoke(p1 as Boolean)
            Unit
        }
        19 -> {
            val note = p1 as Note?
            if (note != null) {
                val activity = captured as NoteDetailActivity
                activity.note = note
                // Flattens the list items, placing each item's children right after it
                val items = note.listContent?.listItems?.let { listItems ->
                    val flattened = ArrayList<ListItem>()
                    // Only one level is flattened. An item A with children a1 and a2, followed by
                    // B, gives A, a1, a2, B, with isChild set to false, true, true and false;
                    // children of children are not added.
                    for (item in listItems) {
                        item.isChild = false
                        flattened.add(item)
                        if (item.childListItems.isNotEmpty()) {
                            for (child in item.childListItems) {
                                child.isChild = true
                                flattened.add(child)
                            }
                        }
                    }
                    flattened
                } ?: ArrayList<ListItem>()
                activity.notes = items as MutableList<Any>
                val adapter = activity.listViewAdapter
                // The diff is calculated before adapter.items is replaced and dispatched after it.
                // The adapter therefore already holds the new list when the change notifications
                // arrive.
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, items, 14))
                adapter.items = items as MutableList<Any>
                diffResult.dispatchUpdatesTo(adapter)
                (activity.binding as app.ui.binding.NoteEditorBase).setNote(activity.note)
                // Pending binding changes, including the note just set, are applied right away
                // instead of on the next frame.
                activity.binding.executePendingBindings()
            }
            Unit
        }
        20 -> (captured as () -> Any?).invoke()
        21 -> {
            val range = p1 as IntRange
            val text = captured as CharSequence
            // An IntRange is inclusive, but subSequence's end is exclusive, hence the plus one. On
            // "abcdef", 2..4 gives "cde", and an empty range such as 3..2 gives an empty string.
            text.subSequence(range.first, range.last + 1).toString()
        }
        22 -> {
            val secret = p1 as Secret?
            if (secret != null) {
                val activity = captured as SecretDetailActivity
                activity.repository = secret
                activity.binding.setAccount(secret)
                // The adapter gets a second copy of the custom fields. Later edits to accounts
                // therefore do not change the adapter's list directly.
                activity.accounts = ArrayList(secret.customFields)
                val adapter = activity.accountsAdapter
                val newList = ArrayList(activity.accounts)
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, newList, 7))
                adapter.itemList = newList
                diffResult.dispatchUpdatesTo(adapter)
            }
            Unit
        }
        23 -> {
            (captured as SettingsActivity).lockSettings = p1 as SecurityQuestion?
            Unit
        }
        24 -> {
            (captured as CancellableContinuation<Unit>).resume(Unit)
            Unit
        }
        25 -> {
            val list = p1 as List<Document>?
            val activity = captured as BulkShareActivity
            // The current list object is cleared before the check. A null or empty argument leaves
            // it empty and hides the content; a non-empty one replaces it with a fresh copy.
            activity.fabVisible.clear()
            if (list != null && list.isNotEmpty()) {
                activity.fabVisible = ArrayList(list)
                activity.binding.setHidden(false)
                val adapter = activity.adapter!!
                val newList = ArrayList(list)
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, newList, 2))
                (adapter.callbacks as ArrayList<Any?>).clear()
                (adapter.callbacks as ArrayList<Any?>).addAll(newList)
                diffResult.dispatchUpdatesTo(adapter)
            } else {
                activity.binding.setHidden(true)
            }
            Unit
        }
        26 -> {
            val list = p1 as List<Document>?
            val fragment = captured as SummaryFragment
            // A non-null list, even an empty one, is first copied into selectedFiles. A null or
            // empty list then removes this fragment from its parent manager.
            if (list != null) {
                fragment.selectedFiles = ArrayList(list)
                if (list.isNotEmpty()) {
                    fragment.binding.summaryView.setDocuments(ArrayList(list))
                } else {
                    fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
                }
            } else {
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
            }
            Unit
        }
        27 -> {
            val list = p1 as List<app.model.Page>?
            if (list != null) {
                val activity = captured as SharingActivity
                // Positions are the pages' indexes in this list, starting at 0.
                var position = 0
                for (page in list) {
                    // Only the fourth component, the file name, is used; it is resolved under the
                    // app's external files directory.
                    val (_, _, _, fileName) = page
                    val path = FileUtils.buildPath(activity.getExternalFilesDir(null), fileName)
                    val fileWithPosition = FileWithPosition(File(path))
                    fileWithPosition.position = position
                    fileWithPosition.selected = false
                    // pendingItems is appended to and never cleared here, so a second delivery
                    // adds its pages after those already present. A copy of the whole list is then
                    // submitted.
                    activity.pendingItems.add(fileWithPosition)
                    position++
                }
                activity.selectiveShareAdapter.submitList(ArrayList(activity.pendingItems))
            }
            Unit
        }
        28 -> {
            val index = (p1 as Number).toInt()
            // An index of -1 gives null without touching the cache.
            if (index != -1) (captured as ShareViewModel).pageCache.pageAt(index) else null
        }
        else -> {
            val list = p1 as List<app.model.TagWithDocuments>?
            val activity = captured as ManageTagsActivity
            if (list != null) {
                // The expanded flag is true when the list is empty or null.
                activity.binding.setExpanded(list.isEmpty())
                val adapter = activity.manageTagAdapter
                val newList = ArrayList(list)
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, newList, 12))
                adapter.itemList = ArrayList(newList)
                diffResult.dispatchUpdatesTo(adapter)
                // The order is saved only when the tag count differs from the one held before.
                // Going from 4 tags to 5 saves it, but reordering the same 4 does not. The new
                // list is then kept for the next comparison.
                if (activity.tags.size != list.size) {
                    ManageTagsActivity.saveTagOrder(activity, list)
                }
                activity.tags = ArrayList(list)
            } else {
                activity.binding.setExpanded(true)
            }
            // Runs in both the null and non-null cases, so the expanded flag is applied right
            // away.
            activity.binding.executePendingBindings()
            Unit
        }
    }
}
