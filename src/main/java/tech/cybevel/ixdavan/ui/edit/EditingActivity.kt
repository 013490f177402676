/*
 * Hosts the page editor for one document: the captured-image stream from the view model is handed
 * to EditorResultHandler, a thumbnail list and a pager show the pages, and the title shows the
 * selected index against the total. Tapping a thumbnail opens FilterActivity for that page, or the
 * image picker for a row without a page, and both results come back through launchers that call
 * viewModel.loadImages. Removing, reordering and filtering go through the view model, and its
 * filterResult and orderResult streams are observed here to renumber positions and redraw.
 */
package tech.cybevel.ixdavan.ui.edit

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Q_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.work.z_2
import app.adapter.MultiViewAdapter
import app.adapter.PageHolder
import app.adapter.PageItem
import app.adapter.SequenceAdapter
import app.binding.addpage.AddPageBinding
import app.crop.EditToolbarClickListener
import app.crop.EditingActivityCallbacks
import app.crop.EditorResultHandler
import app.crop.FilterResult
import app.crop.FilterViewModel
import app.dialog.FileActionDialog
import app.imagecache.ItemTouchCallback
import app.model.AeroCategory
import app.model.CapturedImage
import app.model.DocWithCategory
import app.pager.PageSelectionCallback
import app.ui.binding.MainBarBinding
import com.bumptech.glide.c_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.BuildConfig
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.document.DocumentActivity
import tech.cybevel.ixdavan.ui.scanner.ScannerActivity
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.imagepicker.model.ImagePickerConfig
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

class EditingActivity : AppCompatActivity() {
    companion object {
        /**
         * Index that the pager and `index` are reset to after a page is removed.
         */
        private const val DEFAULT_INDEX = 0

        /** The camera permission dialog's other button: the app's settings open, where it can be granted. */
        @JvmStatic
        fun onDialogConfirmed(activity: EditingActivity) {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = android.net.Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
    }

    /** Leaves the editor without saving. */
    fun closeEditor() = finish()

    /** The page count changed: the title shows the new total. */
    fun refreshPages(pages: List<CapturedImage>) {
        // index is zero-based, so the first number passed is index + 1: with index 2 and 5 pages
        // the format string receives 3 and 5.
        supportActionBar?.title = getString(R.string.app_name_desc, index + 1, pages.size)
    }

    lateinit var binding: MainBarBinding
    lateinit var pagerAdapter: SequenceAdapter
    lateinit var adapter: MultiViewAdapter
    lateinit var prefs: SharedPreferences
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    val viewModel: FilterViewModel by viewModels()
    private lateinit var addPageBinding: AddPageBinding
    /**
     * Comes from the "category" extra and is replaced by the document's own category when an
     * existing document is opened; picked images get its catId, or -1 without one.
     */
    var category: AeroCategory? = null
    /**
     * Forwarded to FilterActivity under the same "mutltipath" key; only a non-empty incoming value
     * lets the intent also supply an existing document.
     */
    var multiPath: String? = null
    lateinit var addPageDialog: FileActionDialog
    /**
     * Starts empty; new image positions, the crop index lookup and the final save all read this
     * list.
     */
    var pages: List<CapturedImage> = ArrayList()
    var currentPage: CapturedImage? = null
    var docWithCategory: DocWithCategory? = null
    /**
     * Selected page index: -1 until a page is chosen, reset to DEFAULT_INDEX after a removal.
     */
    var index: Int = -1
    private lateinit var activityResultLauncher: ActivityResultLauncher<Any>


    /**
     * Turns each returned picker image into a CapturedImage appended after the existing pages,
     * then has the view model store the batch and reload.
     */
    private val imagePickerLauncher =
        registerForActivityResult(Q_2(3)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any result code other than RESULT_OK, or a missing item list, ends the callback
                // without changes.
                val images =
                    result.data?.getParcelableArrayListExtra<Image>(ImagePickerActivity.INTENT_KEY_PICKER_ITEMS)
                        ?: return@registerForActivityResult

                lifecycleScope.launch {
                    // Positions continue from the current count: with 4 pages and 2 picked images
                    // they become 4 and 5. Each gets fresh UUID file names for original and
                    // thumbnail, starts uncropped, and is paired with its source uri.
                    images.mapIndexed { offset, it ->
                        CapturedImage(
                            pathOriginal = "/${UUID.randomUUID()}.jpg",
                            documentId = documentId,
                            pathThumbnail = "${UUID.randomUUID()}_thumb.webp",
                            categoryId = category?.catId ?: -1,
                            position = pages.size + offset,
                            isCropped = false,
                            pathCropped = null
                        ) to it.uri
                    }.also { it ->
                        viewModel.addNewImages(
                            it
                        ) {
                            viewModel.loadImages()

                        }
                    }
                }
            }
        }

