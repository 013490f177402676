/*
 * Lists the documents of one category and handles layout switching, multi-selection, moving
 * documents between categories and importing files. onCreate gets the category through the intent
 * key category, then sets up the toolbar title, ads and the category's storage directory. It picks
 * a grid or list layout from the saved layout_mode preference and wires the paged adapter and
 * three view-model observers. Results from pickers, the camera and dialogs come back through
 * FolderResultCallback, FolderObserver and listener instances that hold this activity. Each view
 * toggle keeps the layoutMode field, the layout_mode preference and the adapter's viewType in
 * step.
 */
package tech.cybevel.ixdavan.ui.folder

import actions.SelectionModeCallback
import app.adapter.CategoryListAdapter
import app.adapter.DocumentListAdapter2
import app.adapter.MultiTypeAdapter2
import app.ads.BaseAdActivity
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Q_2
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding
import app.ui.binding.MainContentBindingBase
import app.ui.binding.ToggleButtonBinding2
import app.callbacks2.ActivityActionRunner
import app.callbacks2.ActivityViewModelSource
import callbacks.ObserverWrapper
import app.callbacks2.ResultCallbackAdapter
import com.bumptech.glide.c_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import dialogs.FileActionDialog
import app.filepicker.model.FileItem
import app.filepicker.model.PickerConfig
import app.data.initializer.DispatchLambda
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapter2.CallStatus
import app.model.AeroCategory
import app.model.AeroDocument
import app.adapter3.TaggedHolder
import stacks.UndoRedoStacks
import tasks.AddClickListener
import app.folder.tasks.CategorySelectedListener
import app.folder.tasks.DocumentActionHandler
import app.folder.tasks.FileCopyCoroutine
import app.folder.tasks.FolderClickListener
import app.folder.tasks.FolderObserver
import tasks.FolderResultCallback
import app.folder.tasks.FolderViewClickListener
import tasks.FolderViewModel
import app.folder.tasks.LoadDocumentTask
import app.folder.tasks.PdfOpenTask
import tech.cybevel.ixdavan.R
import tech.cybevel.imagepicker.model.ImagePickerConfig
import uris.UriPathResolver
import utils.AeroUtils

class FolderActivity : BaseAdActivity() {

    lateinit var binding: MainContentBindingBase

    lateinit var firestore: FirebaseFirestore
    lateinit var auth: FirebaseAuth
    lateinit var storage: FirebaseStorage
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var prefs: SharedPreferences

    /**
     * Paging adapter for the documents. It also owns the selection map that toggleSelection edits,
     * and its viewType mirrors layoutMode.
     */
    lateinit var adapter: DocumentListAdapter2

    /**
     * Null when the intent carries no category. In that case no catId reaches the view model, the
     * toolbar title stays null and saveImportedFile does nothing.
     */
    var category: AeroCategory? = null

    /**
     * DEFAULT_VALUE (0) means a grid and any other value a vertical list; onOptionsItemSelected
     * only ever writes 0 or 1.
     */
    var layoutMode = 0

    /**
     * Non-null while the selection action mode is shown. toggleSelection starts it when none is
     * active and finishes it when the selection becomes empty.
     */
    var actionMode: ActionMode? = null

    /**
     * Position in importFiles of the next item for importNextFile; it goes back to 0 once the
     * queue is exhausted.
     */
    var currentFileIndex = 0

    var pendingFiles: List<app.model.CapturedImage> = ArrayList()

    /**
     * Categories offered by both showFolderPicker and showCategoryPicker.
     */
    var folderItems: List<AeroCategory> = ArrayList()


    val viewModel: FolderViewModel by viewModels()

    val importFiles = mutableListOf<FileItem>()

    val query = ""


