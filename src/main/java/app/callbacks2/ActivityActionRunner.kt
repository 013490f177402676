/*
 * Handles back presses by picking one of many screen-specific behaviours from an integer actionId
 * and casting target to the activity type that branch expects. The primary constructor only passes
 * its flag to OnBackPressedCallback as the enabled state. The secondary constructors fill actionId
 * and target; the one taking V_2 fixes actionId to 3 and starts disabled. handleOnBackPressed
 * forwards to run, so the dispatcher and direct callers take the same path. Most branches finish
 * the activity, some first showing an interstitial, saving or deleting a note or secret, or
 * queueing a one-time sync worker.
 */
package app.callbacks2

import android.app.Activity
import androidx.fragment.app.V_2
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dialogs.ActivityDialogListener
import app.cloud.DismissClickListener
import editor.EditorDialogListener
import app.model.ListItem
import home.HomeDialogListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.cloud.AutoSyncNotesWorker
import tech.cybevel.ixdavan.cloud.AutoSyncSecretsWorker
import tech.cybevel.ixdavan.db.entity.CustomField
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.edit.DrawActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.edit.FilterActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import tech.cybevel.ixdavan.ui.share.BulkShareActivity
import tech.cybevel.ixdavan.ui.tags.ManageTagsActivity
import tech.cybevel.ixdavan.ui.tags.TagDocumentsActivity
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity
import util.Helpers

/**
 * initialized is stored and also passed to the base class as its enabled flag at construction, so
 * assigning the property later does not change isEnabled.
 */
class ActivityActionRunner(var initialized: Boolean) : androidx.activity.OnBackPressedCallback(initialized) {

    var callback: (() -> Unit)? = null
    /**
     * Selects the branch in run; any value outside 0 to 15 falls into the TagDocumentsActivity
     * branch.
     */
    var actionId: Int = 0
    /**
     * Kept as Any and cast in run to the type the actionId expects, so a mismatch throws
     * ClassCastException and a null target fails at the first cast.
     */
    var target: Any? = null

    val listeners = CopyOnWriteArrayList<Any>()

    /**
     * Starts enabled, and the given id alone decides which branch run takes.
     */
    constructor(host: h.m_2, id: Int) : this(true) {
        actionId = id
        target = host
    }

    constructor(host: V_2) : this(false) {
        actionId = 3
        target = host
    }

    override fun handleOnBackPressed() = run()

