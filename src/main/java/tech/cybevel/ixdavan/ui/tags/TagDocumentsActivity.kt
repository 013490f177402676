/*
 * Shows the documents of one tag passed in the launching intent, in a grid or a list chosen by the
 * "layout_mode" preference, with paged loading, search, multi-selection and category dialogs.
 * onCreate applies the XP-based ad rule, gets the Firebase services, pushes the tag into the view
 * model, and attaches a paging adapter with a load-state footer. Data reaches the screen through
 * observeDocumentsLambda on the lifecycle scope and through two LiveData observers.
 * toggleSelection keeps the adapter's selected positions and the action mode in step. The two
 * dialog builders share the documents list and a mutable title holder that the confirm button
 * reads.
 */
package tech.cybevel.ixdavan.ui.tags

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryListAdapter
import app.adapter.DocumentListAdapter2
import app.adapter.MultiTypeAdapter2
import app.adapter2.CallStatus
import app.ads.BaseAdActivity
import app.callbacks2.ActivityActionRunner
import callbacks.ObserverWrapper
import app.data.initializer.DispatchLambda
import app.delegate.TaggedDelegate
import app.folder.tasks.DocumentActionHandler
import app.model.Tag
import app.tags.async.MoveDocumentsClickListener
import app.tags.async.TagDocumentsClickListener
import app.tags.async.TagDocumentsObserver
import app.tags.async.TagDocumentsViewModel
import app.tags.async.observeDocumentsLambda
import app.model.AeroCategory
import app.model.AeroDocument
import app.ui.binding.ButtonListBinding
import app.ui.binding.MainContentBinding
import binding.ToggleButtonBinding
import app.wrapper.DispatchingWrapper
import com.bumptech.glide.c_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import app.util.UndoRedoStacks
import dialog.FileActionDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tech.cybevel.ixdavan.R
import utils.AeroUtils
import java.util.Locale

class TagDocumentsActivity : BaseAdActivity() {
    /**
     * Mirrors the "layout_mode" preference; onOptionsItemSelected flips it and copies it into
     * adapter.viewType.
     */
    private var layoutMode = 0
    private var tag: Tag? = null
    /**
     * Passed to CategoryListAdapter by both dialog builders.
     */
    var documents = ArrayList<AeroCategory>()
    lateinit var adapter: DocumentListAdapter2
    /**
     * toggleSelection treats null as meaning no action mode has been started yet.
     */
    var actionMode: ActionMode? = null

    val viewModel: TagDocumentsViewModel by viewModels()
    private val selectionListener = DocumentActionHandler(this, 1)

    lateinit var firestore: FirebaseFirestore
    lateinit var auth: FirebaseAuth
    lateinit var storage: FirebaseStorage

    lateinit var binding: MainContentBinding
    private lateinit var prefs: SharedPreferences
    private lateinit var remoteConfig: FirebaseRemoteConfig

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainContentBinding.inflate(layoutInflater)
        setContentView(binding.c)

        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()

        AeroUtils.incrementUserXp(this)
        // Ads follow the Remote Config "ads" flag and the "premium" preference. The interstitial
        // loads only when XP is a whole multiple of "ads_interval", while the banner loads on
        // every qualifying visit.
        if (remoteConfig.getBoolean("ads") && !prefs.getBoolean("premium", false)) {
            val userXp = AeroUtils.getUserXp(this)
            if (userXp % remoteConfig.getLong("ads_interval") == 0L) {
                loadInterstitialAd()
            }
            loadBannerAd(binding.adViewContainer)
        }
        firestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
        storage = FirebaseStorage.getInstance()

