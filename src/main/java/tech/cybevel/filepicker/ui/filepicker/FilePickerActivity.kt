/*
 * The activity hosts a file picker screen. onCreate reads a PickerConfig from the launching intent
 * and fills any missing titles and the app name from resources. It then checks that the submit
 * button, fragment container and toolbar exist before wiring the view model, toolbar, action
 * button and first fragment. onResume checks storage access on every resume and either starts one
 * fetch through the view model, requests permission, shows a one-time dialog or shows a prompt
 * with a settings action. config, binding and viewModel are lateinit and are assigned only in
 * onCreate, so later callbacks depend on onCreate having finished.
 */
package tech.cybevel.filepicker.ui.filepicker

import app.util.DispatchCallback

import app.dispatch2.LambdaDispatcher

import H3.l_2

import app.filepicker.contract.FilePickerHost
import app.filepicker.contract.FilePickerRouter

import app.filepicker.model.PickerConfig
import app.filepicker.model.PickerResult
import app.filepicker.model.FetchStatus

import app.callbacks2.FilePickerClickListener
import app.callbacks2.FilePickerPermissionListener
import app.callbacks2.ActivityActionRunner
import app.callbacks2.FilePickerViewModel
import app.callbacks2.FilePickerViewModelFactory
import app.callbacks2.FolderListFragment
import app.callbacks2.FileListFragment
import app.callbacks2.FetchFilesCoroutine
import app.callbacks2.ObserverAdapter

import app.binding.addpage.EditCategoryBinding

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.Q_2
import androidx.fragment.app.a_2
import androidx.lifecycle.F_2
import androidx.lifecycle.T_2
import androidx.work.z_2

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import e0.f_2

import f0.h_2

import h.g_2
import h.m_2

import o6.C_2

import p3.b_2

import tech.cybevel.filepicker.R

class FilePickerActivity : m_2(), FilePickerHost, FilePickerRouter, routing.FolderRouter {
    /**
     * Assigned in onCreate, where null titles and a null appName are filled in before anything
     * else reads them.
     */
    lateinit var config: PickerConfig
    lateinit var binding: EditCategoryBinding
    lateinit var viewModel: FilePickerViewModel

    /**
     * onRequestPermissionsResult compares against this value, and only results with this code
     * produce a toast.
     */
    val permissionRequestCode = 23

    val permissionLauncher = registerForActivityResult(Q_2(3), DispatchCallback(this, 7)::onActivityResult)

    fun navigateUp() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The pop is immediate so that the lookup on the next line already sees the fragment
            // that is now on top.
            supportFragmentManager.popBackStackImmediate()