    /**
     * All result launchers are registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    val documentLauncher = registerForActivityResult(
        Q_2(2),
        FolderResultCallback(this, 0)
    )

    val clickHandler = DocumentActionHandler(this, 0)


    val imagePickerLauncher = CallStatus(
        ActivityViewModelSource(this, 1),
        registerForActivityResult(
            Q_2(3),
            ResultCallbackAdapter(FolderObserver(this, 1), 1)
        )
    )

    val folderPickerLauncher = UndoRedoStacks(
        ActivityViewModelSource(this, 0),
        registerForActivityResult(
            Q_2(3),
            ResultCallbackAdapter(FolderObserver(this, 0), 0)
        )
    )

    val cameraLauncher = registerForActivityResult(
        Q_2(3),
        FolderResultCallback(this, 1)
    )

    val treeLauncher = registerForActivityResult(
        Q_2(4),
        FolderResultCallback(this, 2)
    )


    /**
     * The two picker configurations are filled with the same settings in onCreate, except that
     * imagePickerSettings also restricts its types to PDF.
     */
    val imagePickerConfig = ImagePickerConfig()

    val imagePickerSettings = PickerConfig()




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainContentBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        // Both configs use folder mode and multiple selection with a number indicator, allow at
        // most 10 items, hide the camera, and take their album title and limit message from
        // resources.
        imagePickerConfig.statusBarColor = "#1069EC"
        imagePickerConfig.toolbarColor = "#1D79FF"
        imagePickerConfig.backgroundColor = "#ffffff"
        imagePickerConfig.folderMode = true
        imagePickerConfig.folderTitle = applicationContext.getString(R.string.picker_album_title)
        imagePickerConfig.multipleMode = true
        imagePickerConfig.showNumberIndicator = true
        imagePickerConfig.maxSize = 10
        imagePickerConfig.showCamera = false
        imagePickerConfig.limitMessage = applicationContext.getString(R.string.picker_limit_message)

