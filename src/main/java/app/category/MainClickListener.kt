/*
 * Handles clicks for many controls of the main screen in one class: the integer type fixed at
 * construction picks which branch onClick runs. Every branch reads or changes state held by
 * MainActivity, such as its drawer, preferences, layout mode, adapters, billing client and view
 * models. Types 0 through 10 each have their own branch, and any other value starts note creation.
 */
package app.category

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiTypeAdapter2
import app.document.actions.DialogClickListener2
import app.cloud.DismissClickListener
import app.model.storage.ColorItem
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.cloud.ManageCloudActivity
import tech.cybevel.ixdavan.ui.folder.FolderActivity
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.profile.ProfileActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import app.ui.binding.SearchInputBinding

class MainClickListener(private val activity: MainActivity, private val type: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        // Signed-in users open their profile, while signed-out users get the drawer closed and the
        // auth fragment shown.
        if (activity.auth.currentUser != null) {
          activity.startActivity(Intent(activity, ProfileActivity::class.java))
        } else {
          activity.binding.drawer.close()
          activity.showAuthFragment()
        }
      }
      1 -> activity.binding.drawer.open()
      2 -> {
        // Toggles between mode 0, a three-column grid, and mode 1, a single-column list. The new
        // mode is saved under "category_layout_mode", copied into the binding's page index and
        // passed to the adapter as its variant.
        if (activity.layoutMode == 0) {
          activity.binding.userCategoryList.layoutManager = LinearLayoutManager(activity)
          activity.prefs.edit().putInt("category_layout_mode", 1).apply()
          activity.layoutMode = 1
          activity.binding.setPageIndex(1)
        } else {
          activity.binding.userCategoryList.layoutManager = GridLayoutManager(activity, 3)
          activity.prefs.edit().putInt("category_layout_mode", 0).apply()
          activity.layoutMode = 0
          activity.binding.setPageIndex(0)
        }
        activity.userDefinedCategoryAdapter.variant = activity.layoutMode
      }
      3 -> {
        // Only the color whose code equals the white color resource is marked selected, so white
        // starts preselected whenever it is among the options.
        val activeColors = activity.colorOptions.map { colorItem ->
          colorItem.copy(selected = colorItem.colorCode == ContextCompat.getColor(activity.applicationContext, R.color.white))
        }
        // Selection shared by the adapter callback and the positive button
        val preSelectedColor = Ref.ObjectRef<ColorItem?>()
        // This stays null when no option matches white.
        preSelectedColor.element = activeColors.firstOrNull { it.selected }
        val popupBinding: SearchInputBinding = SearchInputBinding.inflate(activity.layoutInflater)
        val colorPickerAdapter = MultiTypeAdapter2(
          ArrayList(activeColors),
          ColorSelectionCallback(preSelectedColor, 0)
        )
        popupBinding.suggestionList.apply {
          adapter = colorPickerAdapter
          layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        MaterialAlertDialogBuilder(activity).apply {
          setTitle(R.string.select_filter_color)
          setView(popupBinding.root)
          setPositiveButton(R.string.done, DialogClickListener2(popupBinding, preSelectedColor, activity, 4))
          setNegativeButton(R.string.cancel, DismissClickListener(12))
        }.create().apply {
          // Asks for the soft keyboard to be visible when the dialog opens, and focus then moves
          // to the search input.
          window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
          show()
        }
        popupBinding.searchInput.requestFocus()
      }
      4 -> activity.startActivity(Intent(activity, NoteListActivity::class.java))
      5 -> {
        // Returns without navigating unless the activity is at least started.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val folderIntent = Intent(activity, FolderActivity::class.java).apply {
          putExtra("category", activity.searchAdapter)
        }
        // The folder and secret screens are opened through launchSecurityScreen rather than a
        // direct startActivity.
        activity.launchSecurityScreen(intent = folderIntent)
      }
      6 -> activity.launchSecurityScreen(intent = Intent(activity, SecretListActivity::class.java))
      7 -> {
        // The drawer closes before the lifecycle check, so it closes even when navigation is then
        // skipped.
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
          activity.binding.drawer.close()
        }
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        activity.startActivity(Intent(activity, ManageCloudActivity::class.java))
      }
      8 -> {
        // Calls completeUpdate on the activity's update manager without checking any state first.
        activity.appUpdateManager.completeUpdate()
      }
      9 -> {
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
          activity.binding.drawer.close()
        }
        var productDetails: ProductDetails? = null
        // Find the ProductDetails matching the ad-free product ID
        for (details in activity.purchases) {
          if (details.productId == activity.remoteConfig.getString("remove_ads_sku")) {
            productDetails = details
          }
        }
        // When a match is found, that single product is wrapped into billing flow params for the
        // purchase flow. Otherwise, a warning snackbar reports that the ad-free product is
        // unavailable.
        if (productDetails != null) {
          // Create BillingFlowParams
          val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
              .setProductDetails(productDetails)
              .build()
          )
          val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
          // Launch the billing flow
          activity.billingClient.launchBillingFlow(activity, billingFlowParams)
        } else {
          activity.showCustomSnackbar(
            activity.binding.coordinator,
            activity.binding.adViewContainer,
            activity.getString(R.string.ad_free_not_found),
            activity.getString(R.string.not_available_try_again_later),
            R.drawable.bg_warning,
          )
        }
      }
      10 -> {
        // An unset preference reads as "ixdavan", and only the exact value "mlkit" takes the
        // first branch.
        val preferredScanner = activity.prefs.getString("docscanner", "ixdavan")
        if (preferredScanner == "mlkit") {
          // Builds options through the I4 and J4 calls. MainResultCallback type 4 handles success
          // of the returned task, and MainFailureListener type 1 handles its failure.
          val optionsBuilder = I4.a_2()
          optionsBuilder.b()
          optionsBuilder.a()
          optionsBuilder.a = true
          val scannerOptions = I4.b_2(optionsBuilder)
          val scanner = J4.b_2(scannerOptions).a(activity)
          val scanCallback = MainResultCallback(activity, 4)
          scanner
            .addOnSuccessListener(scanCallback)
            .addOnFailureListener(MainFailureListener(activity, 1))
        } else {
          // For any other scanner setting, camera permission gates the scan. When it is granted,
          // the premium check job's completion is handed to MainResultCallback type 5.
          if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.mainViewModel.isPremium().invokeOnCompletion(MainResultCallback(activity, 5))
          } else {
            // When a rationale should be shown, a dialog appears first and
            // MainActivityDialogListener type 0 handles its positive button. Otherwise,
            // documentPickerLauncher is launched with the camera permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
              val alertDialogBuilder = MaterialAlertDialogBuilder(activity)
              alertDialogBuilder.setTitle(2131886184)
              alertDialogBuilder.setMessage(2131886185)
              alertDialogBuilder.setPositiveButton(2131886136, MainActivityDialogListener(activity, 0))
              alertDialogBuilder.setNegativeButton(R.string.cancel, DismissClickListener(13))
              val alert = alertDialogBuilder.create()
              alert.show()
            } else {
              activity.documentPickerLauncher.launch(Manifest.permission.CAMERA)
            }
          }
        }
      }
      else -> {
        // Types below 0 or above 10 land here. The coroutine runs in the activity's lifecycle
        // scope and is cancelled when that lifecycle is destroyed.
        activity.lifecycleScope.launch { CreateNoteCoroutine(activity = activity) }
      }
    }
  }
}