        tag = c_2.x(intent, "tag", Tag::class.java) as Tag?
        binding.setFolder(tag)
        // The tag may be absent: the null-safe calls then leave uiState unchanged and the title
        // empty, and the binding receives null.
        tag?.let { viewModel.uiState = it }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Lower-casing with Locale.ROOT makes the title independent of the device locale, for
        // example Turkish dotted i rules. The result is then passed through normalizeSpaces.
        supportActionBar?.setTitle(
            tag?.title?.let { AeroUtils.normalizeSpaces(it.lowercase(Locale.ROOT)) }
        )

        binding.toolbar.setNavigationOnClickListener(TagDocumentsClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this, ActivityActionRunner(this, 16))

        // layout_mode: 0 = grid, 1 = list
        layoutMode = PreferenceManager.getDefaultSharedPreferences(this).getInt("layout_mode", 0)

        if (layoutMode == 0) {
            // Tablets get three grid columns and phones get two; onOptionsItemSelected repeats the
            // same choice.
            val gridLayoutManager = GridLayoutManager(this, if (AeroUtils.isTablet(this)) 3 else 2)
            binding.recyclerView.setLayoutManager(gridLayoutManager)
        } else {
            val linearLayoutManager = LinearLayoutManager(this)
            binding.recyclerView.setLayoutManager(linearLayoutManager)
        }
        // The adapter receives the layout mode at construction, so its first rows use the matching
        // view type.
        adapter = DocumentListAdapter2(selectionListener, layoutMode)
        adapter.addLoadStateListener(TagDocumentsObserver(this, 0))

        val loadStateAdapter = MultiTypeAdapter2(DispatchLambda(this, 14))
        // withLoadStateFooter returns a ConcatAdapter that appends loadStateAdapter after the
        // documents. The combined adapter, not the document adapter alone, must be set on the
        // RecyclerView for the footer to appear.
        val concatAdapter = adapter.withLoadStateFooter(loadStateAdapter)

