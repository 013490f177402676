/*
 * Routes click events from many screens through one listener class, choosing the behaviour by an
 * integer kind fixed at construction. Each branch of the single dispatch method casts the stored
 * target and argument to the types that branch expects, then updates an adapter, opens a fragment,
 * a dialog or a share chooser, or writes into an activity's state. The branches share no state
 * with each other, but many read or write fields of the activity or adapter passed in, so those
 * objects must already be set up when the click arrives. A pairing of kind with target and
 * argument types that does not match the branch fails with a cast exception.
 */
package app.ui.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.z_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import app.cloud.DismissClickListener
import adapters.ChildItemHolder
import adapters.CropRatioHolder
import adapters.DocGridAdapter
import adapters.FilterHolder
import adapters.FooterContainer
import app.adapter.ListDiffCallback
import adapters.MultiSelectRecyclerViewAdapter
import adapters.PreviewImageAdapter
import adapters.VH
import alerts.AlertBuilder
import app.ui.binding.OptionsBinding
import app.ui.binding.PatternInputBinding
import app.ui.binding.PinEntryBinding
import app.ui.binding.PinEntryBindingBase
import dialog.DialogParams
import app.document.actions.DialogClickListener2
import filelist.FileListFragment
import app.filepicker.model.Folder2
import app.parcel.FileUtils
import folderlist.RecyclerViewAdapter
import callback.Callback1
import imagefolders.ImagePickerNavigator
import imagelist.ImageListFragment
import links.ShareLink
import app.category.MainActivityResultHandler
import menus.MenuModel
import app.model.AeroCategory
import app.model.AeroDocument
import app.model.CapturedImage
import app.model.SecurityQuestion
import permissions.CloseableUtils
import recycler.DiffCalculator
import recycler.OffsetCalculator
import com.google.mlkit.vision.text.Text
import sheets.FileActionDialog
import app.model.storage.ColorItem
import app.model.storage.CropRatio
import app.adapter2.AccessibilityAction
import app.adapter2.Dispatcher
import utils.AeroUtils
import app.binding.addpage.CategoryPopupMenu
import widgets.ViewTriple
import java.io.File
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.autoscan.GalleryScanActivity
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.document.SharedAccessActivity
import tech.cybevel.ixdavan.ui.edit.EditingActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import tech.cybevel.ixdavan.ui.scanpreview.PreviewActivity
import tech.cybevel.ixdavan.ui.secret.SecretDetailActivity
import tech.cybevel.ixdavan.ui.setup.SecurityActivity
import tech.cybevel.ixdavan.ui.share.TemplateShareActivity
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity
import tech.cybevel.imagepicker.model.Folder
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/**
 * One instance serves one kind of click. The target and argument fields carry whatever that kind
 * needs, so their real types are fixed only by the branch chosen in onClick.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {
    /**
     * Kinds 0 to 18 each have their own branch, and every other value goes to the template share
     * path.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = target as CloudAccountSwitchBinding
                (argument as View.OnClickListener).onClick(v)
                // The state change runs after the wrapped listener has handled the same view.
                binding.setState(1)
            }
            1 -> {
                val adapter = target as DocGridAdapter
                val cell = argument as VH
                // -1 in selectedIndex means nothing was selected, so there is no old row to
                // redraw. Both old and new rows are refreshed so the highlight moves in one step.
                val old = adapter.selectedIndex
                adapter.selectedIndex = cell.bindingAdapterPosition
                if (old != -1) adapter.refreshItem(old)
                adapter.refreshItem(adapter.selectedIndex)
                val item = adapter.items[cell.bindingAdapterPosition] as AeroCategory
                // The listener is dereferenced with !!, so it must be set before any row is
                // clicked.
                adapter.listener!!.onProgress(item)
            }
            2 -> {
                val adapter = target as FooterContainer
                val item = argument as ColorItem
                (adapter.itemList as Callback1).invoke(item)
                val list = adapter.listener as ArrayList<ColorItem>
                // Each colour is copied with selected set only when it equals the clicked item.
                // For three colours with the second one clicked, this gives false, true, false.
                val flagged = ArrayList<ColorItem>(list.size)
                for (p in list) {
                    flagged.add(p.copy(selected = p == item))
                }
                val updatedList = ArrayList<ColorItem>(flagged)
                // The diff is computed while the backing list still holds the old items. The list
                // is then swapped, and only after that are the updates dispatched, so rows rebound
                // by the adapter read the new items.
                val diff = DiffCalculator.calculateDiff(ListDiffCallback(adapter, updatedList, 6))
                list.clear()
                list.addAll(updatedList)
                diff.dispatchUpdatesTo(adapter)
            }
            3 -> {
                val adapter = target as PreviewImageAdapter
                val vh = argument as CropRatioHolder
                val ratio = (adapter.source as List<*>)[vh.absoluteAdapterPosition] as CropRatio?
                val pos = vh.absoluteAdapterPosition
                val owner = adapter.callbacks as ViewTriple
                val lm = owner.first as LinearLayoutManager
                // The view is only found when the row is currently laid out. Off-screen rows
                // return null and the click does nothing.
                val view = lm.findViewByPosition(pos)
                if (view != null) {
                    // The calculator returns an x,y offset for the clicked view, and the history
                    // list scrolls by that amount. The x distance is one pixel more than the
                    // offset.
                    val loc = (owner.second as OffsetCalculator).calculate(lm, view)
                    val activity = owner.third as ScannerActivity
                    val binding = activity.binding
                    val x = loc[0]
                    val y = loc[1]
                    binding.historyList.smoothScrollBy(x + 1, y)
                }
            }
            4 -> {
                val adapter = target as MultiSelectRecyclerViewAdapter
                val vh = argument as ChildItemHolder
                // The holder's current adapter position is used, so the removal follows any
                // earlier insertions or removals.
                adapter.itemListener.removeItem(vh.bindingAdapterPosition)
            }
            5 -> {
                val adapter = target as PreviewImageAdapter
                val vh = argument as FilterHolder
                val old = adapter.selectedIndex
                adapter.selectedIndex = vh.bindingAdapterPosition
                adapter.refreshItem(old)
                adapter.refreshItem(adapter.selectedIndex)
                val pos = vh.bindingAdapterPosition
                // The page list's owner: the editor the row is shown in (the adapter's source is its row lambda)
                val activity = vh.itemView.context as EditingActivity
                val vm = activity.viewModel
                // The clicked row's position is written straight into the editor's filter state,
                // so row order and filter index must match.
                vm.filterState.value = pos
            }
            6 -> {
                val adapter = target as RecyclerViewAdapter
                val folder = argument as Folder2
                val activity = adapter.callbacks as FilePickerActivity
                val fm = activity.supportFragmentManager
                val ft = androidx.fragment.app.a_2(fm)
                val config = activity.config
                val count = config.imageGridCount
                val fragment: Fragment = FileListFragment()
                val args2 = Bundle()
                // The list fragment reads the chosen folder's bucket id and the grid column
                // setting from these argument keys.
                args2.putLong("BucketId", folder.bucketId)
                args2.putParcelable("GridCount", count)
                fragment.arguments = args2
                // The file picker's own container and toolbar (its binding keeps them as fragmentContainerView and toolbar)
                ft.d(R.id.fragmentContainerView, fragment, null, 1)
                ft.c()
                ft.g(false)
                (activity.binding.toolbar as MaterialToolbar).setTitle(folder.name)
            }
            7 -> {
                val navigator = target as ImagePickerNavigator
                val folder = argument as Folder
                val activity = navigator.activity as ImagePickerActivity
                val fm = activity.supportFragmentManager
                val ft = androidx.fragment.app.a_2(fm)
                val bucketId = folder.bucketId
                val config = activity.config
                val count = config.imageGridCount
                val fragment: Fragment = ImageListFragment()
                val args2 = Bundle()
                // Built the same way as the file picker branch, but the fragment goes into the
                // image picker's own container.
                args2.putLong("BucketId", bucketId)
                args2.putParcelable("GridCount", count)
                fragment.arguments = args2
                ft.d(R.id.fragment_container, fragment, null, 1)
                ft.c()
                ft.g(false)
                (activity.binding.toolbar as MaterialToolbar).setTitle(folder.name)
            }
            8 -> {
                val activity = target as GalleryScanActivity
                val permission = argument as String
                // Kind 14 of the other dispatcher is passed as the callback for the permission
                // result, together with the same activity and permission.
                CloseableUtils.requestPermission(activity, permission, Dispatcher(14, activity, permission))
            }
            9 -> {
                val text = target as Text
                // Shares the recognized text as plain text through the system chooser, with no
                // chooser title.
                val sendIntent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text.text)
                    this.type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                val activity = argument as DocumentActivity
                activity.startActivity(shareIntent)
            }
            10 -> {
                val activity = target as SharedAccessActivity
                val document = argument as AeroDocument
                val inflate = activity.layoutInflater.inflate(R.layout.share_image_dialog, null, false)
                // missingId always holds the id of the view being checked at that moment. If the
                // first view is present but the second is absent, the exception below names the
                // second one.
                var missingId = R.id.new_nput
                val input = z_2.i(inflate, R.id.new_nput) as TextInputEditText?
                if (input != null) {
                    missingId = R.id.new_input
                    if (z_2.i(inflate, R.id.new_input) as TextInputLayout? != null) {
                        val layout = inflate as ConstraintLayout
                        val binding = app.ui.binding.InputDialogBinding(layout, input)
                        val builder = AlertBuilder(activity)
                        builder.setTitle(R.string.dialog_share_image)
                        (builder.params as DialogParams).view = layout
                        val clickListener = DialogClickListener2(activity, binding, document, 1)
                        // The positive button passes the input binding and the document to the
                        // dialog listener.
                        builder.setPositiveButton(2131886120, clickListener)
                        builder.setOnCancelListener(DismissClickListener(4))
                        val dialog = builder.create()
                        val window = dialog.window
                        // Asks for the keyboard to be shown as soon as the dialog appears, and the
                        // input then takes focus.
                        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                        dialog.show()
                        input.requestFocus()
                        return
                    }
                }
                // One of the dialog's required views is absent from the inflated layout
                val resourceName = inflate.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            11 -> {
                val activity = target as MainActivity
                val rootView = argument as FrameLayout
                // Signed-out users get the sign-in screen instead of the menu.
                if (activity.auth.currentUser == null) {
                    activity.showAuthFragment()
                } else {
                    val popupMenu = CategoryPopupMenu(activity, rootView)
                    popupMenu.menuInflater().inflate(2131623959, popupMenu.menu as MenuModel)
                    // Menu selections are handled by a result handler of kind 3 bound to the main
                    // activity.
                    popupMenu.listener = MainActivityResultHandler(activity, 3)
                    popupMenu.show()
                }
            }
            12 -> {
                val activity = argument as MainActivity
                val sendIntent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    val shareLink = (target as ShareLink).link
                    val inner = shareLink.inner
                    val linkText = inner.zzm()
                    // The shared text is the link string read from the wrapped link object.
                    putExtra(Intent.EXTRA_TEXT, linkText)
                    this.type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                activity.startActivity(shareIntent)
            }
            13 -> {
                val activity = target as ScannerActivity
                val dialog = argument as FileActionDialog
                val cat = activity.category
                // A result is returned and the activity finished only when a category is set. The
                // dialog is dismissed either way.
                if (cat != null) {
                    val result = Intent().apply {
                        putExtra("category", activity.category)
                    }
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
                dialog.dismiss()
            }
            14 -> {
                val activity = target as PreviewActivity
                val image = argument as CapturedImage
                // An index of -1 makes the click do nothing. The files are not deleted, the record
                // is not deleted, and the activity does not close.
                if (activity.index != -1) {
                    val original = image.pathOriginal
                    if (original != null) {
                        // The original file is deleted only when its path lies inside the app's
                        // captures folder. Originals stored anywhere else are kept.
                        if (original.contains("/tech.cybevel.ixdavan/files/Captures/")) {
                            val original = image.pathOriginal
                            original?.let { File(FileUtils.joinPath(activity.getExternalFilesDir(null), it)).delete() }
                        }
                    }
                    if (image.isCropped) {
                        // The cropped file exists only for cropped images, so it is deleted only
                        // for those.
                        File(FileUtils.joinPath(activity.getExternalFilesDir(null), image.pathCropped)).delete()
                    }
                    val vm = activity.viewModel
                    // The record is deleted in the view model's scope, while the activity runs its
                    // exit transition.
                    vm.viewModelScope.launch {
                        vm.deleteCapturedImage(image)
                    }
                    activity.finishAfterTransition()
                }
            }
            15 -> {
                val activity = target as SecretDetailActivity
                val binding = argument as OptionsBinding
                val types = activity.selectedTypes
                // The selection is rebuilt from scratch on each click. The second checkbox adds
                // both 1 and 3.
                types.clear()
                if (binding.enableCheck.isChecked) {
                    types += 0
                }
                if (binding.secondCheck.isChecked) {
                    types += 1
                    types += 3
                }
                if (binding.thirdCheck.isChecked) {
                    types += 2
                }
                // With no boxes checked, all four types are used. With only the third checked, the
                // list is just 2.
                if (types.isEmpty()) {
                    types += 0
                    types += 1
                    types += 2
                    types += 3
                }
                // The slider value, truncated to an Int, sets the length passed to buildPassword.
                // The label is then animated to the result.
                activity.animateText(binding.label, activity.buildPassword(binding.slider.value.toInt()))
            }
            16 -> {
                val activity = target as SecurityActivity
                val binding = argument as PinEntryBindingBase
                // This first entry is kept so the confirmation step can compare against it.
                activity.passphrase = binding.pinView.text.toString()
                val securityBinding = activity.binding
                securityBinding.setSelectedColor(3)
                val settingsHelper = activity.settingsHelper
                settingsHelper?.pinView?.requestFocus()
                // The subtitle masks the entry with one bullet per character, so a four-character
                // passphrase shows four bullets.
                securityBinding.setSubtitle("\u2022".repeat(activity.passphrase.length))
            }
            17 -> {
                val activity = target as SecurityActivity
                val binding = argument as PinEntryBinding
                val enteredPin = binding.pinView.text.toString()
                val securityBinding = activity.binding
                securityBinding.setSelectedColor(4)
                val storedPass = activity.passphrase
                // The hash is computed from the stored passphrase. A credential is saved only when
                // that passphrase is non-null, equals the confirmation entry and its hash is non-empty.
                val hash = storedPass?.takeIf { it == enteredPin }?.let { AeroUtils.sha256Base64(it) }
                if (hash != null) {
                    if (hash.isNotEmpty()) {
                        val question = SecurityQuestion().apply {
                            key = 0
                            this.hash = hash
                            type = "pin"
                            lastChanged = System.currentTimeMillis()
                            lastAuthed = 0L
                        }
                        activity.viewModel.saveCredential(question)
                    }
                }
                val service = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden whether or not a credential was saved.
                service.hideSoftInputFromWindow(v.windowToken, 0)
            }
            18 -> {
                val activity = target as SecurityActivity
                val binding = argument as PatternInputBinding
                val patternView = binding.patternView
                val cells = patternView.pattern
                // A pattern view with no pattern yields an empty string.
                val pattern = if (cells == null) {
                    ""
                } else {
                    val sb = StringBuilder()
                    val dotCount = patternView.dotCount
                    for (p in cells) {
                        // Each cell becomes row times dotCount plus column, and the numbers are
                        // joined with no separator. On a 3-dot grid, cells (0,0), (1,1) and (2,2)
                        // give 0, 4 and 8, so the result is "048".
                        sb.append(p.row * dotCount + p.column)
                    }
                    sb.toString()
                }
                activity.keyAlias = pattern
                val securityBinding = activity.binding
                securityBinding.setSelectedColor(6)
                // The encoded pattern is shown as the title after being stored as keyAlias.
                securityBinding.setTitle(activity.keyAlias)
            }
            else -> templateShareClick(target as String?, argument as TemplateShareActivity)
        }
    }

    /**
     * A null file name makes the click do nothing.
     */
    private fun templateShareClick(fileName: String?, activity: TemplateShareActivity) {
        if (fileName != null) {
            val file = File(fileName)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getString(R.string.file_provider_authority), file)
            } else {
                uri = Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("application/pdf")
            // The read grant lets the receiving app open the content URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
        }
    }

}