        imagePickerSettings.statusBarColor = "#1069EC"
        imagePickerSettings.toolbarColor = "#1D79FF"
        imagePickerSettings.backgroundColor = "#ffffff"
        imagePickerSettings.folderMode = true
        imagePickerSettings.folderTitle = applicationContext.getString(R.string.picker_album_title)
        imagePickerSettings.multipleMode = true
        imagePickerSettings.showNumberIndicator = true
        imagePickerSettings.maxSize = 10
        imagePickerSettings.showCamera = false
        imagePickerSettings.limitMessage = applicationContext.getString(R.string.picker_limit_message)
        imagePickerSettings.mimeTypes = arrayOf("application/pdf")

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        firestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
        storage = FirebaseStorage.getInstance()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        setSupportActionBar(binding.toolbar)
        category = c_2.x(
            intent,
            "category",
            AeroCategory::class.java
        )
        binding.model =  category
        category?.let {
            viewModel.categoryId = it.catId
        }
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            // The title stays null when the category or its title is missing. Otherwise it is
            // lower-cased with Locale.ROOT, so locale rules such as Turkish dotted and dotless i
            // don't apply, and then passed through normalizeSpaces.
            var toolbarTitle: String? = null
            val currentCategory = category
            if (currentCategory != null) {
                val title = currentCategory.title
                if (title != null) {
                    toolbarTitle = AeroUtils.normalizeSpaces(title.lowercase(Locale.ROOT))
                }
            }
            supportActionBar.setTitle(toolbarTitle)
        }
        binding.toolbar.setNavigationOnClickListener(FolderViewClickListener(this, 2))
        // Because an enabled OnBackPressedDispatcher callback takes precedence over the default
        // finish, back presses go to ActivityActionRunner.
        onBackPressedDispatcher.addCallback(
            this,
            ActivityActionRunner(this, 7)
        )

        // Incremented before the ad check, so the value read below already counts this visit.
        AeroUtils.incrementUserXp(this)

        // Ads need remote config to enable them and a non-premium user. An interstitial loads only
        // when XP is a multiple of ads_interval: with an interval of 5, XP 5, 10 and 15 load one.
        // The banner loads on every qualifying visit.
        if (remoteConfig.getBoolean("ads")) {
            if (!prefs.getBoolean("premium", false)) {
                if (AeroUtils.getUserXp(this) % remoteConfig.getLong("ads_interval") == 0L) {
                    loadInterstitialAd()
                }
                loadBannerAd(binding.adViewContainer)
            }
        }
        // Category 1 gets a leading dot in its directory name. For example, catId 1 gives
        // <external files>/.AD1 and catId 7 gives <external files>/AD7. saveImportedFile builds
        // the same prefix.
        val imagesDir =
            "${getExternalFilesDir(null)}/${if (category?.catId == 1) "." else ""}AD${category?.catId}"
        // mkdirs returns false if the directory already exists; the result is ignored here, so an
        // existing folder is fine.
        File(imagesDir).mkdirs()
        layoutMode = prefs.getInt("layout_mode", DEFAULT_VALUE)
        if (layoutMode == DEFAULT_VALUE) {
            // Tablets get three grid columns and phones two; onOptionsItemSelected uses the same
            // rule.
            val spanCount = if (AeroUtils.isTablet(this)) 3 else 2
            GridLayoutManager(this, spanCount).apply {
                binding.list.layoutManager = this
            }
        } else {
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).apply {
                binding.list.layoutManager = this
            }
        }


        // Created after layoutMode is known, so its view type matches the layout manager installed
        // above.
        adapter = DocumentListAdapter2(clickHandler, layoutMode)


        adapter.addLoadStateListener(FolderObserver(this, 6))




        // withLoadStateFooter returns a ConcatAdapter of the document adapter plus a load-state
        // footer. The list shows that combined adapter, while selection and viewType stay on
        // adapter.
        val multiDelegateAdapter = adapter.withLoadStateFooter(
            MultiTypeAdapter2(
                DispatchLambda(this, DISPATCH_ACTION)
            ))

        binding.list.adapter = multiDelegateAdapter


        // lifecycleScope ties this coroutine to the activity, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(block = AddClickListener(this@FolderActivity))

        // The three observers register with this activity as owner and are wrapped in
        // ObserverWrapper with the same OBSERVER_ID. They differ only in the FolderObserver code:
        // 7, 8 or 9.
        viewModel.documentsData.observeDocuments()
            .observe(this, ObserverWrapper(OBSERVER_ID, FolderObserver(this, 7)))


        viewModel.progressData.observeProgress()
            .observe(this, ObserverWrapper(OBSERVER_ID, FolderObserver(this, 8)))


        viewModel.documentsData.observeChanges()
            .observe(this, ObserverWrapper(OBSERVER_ID, FolderObserver(this, 9)))

        binding.primaryFab.setOnClickListener(FolderViewClickListener(this, 0))

        binding.secondaryFab.setOnClickListener(FolderViewClickListener(this, 1))

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_documents, menu)
        val searchMenuItem : MenuItem = menu.findItem(R.id.action_search)
        val searchView : SearchView? = searchMenuItem.actionView as SearchView?
        searchView?.queryHint = getString(R.string.search_hint, category?.title)
        // The query is set before the listener is attached, so restoring it doesn't reach
        // TaggedHolder as a text change.
        searchView?.setQuery(this.query, false)
        searchView?.setOnQueryTextListener(TaggedHolder(this, 1))
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toggles between grid and list. It installs the new layout manager, persists the choice,
        // updates layoutMode and sets the adapter's viewType. invalidateOptionsMenu can run first
        // because onPrepareOptionsMenu runs later, and apply() updates the in-memory preferences
        // immediately.
        if (item.itemId == R.id.action_view) {
            invalidateOptionsMenu()
            if (layoutMode == DEFAULT_VALUE) {
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).also {
                    binding.list.layoutManager = it
                }
                prefs.edit().putInt( "layout_mode", 1).apply()
                layoutMode = 1
            } else {
                GridLayoutManager(this, if (AeroUtils.isTablet(this)) 3 else 2).also {
                    binding.list.layoutManager = it
                }
                prefs.edit().putInt( "layout_mode", 0).apply()
                layoutMode = 0
            }
            adapter.viewType = layoutMode
        }
        return super.onOptionsItemSelected(item)
    }

    // Toggles the item's selection and starts, updates or ends the selection action mode
    fun toggleSelection(position: Int) {
        val selectedItems = adapter.selectedItems
        // Selection is keyed by adapter position, so tapping position 3 twice first adds it and
        // then removes it.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position)
        } else {
            selectedItems.put(position, true)
        }
        adapter.notifyItemChanged(position)
        val selectedCount = adapter.selectedItems.size()
        val mode = actionMode
        // With no mode active, any toggle starts one. Otherwise a count of zero finishes the mode,
        // and any other count becomes its title, such as "2" after a second pick.
        if (mode == null) {
            actionMode = startSupportActionMode(SelectionModeCallback(this, 1))
        } else if (selectedCount == 0) {
            mode.finish()
        } else {
            mode.title = selectedCount.toString()
            actionMode?.invalidate()
        }
    }

    /**
     * Copies a picked file into a folder of the current category and records it as a document.
     * Paths are relative to the external files dir: catId 4, folder Tax, name return and a source
     * scan.pdf give /AD4/Tax/return.pdf. The extension comes from the resolved path or, failing
     * that, the file name, and is empty if there is no dot. Nothing happens when there is no
     * category or the folder can't be created.
     */
    fun saveImportedFile(
        folderName: String,
        fileName: String,
        fileUri: Uri,
        contentType: String
    ) {
        category?.let {

            val parentPath =
                "/${if (it.catId == 1) "." else ""}AD${it.catId}/$folderName"

            val parentDir = File("${getExternalFilesDir(null)}$parentPath")
            val filePath = UriPathResolver.resolvePath(this, fileUri) ?: UriPathResolver.getFileName(this, fileUri)
            val dotIndex = filePath.lastIndexOf('.')
            val extension = if (dotIndex >= 0) filePath.substring(dotIndex) else ""


            if (parentDir.exists() || parentDir.mkdirs()) {
                val path = "$parentPath/$fileName$extension"
                val localFile = File("${getExternalFilesDir(null)}$path")
                // launch returns immediately, so the document below is inserted while the copy may
                // still be running.
                lifecycleScope.launch(
                    block = FileCopyCoroutine(
                        it,
                        this@FolderActivity,
                        fileUri,
                        localFile,
                        contentType
                    )
                )

                val document = AeroDocument()
                document.title = fileName
                // filePath holds the folder and thumbFile holds the full relative file path;
                // resolveThumbUri prefixes thumbFile with the external files dir.
                document.filePath = parentPath
                document.thumbFile = path
                // The stored type is always pdf; the contentType argument goes only to the copy
                // coroutine.
                document.contentType = "pdf"
                document.catId = it.catId
                document.syncStatus = 0
                document.cloudPath = ""
                document.willExpire = false
                document.created = System.currentTimeMillis()

                viewModel.insertDocument(document, emptyList())

            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Reads the preference rather than layoutMode; after each toggle both hold the same value.
        // The icon shows the other layout: the list icon in grid mode and the grid icon in list
        // mode.
        val viewMode = prefs.getInt( "layout_mode", DEFAULT_VALUE)
        if (viewMode == DEFAULT_VALUE) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_view_list)
            menu.findItem(R.id.action_view).icon = drawable
        } else {
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_view_grid)
            menu.findItem(R.id.action_view).icon = drawable
        }
        return super.onPrepareOptionsMenu(menu)
    }



    suspend fun resolveThumbUri(document: AeroDocument): Uri? {
        var uri : Uri? = null
        if (document.contentType != "images") {
            val file = File("${getExternalFilesDir(null)}${document.thumbFile}")
            uri =  if (Build.VERSION.SDK_INT >= 24)
                FileProvider.getUriForFile(
                    this,
                    getString(R.string.package_name),
                    file
                )
            else
                Uri.fromFile(file)

        } else {

            val filePath =
                withContext(Dispatchers.IO, LoadDocumentTask(this@FolderActivity, document))

            filePath?.let {
                val thumb = File(filePath)
                uri = if (Build.VERSION.SDK_INT >= 24)
                    FileProvider.getUriForFile(this, getString(R.string.package_name), thumb)
                else
                    Uri.fromFile(thumb)
            }
        }
        return uri
    }

    /**
     * Handles one queued import per call. It takes the item at currentFileIndex, advances the
     * index and opens the item with PdfOpenTask if it has a URI; an item without a URI is passed
     * over. With two queued items, the first two calls handle items 0 and 1, and the third call
     * only resets the index.
     */
    fun importNextFile() {
        if (currentFileIndex < importFiles.size) {

            val item = importFiles[currentFileIndex++]
            item.uri?.let {
                lifecycleScope.launch(block = PdfOpenTask(this@FolderActivity, it, item))
            }
        } else {
            currentFileIndex = 0
        }
    }
    /**
     * Shows a bottom-sheet list of folderItems with nothing preselected (id and index -1) and the
     * binding's isEnabled flag set to false. selectedCategory is a Ref shared by the list's
     * CallStatus listener and FolderClickListener, so the category picked in the list is the one
     * the toggle button applies to selectedItems.
     */
    fun showFolderPicker(selectedItems: List<AeroDocument>) {
        val selectedCategory = Ref.ObjectRef<AeroCategory?>()
        val toggleButtonBinding = ToggleButtonBinding2.inflate(layoutInflater)
        // Folder Adapter Initialization
        val categoryAdapter = CategoryListAdapter(folderItems,
            CallStatus(17, selectedCategory, toggleButtonBinding))

        // Action Bottom Sheet Dialog Initialization
        val actionSheetDialog = FileActionDialog(this@FolderActivity).also { actionDialog ->
            actionDialog.setContentView(toggleButtonBinding.root)
        }

        categoryAdapter.selectedCatId = -1
        categoryAdapter.selectedIndex = -1
        toggleButtonBinding.isEnabled = false
        toggleButtonBinding.itemList.adapter = categoryAdapter

        toggleButtonBinding.toggleButton.setOnClickListener(FolderClickListener(selectedCategory, this, selectedItems, actionSheetDialog))


        actionSheetDialog.show()
    }

    /**
     * Uses the same dialog pattern on a ButtonListBinding, but marks the current category through
     * selectedCatId. FolderClickListener takes this activity first and the Ref second, the reverse
     * of the order in showFolderPicker. selectedIndex carries the chosen documents.
     */
    fun showCategoryPicker(selectedIndex: List<AeroDocument>) {
        val selectedCategory = Ref.ObjectRef<AeroCategory?>()
        val dialogBinding = ButtonListBinding.inflate(layoutInflater)

        val categoryAdapter =
            CategoryListAdapter(folderItems
                , CategorySelectedListener(selectedCategory, dialogBinding, 0))

        val actionSheetDialog = FileActionDialog(this@FolderActivity).also { dialog ->
            dialog.setContentView(dialogBinding.root)
        }

        category?.let {
            categoryAdapter.selectedCatId = it.catId
        }
        categoryAdapter.selectedIndex = -1
        dialogBinding.isSelected = false
        dialogBinding.itemList.adapter = categoryAdapter

        dialogBinding.actionButton.setOnClickListener(FolderClickListener(this, selectedCategory,
            selectedIndex, actionSheetDialog))

        actionSheetDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reloads only for request code 2 when the first permission was granted; an empty result
        // from a cancelled request or a denial does nothing. invokeOnCompletion runs
        // FolderObserver 4 once the load job ends, whether it completed or was cancelled.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadDocuments().invokeOnCompletion(FolderObserver(this, 4))
            }
        }
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 0X2
        /**
         * Serves both as the layout_mode default and as the grid value, so a user who has never
         * toggled sees the grid.
         */
        const val DEFAULT_VALUE = 0
        private const val DISPATCH_ACTION = 7
        private const val OBSERVER_ID = 12
    }


}//class end