    /**
     * EditingActivityCallbacks is built with 0, 1 and 2 in this activity, and the number is the
     * only difference between those uses.
     */
    val drawLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditingActivityCallbacks(this, 1))

    val mlscannerLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), EditingActivityCallbacks(this, 0))

    /**
     * -1 for a new document, that is when no docwithcategory extra was read; new pages carry this
     * id.
     */
    val documentId get() = docWithCategory?.document?.docId ?: -1

    fun repository() = viewModel

    /**
     * True only when a non-empty mutltipath came with a docwithcategory extra.
     */
    val isExistingDocument get() = docWithCategory != null

    val scannerLauncher =
        registerForActivityResult(Q_2(3)) {
        }

    /**
     * Only RESULT_OK from FilterActivity triggers a reload, so a cancelled filter leaves the list
     * untouched.
     */
    private val resultLauncher =
        registerForActivityResult(Q_2(3)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadImages()


            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBarBinding.inflate(layoutInflater)
        setContentView(binding.root)


        prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)


        // Registered inside onCreate, which still comes before the activity is started, as
        // registerForActivityResult requires.
        activityResultLauncher =
            registerForActivityResult(Q_2(4)) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.loadImages()

                }

            }

        setSupportActionBar(binding.topBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both the up arrow and the back button just finish, so leaving this way never reaches
        // saveAndFinish.
        binding.topBar.setNavigationOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()

            }
        })


        remoteConfig.getBoolean("draw_module")

        // Inflated without a parent so that it can become the dialog's content view below.
        val sheetView = layoutInflater.inflate(R.layout.content_add, null, false)

        // Bind the add-page sheet, failing like generated view bindings when a child is missing
        val addpageCameraLayout =
            z_2.i(sheetView, R.id.add_from_camera) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(R.id.add_from_camera))

        val addpageFolderLayout =
            z_2.i(sheetView, R.id.add_from_folder) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(R.id.add_from_folder))

        val addpageScanLayout =
            z_2.i(sheetView, R.id.add_from_scan) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(R.id.add_from_scan))

        // The cancel view is only checked for presence and is not kept in the binding.
        z_2.i(sheetView, R.id.add_page_cancel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + sheetView.resources.getResourceName(R.id.add_page_cancel))


        addPageBinding =
            AddPageBinding(
                sheetView as ConstraintLayout,
                addpageCameraLayout,
                addpageFolderLayout, addpageScanLayout
            )

        addPageDialog = FileActionDialog(this)

        addPageDialog.setContentView(addPageBinding.root)


        category = c_2.x(intent, "category", AeroCategory::class.java) as AeroCategory?


        multiPath = intent.getStringExtra("mutltipath")

        // Without a mutltipath extra, a new name is built from "IXDAVAN" plus the current epoch
        // milliseconds. Locale.US keeps the digits ASCII on any device locale.
        if (multiPath == null || multiPath!!.isEmpty()) {
            multiPath = String.format(
                Locale.US,
                "%s%d",
                "IXDAVAN",
                System.currentTimeMillis()
            )
        } else {
            // An existing document is read only when a non-empty mutltipath came with it; its
            // category overrides the extra, and finishing will then open DocumentActivity.
            docWithCategory =
                c_2.x(intent, "docwithcategory", DocWithCategory::class.java) as DocWithCategory?

            if (docWithCategory != null) {
                category = docWithCategory!!.category
                startDocumentOnFinish = true
            }

        }


        // adapterCallback is a property initialised at construction, so it already exists here
        // although it is declared further down.
        adapter =
            MultiViewAdapter(adapterCallback)


        binding.pageList.adapter = adapter

        binding.pageList.setHasFixedSize(true)

        // Drag and swipe on thumbnails are handled by ItemTouchCallback wrapping the same adapter.
        val callback: ItemTouchHelper.Callback = ItemTouchCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.pageList)


        pagerAdapter = SequenceAdapter(0)
        // An empty starting list lets the pager be attached before any page data arrives.
        pagerAdapter.state = ArrayList<CapturedImage>()
        binding.pager.adapter = pagerAdapter

        binding.pager.registerOnPageChangeCallback(PageSelectionCallback(this, 1))
        // The pages (in position order) fill the list and pager; the selected index picks the current page.
        viewModel.repository.observeCapturedImages().e(this) { EditorResultHandler(this, 1).invoke(it) }
        viewModel.filterState.observe(this) { EditorResultHandler(this, 2).invoke(it) }

        binding.bottomBar.setOnMenuItemClickListener(EditingActivityCallbacks(this, 2))

        // Each EditToolbarClickListener differs only by its number: 1 for the fab, 2 to 4 for
        // scan, folder and camera in the add-page sheet, 5 for the action button.
        binding.fab.setOnClickListener(EditToolbarClickListener(this, 1))

        addPageBinding.addFromScan.setOnClickListener(EditToolbarClickListener(this, 2))
        addPageBinding.addFromFolder.setOnClickListener(EditToolbarClickListener(this, 3))
        addPageBinding.addFromCamera.setOnClickListener(EditToolbarClickListener(this, 4))

        binding.actionButton.setOnClickListener(EditToolbarClickListener(this, 5))



        // Errors show a toast only in debug builds but always end the loader, as does any result
        // that is neither Error nor Success.
        viewModel.filterResult.observe(this) {
            when (it) {
                is FilterResult.Error -> {
                    if (BuildConfig.DEBUG)
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    viewModel.endLoader()

                }

                is FilterResult.Success -> {
                    if (it.capturedImage.isCropped) {
                        // The cropped page is matched by position, not id: with pages at positions
                        // 0, 1 and 2 and a result at position 1, row 1 is redrawn in both views
                        // and the pager moves there. With no match, nothing is reloaded.
                        val index = pages.indexOfFirst { image ->
                            image.position == it.capturedImage.position

                        }

                        if (index != -1) {

                            viewModel.loadImages {
                                // View updates are wrapped in runOnUiThread so they run on the
                                // main thread whichever thread the completion uses.
                                runOnUiThread {
                                    adapter.notifyItemChanged(index)
                                    pagerAdapter.notifyItemChanged(index)
                                    binding.pager.currentItem = index


                                }
                            }
                        }

                    } else {
                        // Without a crop there is no index lookup; the whole thumbnail list is
                        // refreshed after the reload.
                        viewModel.loadImages {
                            runOnUiThread {
                                adapter.notifyDataSetChanged()


                            }
                        }
                    }


                }

                else -> viewModel.endLoader()
            }


        }

        // A reorder first renumbers positions through updateOrder, then reloads and refreshes the
        // whole list.
        viewModel.orderResult.observe(this) {
            when (it) {

                is FilterResult.Error -> {
                    if (BuildConfig.DEBUG)
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()

                    viewModel.endLoader()
                }

                is FilterResult.Success -> {
                    updateOrder(it.capturedImages)
                    viewModel.loadImages {
                        runOnUiThread {
                            adapter.notifyDataSetChanged()


                        }
                    }
                }

                else -> viewModel.endLoader()
            }
        }

    }

    /**
     * The reload is posted to the main looper 100 ms after each resume, including the return from
     * FilterActivity or the picker.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.loadImages()
        }, 100)
    }



    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 2 is handled: on a grant the scanner opens with the current category,
        // while a denial or an empty result, as with an interrupted request, does nothing.
        when (requestCode) {

            2 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(this, ScannerActivity::class.java)
                    intent.putExtra("category", category)
                    scannerLauncher.launch(intent)

                }
            }
        }
    }

    /**
     * removeState 1 deletes the page at position; any other value is treated as a tap.
     * embeddedItem is not read.
     */
    private val adapterCallback = callback@{ holder: PageHolder, position: Int, removeState: Int, embeddedItem: Int ->
        if (removeState == 1) {
            val page: PageItem =
                holder.embeddedItem(position)
            // The original path, the current adapter size and the page id, or -1, go to
            // removeImage; once it completes, the pages are reloaded and renumbered.
            viewModel.removeImage(
                page.item?.pathOriginal, adapter.items.size, page.item?.id ?: -1
            ) {

                viewModel.loadImages {
                    updateOrder(it)
                    runOnUiThread {

                        // Removing the last page saves and leaves, and forcing
                        // startDocumentOnFinish opens DocumentActivity even for a new document.
                        if (it.isEmpty()) {
                            startDocumentOnFinish = true
                            saveAndFinish()
                        } else {
                            adapter.notifyDataSetChanged()
                            binding.pager.currentItem = DEFAULT_INDEX
                        }


                    }


                }
            }

            // These run as soon as the removal is requested, before its completion, so the
            // selection is cleared at once.
            index = DEFAULT_INDEX
            adapter.sel.selection.clear()
        }
        else {
            try {

                val page: PageItem =
                    adapter.getItem(position)
                // A row without a page item opens the picker, here without the ImagePickerConfig
                // that pickImages sets.
                if (page.item == null) {
                    imagePickerLauncher.launch(Intent(this, ImagePickerActivity::class.java))
                    return@callback
                }


                val intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("captureimage", page.item)
                intent.putExtra("category", category)



                intent.putExtra("mutltipath", multiPath)
                resultLauncher.launch(intent)

            } catch (e: java.lang.Exception) {
                // An exception while opening the page is printed and the tap is dropped.
                e.printStackTrace()
            }
        }
    }

    /**
     * Launches the save of all current pages in the view model's scope, opens DocumentActivity
     * when requested (its document extra is null for a new document), then finishes.
     */
    private fun saveAndFinish() {
        viewModel.viewModelScope.launch {
            app.crop.batchSaveFilterJob(viewModel, pages)
        }

        if (startDocumentOnFinish) {
            val intent = Intent(this, DocumentActivity::class.java)
            intent.putExtra("document", docWithCategory?.document)
            startActivity(intent)
        }

        finish()

    }

    /**
     * Set when an existing document is opened or the last page is removed; read only by
     * saveAndFinish.
     */
    var startDocumentOnFinish = false

    /**
     * Sets each page's position to its list index and saves only the pages that changed: for
     * positions 0, 2 and 3 the last two become 1 and 2, and only those two are saved. A null list
     * launches an empty save.
     */
    private fun updateOrder(list: List<CapturedImage>?) {

        val data = arrayListOf<CapturedImage>()

        list?.forEachIndexed { index, capturedImage ->
            if (capturedImage.position != index) {
                capturedImage.position = index
                data.add(capturedImage)
            }
        }


        viewModel.viewModelScope.launch { app.crop.batchSaveFilterJob(viewModel, data) }

    }

    /**
     * Opens the picker in multi-select folder mode without a camera tile and with maxSize 10; the
     * result returns to imagePickerLauncher.
     */
    fun pickImages() {

        val imagePickerConfig = ImagePickerConfig()
        imagePickerConfig.statusBarColor = "#1069EC"
        imagePickerConfig.toolbarColor = "#1D79FF"
        imagePickerConfig.backgroundColor = "#ffffff"
        imagePickerConfig.folderMode = true
        imagePickerConfig.folderTitle = getString(R.string.app_name)
        imagePickerConfig.multipleMode = true
        imagePickerConfig.showNumberIndicator = true
        imagePickerConfig.maxSize = 10
        imagePickerConfig.showCamera = false
        imagePickerConfig.limitMessage = getString(R.string.limit_message)


        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("ImagePickerConfig", imagePickerConfig)
        imagePickerLauncher.launch(intent)
    }
}
