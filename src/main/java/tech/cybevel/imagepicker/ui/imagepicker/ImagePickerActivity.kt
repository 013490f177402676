/*
 * Hosts the image picker screen. It reads an ImagePickerConfig from the launching intent, inflates
 * and binds the toolbar, done button and fragment container, hands the config and initial
 * selection to an ImagePickerViewModel, and shows either a folder list or an image list fragment.
 * Storage permission is requested on every resume, and a granted result starts a single
 * image-loading job on the view model. Back presses pop the fragment back stack and finish the
 * activity once the stack is empty. The lateinit properties hold values only after onCreate gets
 * past every view lookup.
 */
package tech.cybevel.imagepicker.ui.imagepicker

import actions.ActionCallback
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.a_2 as BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.z_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import common.BindingHolder
import common.ViewModelLoader
import compat.BaseCompatActivity
import app.dispatch2.LambdaDispatcher
import java.util.ArrayList
import launcher.CoroutineLauncher
import listeners.PickerCallback
import listeners.SelectionCallback
import permission.ImagePickerPermissionHelper
import picker.ActivityClickListener
import picker.ConfigReader
import picker.FolderListFragment
import picker.ImageListFragment
import app.imagepicker.ImagePickerViewModel
import picker.LoadImagesBlock
import shared.ActionObserver
import shared.BackPressedCallback
import shared.ViewModelFactory
import tech.cybevel.imagepicker.R
import tech.cybevel.imagepicker.model.CallbackStatus
import tech.cybevel.imagepicker.model.ImagePickerConfig
import tech.cybevel.imagepicker.model.Result

class ImagePickerActivity : BaseCompatActivity(), PickerCallback, SelectionCallback {

    /**
     * Assigned in onCreate only after all required views are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ImagePickerViewModel
    lateinit var binding: BindingHolder

    lateinit var config: ImagePickerConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an intent there is no config to read, so the activity finishes before inflating
        // anything.
        if (intent == null) {
            finish()
            return
        }
        // From TIRAMISU on, the config is read through ConfigReader; below it, the deprecated
        // getParcelableExtra is called with the key "ImagePickerConfig". If the extra is missing,
        // the non-null assertion below throws.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ConfigReader.read(intent) as Parcelable?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("ImagePickerConfig") as? ImagePickerConfig
        }
        config = parcelable!! as ImagePickerConfig
        // Defaults are filled in with this activity as context before any title, grid count or
        // flag is read from config.
        config.initDefaultValues(this)

        val view = layoutInflater.inflate(R.layout.imagepicker_activity, null, false)
        val layout = view as CoordinatorLayout
        // Id reported when a required child view is missing
        var missingId = 2131296535
        // The button, fragment container and toolbar are looked up in that order, and missingId is
        // updated before each lookup. If any lookup returns null, control falls through to the
        // exception at the end, which names that view.
        val button = z_2.i(view, 2131296535) as MaterialButton?
        if (button != null) {
            if (z_2.i(view, R.id.fragment_container) as FragmentContainerView? != null) {
                missingId = 2131297098
                val toolbar = z_2.i(view, 2131297098) as MaterialToolbar?
                if (toolbar != null) {
                    binding = BindingHolder(layout, layout, button, toolbar, 15)
                    setContentView(layout)

                    val viewModelFactory =
                        ViewModelFactory(application, 1)
                    viewModel = ViewModelLoader(
                        this,
                        viewModelFactory
                    )[ImagePickerViewModel::class.java] as ImagePickerViewModel
                    // The config is reassigned on every onCreate, including after recreation,
                    // while the selection is seeded only on the first creation.
                    viewModel.config = config
                    // A fresh MutableLiveData is created on the first onCreate and assigned before the
                    // observer below is attached, so the observer binds to this instance seeded
                    // from config.selectedImages.
                    if (lastNonConfigurationInstance == null) {
                        viewModel.selectedImages = MutableLiveData(config.selectedImages)
                    }

                    // The observer is attached anew on each onCreate, with this activity as
                    // lifecycle owner, so it detaches when the activity is destroyed.
                    viewModel.getSelectedImages().observe(
                        this,
                        ActionObserver(
                            5,
                            LambdaDispatcher(this, 8)
                        )
                    )

                    setSupportActionBar(binding.toolbar as MaterialToolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(
                        ActivityClickListener(
                            this,
                            0
                        )
                    )
                    (binding.toolbar as MaterialToolbar).title =
                        if (config.isFolderMode) config.folderTitle else config.imageTitle
                    (binding.appSelectDoneFAB as MaterialButton).visibility =
                        if (config.isAlwaysShowDoneButton) View.VISIBLE else View.GONE
                    (binding.appSelectDoneFAB as MaterialButton).setOnClickListener(
                        ActivityClickListener(
                            this,
                            1
                        )
                    )

                    // Each fragment receives its grid count under the same "GridCount" key, taken
                    // from folderGridCount or imageGridCount according to the mode.
                    val fragment: Fragment = if (config.isFolderMode) {
                        val folderFragment = FolderListFragment()
                        val arguments = Bundle()
                        arguments.putParcelable("GridCount", config.folderGridCount)
                        folderFragment.arguments = arguments
                        folderFragment
                    } else {
                        val imageFragment = ImageListFragment()
                        val arguments = Bundle()
                        arguments.putParcelable("GridCount", config.imageGridCount)
                        imageFragment.arguments = arguments
                        imageFragment
                    }
                    // The transaction is given the chosen fragment and the fragment_container id,
                    // so the list is shown inside the container checked above.
                    val transaction = BackStackRecord(supportFragmentManager)
                    transaction.e(fragment, R.id.fragment_container)
                    transaction.g(false)

                    // Back presses go to BackPressedCallback, which is registered with this
                    // activity as lifecycle owner.
                    onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 1))
                    return
                }
            } else {
                missingId = R.id.fragment_container
            }
        }
        // Reached only when a view lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * popBackStackImmediate runs synchronously, so findFragmentById already sees the fragment
     * underneath. The title is reset only when that fragment is a FolderListFragment. With an
     * empty back stack the activity finishes.
     */
    fun handleBackNavigation() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            val fragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (fragment != null && fragment is FolderListFragment) {
                (binding.toolbar as MaterialToolbar).title = config.folderTitle
            }
        } else {
            finish()
        }
    }

    /**
     * While loadJob is set, later calls do nothing. On the first call, images is given a FETCHING
     * Result with an empty list before the coroutine is launched.
     */
    fun startLoading() {
        val viewModel = this.viewModel
        // Only one fetch runs at a time
        if (viewModel.loadJob == null) {
            viewModel.images.i(Result(CallbackStatus.FETCHING, ArrayList()))
            viewModel.loadJob = CoroutineLauncher.launch(
                viewModel.viewModelScope,
                null,
                0,
                LoadImagesBlock(viewModel, null),
                3
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1000 is handled here. Any single denied result finishes the activity,
        // while an empty grantResults array skips the loop and goes straight to startLoading.
        if (requestCode == 1000) {
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    // Close the picker UI
                    finish()
                    return
                }
            }
            startLoading()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // READ_MEDIA_IMAGES is used from TIRAMISU on and READ_EXTERNAL_STORAGE below it. The
        // request runs on every resume, so the permission is checked again whenever the activity
        // comes back to the foreground.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "android.permission.READ_MEDIA_IMAGES"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        ImagePickerPermissionHelper.requestStoragePermission(
            this,
            permission,
            ActionCallback(12, this, permission)
        )
    }
    companion object { const val INTENT_KEY_PICKER_ITEMS = "ImagePickerImages" }
}