        binding.recyclerView.setAdapter(concatAdapter)

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            observeDocumentsLambda(this@TagDocumentsActivity)
        }
        viewModel.localDao.all.observe(this, ObserverWrapper(25, TagDocumentsObserver(this, 1)))
        viewModel.repository.results.observe(
            this,
            ObserverWrapper(
                25,
                TagDocumentsObserver(
                    this,
                    2
                )
            )
        )

        binding.fab.setOnClickListener(TagDocumentsClickListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_documents, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView?
        searchView?.setQueryHint(getString(R.string.search_documents_in) + (tag?.title ?: ""))

        searchView?.setOnQueryTextListener(TaggedDelegate(this, 22))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_layout_toggle) {
            // Invalidating the menu makes it be prepared again, so onPrepareOptionsMenu can swap
            // the toggle icon.
            invalidateOptionsMenu()

            // From grid (0) the list switches to a LinearLayoutManager and 1 is stored; from any
            // other value it returns to a grid and 0 is stored. apply() updates the in-memory
            // preference at once and writes to disk in the background.
            if (layoutMode == 0) {
                val linearLayoutManager = LinearLayoutManager(this)
                binding.recyclerView.setLayoutManager(linearLayoutManager)

                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("layout_mode", 1).apply()
                layoutMode = 1
            } else {
                val gridLayoutManager = GridLayoutManager(this, if (AeroUtils.isTablet(this)) 3 else 2)
                binding.recyclerView.setLayoutManager(gridLayoutManager)

                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("layout_mode", 0).apply()
                layoutMode = 0
            }
            // Copied after the manager swap, so the adapter's view type matches the layout just
            // set.
            adapter.viewType = layoutMode
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Reads the stored preference rather than layoutMode; grid mode (0) shows the grid_view
        // icon and any other value shows list_view.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("layout_mode", 0) == 0) {
            menu.findItem(R.id.action_layout_toggle).setIcon(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.grid_view
                )
            )
        } else {
            menu.findItem(R.id.action_layout_toggle).setIcon(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.list_view
                )
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /** Toggles the item's selection and starts, updates or ends the selection action mode. */
    fun toggleSelection(position: Int) = toggleSelection(this, position)

    companion object {
        const val initialValue = 0

        @JvmStatic
        fun toggleSelection(activity: TagDocumentsActivity, position: Int) {
            // Update the selection state in the adapter
            val selected = activity.adapter.selectedItems
            // The selection is a sparse map from position to true. Tapping a selected position
            // deletes it and tapping an unselected one adds it, so repeated taps on one item
            // alternate.
            if (selected.get(position, false)) {
                selected.delete(position)
            } else {
                selected.put(position, true)
            }
            // Redraws only the tapped row so its look follows the map.
            activity.adapter.notifyItemChanged(position)

            // Get the total number of selected items
            val count = activity.adapter.selectedItems.size()

            // Start or update Action Mode
            if (activity.actionMode == null) {
                // With no action mode yet, one is started with DispatchingWrapper as its callback
                // and the reference is kept. An existing mode is finished once the count reaches
                // 0. Otherwise it is titled with the count and invalidated so its menu is prepared
                // again; for example, three selected items give the title "3".
                val callback = DispatchingWrapper(activity, 23)
                activity.actionMode = activity.delegate.startSupportActionMode(callback)
            } else if (count == 0) {
                activity.actionMode!!.finish()
            } else {
                activity.actionMode!!.setTitle(count.toString())
                activity.actionMode?.invalidate()
            }
        }

        @JvmStatic
        fun showSelectionDialog(activity: TagDocumentsActivity, selectedDocuments: List<AeroDocument>){
            // A mutable box that the UndoRedoStacks callback and MoveDocumentsClickListener share
            // by reference. It is reset to null before showing, so no category counts as chosen
            // until one is picked.
            val documentTitle = Ref.ObjectRef<Any?>()
            val dialogBinding: ToggleButtonBinding =
                ToggleButtonBinding.inflate(
                    activity.layoutInflater
                )

            val categoryAdapter = CategoryListAdapter(
                activity.documents,
                UndoRedoStacks(26, documentTitle, dialogBinding)
            )

            val dialog: FileActionDialog = FileActionDialog(activity)
            dialog.setContentView(dialogBinding.c)
            // Setting both id and index to -1 starts the adapter with no category selected, and
            // the binding's enabled flag starts false.
            categoryAdapter.selectedCatId = -1
            categoryAdapter.selectedIndex = -1
            documentTitle.element = null

            dialogBinding.setEnabled(false)
            dialogBinding.itemList.setAdapter(categoryAdapter)
            // Same listener class as showMoveDialog, differing in its final argument (0 here, 1
            // there) and in the dialog layout it is attached to.
            dialogBinding.toggleButton.setOnClickListener(
                MoveDocumentsClickListener(activity, documentTitle, selectedDocuments, dialog, 0)
            )

            dialog.show()
        }

        // Builds the same flow as showSelectionDialog on a ButtonListBinding, using CallStatus as
        // the adapter callback and a selected flag that starts false.
        @JvmStatic
        fun showMoveDialog(activity: TagDocumentsActivity,
                                   selectedDocuments: List<AeroDocument>
        ) {
            val documentTitle = Ref.ObjectRef<Any?>()
            val dialogBinding: ButtonListBinding =
                ButtonListBinding.inflate(
                    activity.layoutInflater
                )

            val categoryAdapter = CategoryListAdapter(
                activity.documents,
                CallStatus(27, documentTitle, dialogBinding)
            )

            val dialog = FileActionDialog(activity)
            dialog.setContentView(dialogBinding.getRoot())
            categoryAdapter.selectedCatId = -1
            categoryAdapter.selectedIndex = -1
            documentTitle.element = null

            dialogBinding.setSelected(false)
            dialogBinding.itemList.setAdapter(categoryAdapter)
            dialogBinding.actionButton.setOnClickListener(
                MoveDocumentsClickListener(activity, documentTitle, selectedDocuments, dialog, 1)
            )

            dialog.show()
        }
    }
}
