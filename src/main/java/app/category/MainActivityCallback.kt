/*
 * Routes one callback value to one of several MainActivity reactions, chosen by the kind fixed at
 * construction. Each instance is a (Any?) -> Unit, so it can be passed wherever such a function is
 * expected. Each branch casts the argument to the type it expects, so pairing a kind with the
 * wrong producer throws ClassCastException. The branches cover finishing or reloading, paging load
 * states, in-app updates, pickers and the scanner, dynamic-link imports, list refreshes, task
 * status display and a history fallback. Most of them write activity fields or binding state that
 * the rest of the activity reads.
 */
package app.category

import utils.AeroUtils
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.work.WorkManager
import app.adapter.ListDiffCallback
import app.model.CategoryWithDocs
import app.model.SecurityQuestion
import app.model.Task
import app.ui.binding.ItemButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlinx.coroutines.launch
import java.util.UUID
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity

/**
 * kind is read on every call but never changes, so one instance always performs the same reaction.
 */
class MainActivityCallback(val activity: MainActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                activity.loadData()
            }

            2 -> {
                val loadStates = p1 as CombinedLoadStates
                // The drawer opens only when the source refresh is NotLoading, appending has
                // reached the end of the data, and the user-defined category adapter is empty; a
                // loading or error state closes it.
                activity.binding.setDrawerOpen(
                    (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) && activity.userDefinedCategoryAdapter.itemCount < 1)
            }

            3 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                // An update starts only when one is available and the update type from O3.n_2.a()
                // is allowed; the same type is then passed to the flow.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(O3.n_2.a())) {
                    try {
                        // 123 is the request code the result returns with; a SendIntentException
                        // is only printed, and the app carries on without updating.
                        activity.appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, activity, O3.n_2.a(), 123
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }

            4 -> {
                // p1 must be an IntentSender; it is wrapped in a request so imagePickerLauncher
                // can start it and return its result to the activity.
                activity.imagePickerLauncher.launch(
                    IntentSenderRequest.Builder(
                        p1 as IntentSender
                    ).build()
                )
            }

            5 -> {
                // Kinds 5 and 9 behave the same way: both open ScannerActivity through
                // filePickerLauncher.
                val launchIntent = Intent(activity, ScannerActivity::class.java)
                activity.filePickerLauncher.launch(launchIntent)
            }

            6 -> {
                (p1 as PendingDynamicLinkData?)?.let { it ->

                    val deepLink = it.link
                    // A null PendingDynamicLinkData does nothing. The import needs a signed-in
                    // user and a link with a non-empty metadata parameter; any other case shows
                    // the broken-link snackbar.
                    if ((activity.auth.currentUser != null) && (deepLink != null) &&
                        ((deepLink.getQueryParameter("metadata")?.isNotEmpty()) == true)) {

                        val mainActivity = activity
                        // The decoded metadata is appended after '?' to a fixed base URL, so Uri
                        // can parse it as a query string; the !! cannot fail because the check
                        // above found the parameter non-empty.
                        val metaInfo = Uri.parse("https://app.example/?" + AeroUtils.base64Decode(deepLink.getQueryParameter("metadata")!!))

                        // Each of uid, title and docId is null when the decoded text lacks that
                        // key.
                        val uuid = metaInfo.getQueryParameter("uid")
                        val title = metaInfo.getQueryParameter("title")
                        val docId = metaInfo.getQueryParameter("docId")

                        var parsedDocId: Int? = null

                        // A missing or non-numeric docId stays null.
                        if (docId != null) parsedDocId = docId.toIntOrNull()

                        // The dialog runs in the activity's lifecycleScope, so it is cancelled if
                        // the activity is destroyed.
                        mainActivity.lifecycleScope.launch { app.category.showImportDialog(mainActivity, title, parsedDocId, uuid) }
                    } else {
                        activity.showCustomSnackbar(activity.binding.coordinator,
                            activity.binding.adViewContainer,
                            activity.getString(R.string.aero_not_connected),
                            activity.getString(R.string.link_broken_or_malfunctioned),
                            R.drawable.ic_not_connected)
                    }
                }
            }

            7 -> {

                // p1 must be a D4.a_2; its a.a.zzm() value becomes the sheet's label text.
                val dealWrapper = p1 as D4.a_2

                val layoutInflater = activity.layoutInflater
                val binding = ItemButtonBinding.inflate(layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(activity)
                bottomSheetDialog.setContentView(binding.root)

                val labelContent = dealWrapper.a.a.zzm()
                binding.labelText.text = labelContent
                // Linkify turns web URLs in the label into link spans, and LinkMovementMethod
                // makes those spans react to taps.
                Linkify.addLinks(binding.labelText, Linkify.WEB_URLS)
                binding.labelText.movementMethod = LinkMovementMethod.getInstance()

                // The action button is given a DialogButtonClickListener of kind 12 with the same
                // wrapper and activity.
                val clickWrapper = DialogButtonClickListener(12, dealWrapper, activity)
                binding.actionButton.setOnClickListener(clickWrapper)

                bottomSheetDialog.show()

            }

            8 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                // Only a finished download brings up the restart prompt; every other install
                // status is ignored.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showRestartSnackbar()
                }
            }

            9 -> {
                val launchIntent = Intent(activity, ScannerActivity::class.java)
                activity.filePickerLauncher.launch(launchIntent)
            }

            10 -> {
                // A null or empty list leaves both searchAdapter and the category adapter as they
                // were.
                val categories = p1 as List<CategoryWithDocs>?
                if (!categories.isNullOrEmpty()) {
                    // For categories [A, B, C], searchAdapter gets A's category and the adapter's
                    // list becomes [B, C].
                    activity.searchAdapter = categories[0].category
                    // categoryAdapter must already be set, or !! throws.
                    val adapter = activity.categoryAdapter!!
                    // the first entry is shown separately, the adapter gets the rest
                    val newList = ArrayList(categories)
                    newList.removeAt(0)
                    // calculateDiff runs before itemList is assigned and dispatchUpdatesTo after
                    // it, so the adapter gets item-level notifications that match the new list.
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, newList, 1))
                    adapter.itemList = newList
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }

            11 -> {
                val documents = p1 as List<Any?>?
                if (documents != null) {
                    // documentAdapter must already be set, or !! throws.
                    val adapter = activity.documentAdapter!!
                    val newList = ArrayList(documents)
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter, newList, 18))
                    adapter.itemList = newList
                    diffResult.dispatchUpdatesTo(adapter)
                }


                val binding = activity.binding
                // emptyState is GONE for a null or empty list and VISIBLE otherwise, and it is set
                // even when the adapter was skipped.
                val noDocuments = documents.isNullOrEmpty()
                val state = if (noDocuments) View.GONE else View.VISIBLE
                binding.emptyState.visibility = state
            }

            12 -> {
                val images = p1 as List<app.model.CapturedImage>?
                if (images != null) activity.selectedDocuments = ArrayList(images)
            }

            13 -> {
                // Null is stored too, which clears the previous security state.
                activity.securityState = p1 as SecurityQuestion?
            }

            14 -> {
                val task = p1 as Task?
                if (task != null) {

                    val status = task.status

                    // Statuses 0 to 2 are always shown. Statuses 3 and 4 are shown only while
                    // lockState is non-null. Any other status changes nothing here.
                    if (status == 0 || status == 1 || status == 2) {
                        activity.lockState = task
                        activity.binding.setFilterState(task)
                    } else if (status == 3 || status == 4) {
                        // A finished task that arrives when no task is being shown is not
                        // displayed.
                        if (activity.lockState != null) {
                            activity.lockState = task
                            activity.binding.setFilterState(task)

                            // the finished task is cleared from the screen after two seconds
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity.lockState = null
                                activity.binding.setFilterState(null)
                            }, 2000L)
                        }
                    }

                    // hour is 3,600,000 ms. A task that is not in status 3 or 4 and started more
                    // than an hour ago is set to 4, saved through updateItemTask, and its
                    // WorkManager work is cancelled. With startTime 1,000 and a current time of
                    // 3,601,001, the difference is 3,600,001, so the task expires; a difference of
                    // exactly 3,600,000 does not. This check runs after the display step, so the
                    // new status is not shown in this call.
                    val hour = 3600000L
                    val currentTime = System.currentTimeMillis()
                    if (task.status != 3 && task.status != 4 && (currentTime - task.startTime) > hour) {
                        task.status = 4
                        val mainViewModel = activity.mainViewModel
                        mainViewModel.viewModelScope.launch {
                            updateItemTask(mainViewModel, task)
                        }
                        // task.uuid must be in UUID format, or fromString throws.
                        WorkManager.getInstance(activity.applicationContext).cancelWorkById(UUID.fromString(task.uuid))
                    }

                } else {
                    // A null task clears the filter display but leaves lockState unchanged.
                    activity.binding.setFilterState(null)
                }

            }

            else -> {
                // Every kind not matched above, including negative values and values above 14,
                // ends up here.
                val historyModels = p1 as List<Any?>?
                if (historyModels != null) {
                    // Any non-null list, even an empty one, goes to loadDataInternal in the
                    // activity's lifecycleScope.
                    activity.lifecycleScope.launch { loadDataInternal(activity, historyModels) }
                } else {
                    // A null list looks up the fragment in R.id.folder_fragment; if one is there,
                    // a transaction built from supportFragmentManager runs j on it and then
                    // g(false).
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.folder_fragment)
                    if (fragment != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                        transaction.j(fragment)
                        transaction.g(false)
                    }
                }
            }
        }
    }
}