            val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
            // Only a FolderListFragment restores folderTitle. Returning to any other fragment
            // leaves the toolbar title unchanged.
            if (currentFragment != null && currentFragment is FolderListFragment) {
                val folderName = config.folderTitle
                (binding.toolbar as MaterialToolbar).title = folderName
            }
        } else {
            // There is nothing left to pop, so going up from the first screen closes the picker.
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an intent there is no config to read, so the activity closes before any view is
        // set up.
        if (intent == null) {
            finish()
            return
        }

        // When the lookup of the "FilePickerConfig" extra yields null, a default PickerConfig is
        // used, so config is non-null from here on.
        config = com.bumptech.glide.c_2.w(intent, "FilePickerConfig", PickerConfig::class.java)
            ?: PickerConfig()
        val res: Resources = resources

        // Each text the caller left null gets its resource default, and values the caller supplied
        // are kept.
        config.folderTitle = config.folderTitle ?: res.getString(R.string.filepicker_title_folder)
        config.fileTitle = config.fileTitle ?: res.getString(R.string.filepicker_title_file)
        config.doneText = config.doneText ?: res.getString(R.string.filepicker_done)

        // appName is resolved only when it is null. It takes the app's own label from the package
        // manager, or "Camera" when the package is not found or no label comes back.
        config.appName = config.appName ?: run {
            val pm = packageManager

            val applicationName: String = try {
                val applicationInfo =
                    pm.getApplicationInfo(applicationContext.packageName ?: "", 0)
                applicationInfo?.let {
                    pm.getApplicationLabel(it)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } as String? ?: "Camera"

            applicationName
        }


        val layoutInflater: LayoutInflater = (this).layoutInflater
        // The view is inflated without a parent, and it becomes the content view only after all
        // three required children are found.
        val rootView: View = layoutInflater.inflate(R.layout.activity_filepicker, null, false)
        // Holds the id of the first required view that is missing, for the error message
        var id: Int = R.id.btnSubmit
        val submitButton: MaterialButton? =
            z_2.i(rootView, R.id.btnSubmit) as MaterialButton?
        if (submitButton != null) {
            id = R.id.fragmentContainerView
            val fragmentContainerView: FragmentContainerView? =
                z_2.i(rootView, R.id.fragmentContainerView) as FragmentContainerView?
            if (fragmentContainerView != null) {
                id = R.id.toolbar
                val materialToolbar: MaterialToolbar? =
                    z_2.i(rootView, R.id.toolbar) as MaterialToolbar?
                if (materialToolbar != null) {
                    binding = EditCategoryBinding(
                        rootView as CoordinatorLayout,
                        rootView as CoordinatorLayout,
                        submitButton,
                        materialToolbar
                    )
                    setContentView(rootView)
                    val factory = FilePickerViewModelFactory(
                        this.application,
                        0
                    )

                    viewModel = EditCategoryBinding(this, factory).get(
                        FilePickerViewModel::class.java
                    ) as FilePickerViewModel
                    // config and selectedFiles are set right after the view model is obtained,
                    // before the first fragment is added at the end of onCreate.
                    viewModel.config = config
                    // The selection starts from the caller's config.selectedFileItems.
                    viewModel.selectedFiles =
                        F_2(config.selectedFileItems)
                    viewModel.getResultLiveData().e(
                        this,
                        ObserverAdapter(1, LambdaDispatcher(this, 3))
                    )

                    j(binding.toolbar as MaterialToolbar?)
                    val supportActionBar: a.a_2? = h()
                    if (supportActionBar != null) {
                        supportActionBar.G(true)
                    }
                    (binding.toolbar as MaterialToolbar).setNavigationOnClickListener(
                        FilePickerClickListener(this, 0)
                    )
                    (binding.toolbar as MaterialToolbar).title =
                        if (config.allowFolderNavigation) config.folderTitle else config.fileTitle
                    (binding.actionButton as MaterialButton).visibility =
                        if (config.multiSelect) View.VISIBLE else View.GONE
                    (binding.actionButton as MaterialButton).setOnClickListener(
                        FilePickerClickListener(this, 1)
                    )

                    // With allowFolderNavigation the folder list gets folderGridCount, otherwise
                    // the file list gets imageGridCount. Both values are stored under the same
                    // "GridCount" key.
                    val fragment: Fragment = if (config.allowFolderNavigation) {
                        val args: Bundle = Bundle()
                        args.putParcelable("GridCount", config.folderGridCount)
                        (FolderListFragment()).apply {
                            arguments = args
                        }
                    } else {
                        val args: Bundle = Bundle()
                        args.putParcelable("GridCount", config.imageGridCount)
                        (FileListFragment()).apply {
                            arguments = args
                        }
                    }

                    a_2(supportFragmentManager).run {
                        e(fragment, R.id.fragmentContainerView)
                        g(false)
                    }
                    // Back presses go to a callback bound to this activity's lifecycle.
                    onBackPressedDispatcher.addCallback(
                        this,
                        ActivityActionRunner(
                            this,
                            0
                        )
                    )
                    // A normal setup returns here. Falling through to the throw below means one
                    // required view was missing.
                    return
                }
            }
        }

        // id still holds the view that was being looked up when a lookup failed, for example
        // R.id.toolbar when only the toolbar is absent.
        val resourceName: String = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults shows no toast at all. A value of 0 equals
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.size != 0) {
                if (grantResults[1] == 0) {
                    Toast.makeText(this, "Storage Permissions Granted", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * This runs on every return to the screen, so granting access elsewhere and coming back leads
     * to the fetch without restarting the activity.
     */
    override fun onResume() {
        super.onResume()
        // The permission name used for the request and for the stored flag is
        // MANAGE_EXTERNAL_STORAGE from API 33 and READ_EXTERNAL_STORAGE below that.
        val storagePermission: String =
        if ((Build.VERSION.SDK_INT.toString() ?: "").toInt() >= 33) {
            "android.permission.MANAGE_EXTERNAL_STORAGE" // Android 13 or higher
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE // Android 12L or lower
        }

        // From API 30, access depends only on Environment.isExternalStorageManager(). Below 30,
        // both read and write storage permissions must be granted.
        val hasPermission: Boolean = if ((Build.VERSION.SDK_INT.toString() ?: "").toInt() >= 30) {
            val isExternalStorageManager = Environment.isExternalStorageManager()
            isExternalStorageManager
        } else {
            val writeResult =
                h_2.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val readResult =
                h_2.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            (readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED)
        }

       when {
            // Branches are tried in order: fetch when access exists, then a permission request
            // when f_2.b holds, then a dialog shown once per permission name, and otherwise a
            // prompt with a settings action.
            hasPermission -> {
                // A non-null fetchJob means a fetch was already started, so repeated resumes never
                // start a second one.
                if (viewModel.fetchJob != null) {
                    return
                }else {
                    // The files are first marked FETCHING with an empty list, and fetchJob then
                    // keeps what C_2.t returns for FetchFilesCoroutine.
                    viewModel.filesLiveData.i(PickerResult(
                        FetchStatus.FETCHING,
                        arrayListOf())
                    )
                    viewModel.fetchJob = C_2.t(T_2.h(viewModel), null, 0, FetchFilesCoroutine(viewModel, null), 3)
                }
            }

            f_2.b(this,storagePermission) -> {
                requestPermissions(
                    arrayOf( storagePermission ),
                    1000
                )
            }

            // The flag defaults to true and is set to false before the dialog is built. This means
            // the dialog shows at most once for each permission name kept in the "FilePicker"
            // preferences.
            getSharedPreferences("FilePicker", MODE_PRIVATE).getBoolean(storagePermission,true) -> {
                getSharedPreferences("FilePicker", MODE_PRIVATE).edit()
                    .putBoolean( storagePermission!!, false)
                    .apply()

                val dialogBuilder = b_2(this)
                val dialogParams = dialogBuilder.b as g_2
                dialogParams.d = getString(R.string.filepicker_message_permission)
                dialogParams.f = getString(R.string.filepicker_need_permission)
                dialogBuilder.p("Continue",
                    FilePickerPermissionListener(this, 0) )
                dialogBuilder.n("Cancel", FilePickerPermissionListener(this, 1) )
                dialogBuilder.f()
                    .show()
            }

            else -> {
                // When no earlier branch applies, the message is attached to the root
                // CoordinatorLayout, and its settings action is handled by
                // FilePickerClickListener(this, 2).
                val coordinatorLayout: CoordinatorLayout = binding.rootLayout as CoordinatorLayout
                val message: CharSequence = coordinatorLayout.resources.getText(R.string.filepicker_need_permission)
                val duration: Int = 0

                val snackbar = l_2.h(
                    coordinatorLayout,
                    message,
                    duration
                )
                snackbar.i(snackbar.h.getText(R.string.filepicker_settings),
                    FilePickerClickListener(this, 2)  )
                snackbar.j()
            }
        }
        
    }
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}