    // Runs the back action of the screen selected by actionId
    fun run() {
        val owner = target as Any
        when (actionId) {
            0 -> (owner as FilePickerActivity).navigateUp()
            1 -> (owner as ImagePickerActivity).handleBackNavigation()
            // Shows the interstitial only when one is loaded, since null skips the call, then
            // finishes at once; cases 7, 10, 13, 14, 15 and the else branch follow the same
            // pattern.
            2 -> {
                val host = owner as GalleryScanActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
            3 -> {
                val host = owner as V_2
                host.x(true)
                if (host.h.initialized) host.N() else host.g.c()
            }
            // Cases 4 and 5 build the same prompt from the same string resources and differ only
            // in the positive listener and the dismiss listener's id; run does not finish the
            // activity in either branch.
            4 -> {
                val host = owner as DrawActivity
                val builder = p3.b_2(host)
                val params = builder.b as h.g_2
                params.d = host.getString(2131886328)
                params.f = host.getString(2131886327)
                builder.o(2131886326, ActivityDialogListener(host, 2))
                builder.m(DismissClickListener(6))
                builder.f().show()
            }
            5 -> {
                val host = owner as EditingActivity
                val builder = p3.b_2(host)
                val params = builder.b as h.g_2
                params.d = host.getString(2131886328)
                params.f = host.getString(2131886327)
                builder.o(2131886326, EditorDialogListener(host, 1))
                builder.m(DismissClickListener(10))
                builder.f().show()
            }
            6 -> (owner as FilterActivity).finish()
            7 -> {
                val host = owner as FolderActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
            8 -> {
                val host = owner as MainActivity
                // Becomes true only when the review prompt is shown, otherwise resetLastAuthed
                // runs instead. All three gates must pass: review_dialog is false or absent, the
                // remote review flag is true, and experience is strictly greater than review_xp,
                // so experience 50 with review_xp 50 shows no prompt.
                var showStandardReview = false
                if (!host.prefs.getBoolean("review_dialog", false)) {
                    if (host.remoteConfig.getBoolean("review")) {
                        if (Helpers.getExperience(host) > host.remoteConfig.getLong("review_xp")) {
                            val reviewDialog = p3.b_2(host)
                            reviewDialog.r(2131886429)
                            reviewDialog.l(2131886345)
                            reviewDialog.p(
                                host.getString(2131886643),
                                HomeDialogListener(host, 1)
                            )
                            reviewDialog.n(
                                host.getString(2131886326),
                                HomeDialogListener(host, 2)
                            )
                            reviewDialog.f().show()
                            showStandardReview = true
                        }
                    }
                }
                if (!showStandardReview) host.resetLastAuthed()
            }
            9 -> {
                val host = owner as NoteDetailActivity
                val binding = host.binding
                // The note counts as empty only when title, body and adapter items are all empty;
                // an existing empty note is deleted in the view model scope and the screen
                // finishes without saving or queueing a sync.
                val isEmpty = binding.titleEditor.text.toString().length <= 0 &&
                    binding.contentEditor.text.toString().length <= 0 &&
                    host.listViewAdapter.items.isEmpty()
                if (isEmpty) {
                    val emptyNote = host.note
                    if (emptyNote != null) {
                        val context = host.viewModel
                        context.viewModelScope.launch {
                            context.deleteNote(emptyNote)
                        }
                    }
                    host.finish()
                    return
                }
                val note = host.note
                if (note != null) {
                    // Type 0 stores the body as typed and rebuilds listContent from it, one
                    // ListItem per non-blank line with untrimmed text; for body "a\n\n b\n" the
                    // split gives "a", "", " b" after trailing empties drop, and the filter keeps
                    // "a" and " b".
                    if (note.type == 0) {
                        note.title = binding.titleEditor.text.toString()
                        note.textContent?.text = binding.contentEditor.text.toString()
                        // Only trailing empty lines are dropped here
                        val lines = binding.contentEditor.text.toString().split("\n".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val items = ArrayList<ListItem>(
                            lines.filter {
                                it.trim().isNotEmpty()
                            }.map {
                                // Items built in the same millisecond share one timestamp.
                                ListItem(System.currentTimeMillis(), it)
                            }
                        )
                        note.listContent?.listItems = items
                        note.updated = System.currentTimeMillis()
                        // Both save branches reset syncStatus to 0 and stamp updated before
                        // calling updateNote.
                        note.syncStatus = 0
                        host.viewModel.updateNote(note)
                    } else {
                        // Other types take listContent from host.notes grouped by
                        // AeroUtils.groupChildItems, and build textContent by joining the
                        // adapter's trimmed item texts.
                        note.title = binding.titleEditor.text.toString()
                        note.listContent?.listItems = utils.AeroUtils.groupChildItems(host.notes as List<ListItem>)
                        val contentBuilder = StringBuilder()
                        val entries = host.listViewAdapter.items
                        for (i in entries.indices) {
                            val lineText = (entries[i] as ListItem).text.text
                            val trimmed = lineText?.trim()
                            contentBuilder.append(trimmed)
                            // A newline follows an entry only when it is not the last and its
                            // trimmed text is non-empty, so entries "a", " ", "b" give "a\nb".
                            if (i != entries.size - 1 && trimmed != null && trimmed.isNotEmpty()) {
                                contentBuilder.append("\n")
                            }
                        }
                        note.textContent?.text = contentBuilder.toString()
                        note.updated = System.currentTimeMillis()
                        note.syncStatus = 0
                        host.viewModel.updateNote(note)
                    }
                }
                // Reached only on the non-empty path, and queued even when note is null, because
                // the empty-note path has already returned.
                if (host.preferences.getBoolean("note_auto_sync", false)) {
                    val workRequest =
                        OneTimeWorkRequest.Builder(AutoSyncNotesWorker::class.java).build()
                    WorkManager.getInstance(host.applicationContext).enqueue(workRequest)
                }
                host.finish()
            }
            10 -> {
                val host = owner as NoteListActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
            11 -> {
                val host = owner as ScannerActivity
                // The caller receives a cancelled result rather than none.
                host.setResult(Activity.RESULT_CANCELED)
                host.finish()
            }
            12 -> {
                val host = owner as SecretDetailActivity
                val binding = host.binding
                // Both fields must be non-empty to save; the save path copies the inputs and
                // custom fields into the repository object, marks syncStatus 0, updates it in the
                // view model scope and may queue AutoSyncSecretsWorker when secret_auto_sync is
                // on.
                if (binding.nameInput.text.toString().length > 0 &&
                    binding.secretInput.text.toString().length > 0
                ) {
                    host.repository?.userName = binding.secretInput.text.toString()
                    host.repository?.secret = binding.nameInput.text.toString()
                    host.repository?.customFields = (
                        host.accountsAdapter.items as ArrayList<CustomField>
                    )
                    host.repository?.syncStatus = 0
                    val note = host.repository
                    if (note != null) {
                        val context = host.viewModel
                        context.viewModelScope.launch {
                            context.updateSecret(note)
                        }
                    }
                    if (host.prefs.getBoolean("secret_auto_sync", false)) {
                        val workRequest =
                            OneTimeWorkRequest.Builder(AutoSyncSecretsWorker::class.java).build()
                        WorkManager.getInstance(host.applicationContext).enqueue(workRequest)
                    }
                    host.finish()
                    return
                }
                // When either field is empty, the existing secret, if any, is deleted by a direct
                // call rather than a launched coroutine, and the screen finishes without queueing
                // a sync.
                val note = host.repository
                if (note != null) host.viewModel.deleteSecret(note)
                host.finish()
            }
            13 -> {
                val host = owner as SecretListActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
            14 -> {
                val host = owner as BulkShareActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
            15 -> {
                val host = owner as ManageTagsActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
            else -> {
                val host = owner as TagDocumentsActivity
                host.interstitialAd?.show(host)
                host.finish()
            }
        }
    }
}
