package tech.cybevel.ixdavan.ui.notes

import a1.z_2
import app.adapter.DocumentListAdapter
import app.adapter.MultiTypeAdapter2
import app.ads.BaseAdActivity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.e_2
import androidx.lifecycle.T_2
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.ScreenBinding
import app.callbacks2.ActivityActionRunner
import callbacks.ActivityObserver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.binding.addpage.TagRepository
import app.delegate.TaggedDelegate
import app.cloud.DismissClickListener
import f0.h_2
import h.g_2
import app.adapter3.TaggedHolder
import app.data.initializer.DispatchLambda
import app.model.Task2
import o6.C_2
import p3.b_2
import tech.cybevel.ixdavan.R
import utils.AppUtils
import app.notes.viewmodel.CheckedChangeListener
import app.notes.viewmodel.NoteListClickListener
import app.notes.viewmodel.NoteListDialogListener
import app.notes.viewmodel.NoteListLoadCallback
import app.notes.viewmodel.NoteListLoader
import app.notes.viewmodel.NoteOpener
import app.notes.viewmodel.NoteViewModel
import app.notes.viewmodel.ShareIntentNoteCreator

/**
 * Note list screen. Layout mode, sharing, selection and ads are handled here.
 */
class NoteListActivity : BaseAdActivity() {
    lateinit var auth: FirebaseAuth
    lateinit var functions: FirebaseFunctions
    lateinit var firestore: FirebaseFirestore
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var prefs: SharedPreferences
    lateinit var binding: ScreenBinding

    // Handle data based on the Current Mode
    var layoutMode = defaultFlag

    // Initialize the selection
    var actionMode: m.b_2? = null
    var lastPosition = 0
    var selectionTracker: Task2? = null

    // True when the screen is recreated from saved state
    private var restored = false

    /**
     * Handle text shared to this screen by another app
     */
    fun handleSharedIntent(intent: Intent) {
        val action = intent.action
        val type = intent.type
        // Only ACTION_SEND with type text/plain creates a note. A null type, other types and other
        // actions are ignored.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                // Insert the shared text as a note in the lifecycle scope
                T_2.f(this).launch { ShareIntentNoteCreator(intent, this@NoteListActivity).create() }

            }
        }
    }

    /**
     * Set the content
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and show it
        binding = e_2.L(layoutInflater, R.layout.activity_note_list, null, false, null) as ScreenBinding
        setContentView(binding.root)
        restored = savedInstanceState != null
        // Must run after binding is set, because handleAds reads binding.adViewContainer. It must
        // also run before prefs is read below, because init assigns prefs.
        init()

        // Set the toolbar
        j(binding.toolbar)
        h()?.G(true)
        h()?.M(2131886572)
        binding.toolbar.setNavigationOnClickListener(
            NoteListClickListener(
                this,
                0
            )
        )

        // Implement back button
        onBackPressedDispatcher
            .addCallback(this, ActivityActionRunner(this, 10))

        // Set the layout manager for the saved layout mode
        layoutMode = prefs.getInt("notes_layout_mode", defaultFlag)
        // Mode defaultFlag gives a grid with 3 columns on large screens and 2 otherwise. Any other
        // saved mode gives a single column.
        binding.list.layoutManager = StaggeredGridLayoutManager(
            if (layoutMode == defaultFlag) {
                if (AppUtils.isLargeScreen(this)) {
                    3
                } else {
                    2
                }
            } else 1, StaggeredGridLayoutManager.VERTICAL
        )
        /**
         * Set the adapter and look
         */
        adapter = DocumentListAdapter(itemListener)
        // adapter must be assigned here before toggleSelection uses it.
        adapter.z(NoteListLoadCallback(this, 0))
        val multiTypeAdapter = MultiTypeAdapter2(DispatchLambda(this, 10))

        // Combine the adapters and attach them to the list
        val decoratedAdapter = adapter.D(multiTypeAdapter)
        // The list shows the combined adapter returned by D, not adapter itself.
        binding.list.adapter = decoratedAdapter

        // On note create button click
        binding.fab.setOnClickListener(
            NoteListClickListener(
                this,
                1
            )
        )

        // Load the notes in the lifecycle scope
        T_2.f(this).launch { NoteListLoader(this@NoteListActivity).load() }

        // Add a listener to observe any changes in table
        viewModel.repository.getByStatus(1)
            .observe(this, ActivityObserver(
                15,
                NoteListLoadCallback(this, 2)
                ))

    }

    /**
     * This registers the view model
     */
    val viewModel: NoteViewModel by viewModels()

    /**
     * Define Firebase and other dependencies
     */
    private fun init() {
        // All services and prefs are assigned before handleSharedIntent and handleAds use them.
        auth = FirebaseAuth.getInstance()
        functions = FirebaseFunctions.getInstance()
        firestore = FirebaseFirestore.getInstance()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Same call the note detail screen uses to name its preferences file.
        prefs = getSharedPreferences(z_2.a(this), Context.MODE_PRIVATE)
        val intent = intent
        // Covers text shared at launch. onNewIntent covers shares that reach an existing instance.
        if (!restored) handleSharedIntent(intent)

        //Handle ads related Operations
        handleAds()
    }

    /**
     * Handles the ads shown on this screen
     */
    private fun handleAds() {
        // This increases the number of times a user visits this activity
        AppUtils.recordVisit(this)
        val remoteEnabled = remoteConfig.getBoolean("ads")
        val noAds = prefs.getBoolean("premium", false)
        // Ads need both the remote ads flag and no premium flag. Either one alone turns off both
        // kinds of ad.
        if (remoteEnabled) {
            if (!noAds) {
                //Get number of time the list has been accessed
                val times = AppUtils.getVisitCount(this)
                // The visit is recorded before the count is read, so the count includes this
                // visit.
                val interval = remoteConfig.getLong("ads_interval")

                //Show an interstitial ad
                if (times % interval == 0L) {
                    loadInterstitialAd()
                }

                //Show a banner ad
                val layoutFrame = binding.contentFrame
                // The banner loads on every visit that passes the checks above, whatever the
                // interval.
                loadBannerAd(layoutFrame)
            }
        }
    }

    /**
     * This method creates the search option menu on the note list.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // The action view can be null, so the hint and listener use safe calls.
        val searchView = searchItem.actionView as SearchView?
        searchView?.queryHint = getString(2131886692)
        searchView?.setOnQueryTextListener(
            TaggedHolder(this, 7))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * This is called when activity is again accessed
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Shared text sent to a running instance arrives here instead of in onCreate.
        handleSharedIntent(intent)
    }

    /**
     * This is called when option menu item is select on NoteList Screen
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Check the layout mode to know the option
        if (item.itemId == R.id.action_layout_mode) {
            // Refresh menu
            invalidateOptionsMenu()

            // layoutMode still holds the old mode here. Leaving the grid gives 1 column, and
            // leaving the list gives 3 or 2 columns.
            binding.list.layoutManager = StaggeredGridLayoutManager(
                if (layoutMode == defaultFlag) 1 else if (AppUtils.isLargeScreen(this)) 3 else 2, StaggeredGridLayoutManager.VERTICAL
            )

            // Saves the new mode: 1 for a single column, 0 (defaultFlag) for the grid.
            if ((layoutMode == defaultFlag)) {
                prefs.edit().putInt("notes_layout_mode", 1).apply()
            } else {
                prefs.edit().putInt("notes_layout_mode", 0).apply()
            }
            // Toggle the layout mode
            layoutMode = if ((layoutMode == defaultFlag)) 1 else defaultFlag
        }
        // Needs a signed-in user. Without one, the auth screen is shown instead of the dialog.
        if (item.itemId == 2131296374) {

            // Check the user is signed in
            if (auth.currentUser != null) {

                // Create an dialog to get the category name
                val binding = TagRepository.inflateBinding(layoutInflater)
                // Each radio button gets its own listener index, 0 to 2, in this order.
                val writerRadio = binding.tagWriter as RadioButton
                val readerRadio = binding.docTagDao as RadioButton
                val daoRadio = binding.tagDao as RadioButton

                // Assign select listener to the buttons
                writerRadio.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

                // Assign select listener to the buttons
                readerRadio.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

                // Assign select listener to the buttons
                daoRadio.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

                // Open the dialog to select category
                val builder = b_2(this)
                builder.r(R.string.move_category)
                (builder.b as g_2).p = binding.database as ConstraintLayout
                builder.o(R.string.btn_ok, NoteListDialogListener(this, 0))
                builder.m(DismissClickListener(14))
                builder.f().show()

            } else {
                showAuthFragment()
            }
        }
        // Deletion is also only offered to signed-in users.
        if (item.itemId == R.id.action_delete_selected) {
            // Check the user is signed in
            if (auth.currentUser != null) {
                // Create a dialog to confirm the deletion
                val builder = b_2(this)
                builder.r(2131886222)
                builder.l(2131886220)
                builder.o(2131886285, NoteListDialogListener(this, 1))
                builder.m(DismissClickListener(14))
                builder.f().show()
            } else {
                showAuthFragment()
            }
        }
        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * This is called when option menu is to be modified.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Set the correct layout for layout mode
        val checkMode = prefs.getInt("notes_layout_mode", defaultFlag)

        // Reads the saved mode rather than layoutMode. apply() updates the in-memory value at
        // once, so after a toggle the icon matches the new mode.
        if (checkMode == defaultFlag) {
            menu.findItem(R.id.action_layout_mode).icon =
                h_2.getDrawable(
                    this,
                    2131230904
                )
        } else {
            menu.findItem(R.id.action_layout_mode).icon =
                h_2.getDrawable(
                    this,
                    2131230896
                )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Listener handed to the note list adapter
     */
    val itemListener = NoteOpener(this)

    companion object {
        // 0 means the grid layout and 1 means a single column. This is the value stored under
        // notes_layout_mode.
        const val defaultFlag = 0

        /**
         * This section deals with selection
         */
        /**Perform selector work */
        fun toggleSelection(activity: NoteListActivity, position: Int) {
            // A deselected position is deleted rather than stored as false, so size() counts only
            // selected items.
            if (activity.adapter.selected.get(position, false)) {
                activity.adapter.selected.delete(position)
            } else {
                activity.adapter.selected.put(position, true)
            }
            // Refreshes only the toggled item.
            activity.adapter.g(position)
            val count = activity.adapter.selected.size()
            // The first toggle starts an action mode whatever the count.
            if (activity.actionMode == null) {
                activity.actionMode = activity.g().o(
                        TaggedDelegate(
                                activity,
                                7
                        )
                )
            } else if (count == 0) {
                // Runs only when an action mode already exists and nothing is left selected.
                activity.actionMode!!.a()
            } else {

                // Set the selected number to an toolbar item
                activity.actionMode!!.n(count.toString())
                activity.actionMode?.g()
            }
        }
    }

    /**
     * The adapter of the note list
     */
    lateinit var adapter: DocumentListAdapter
}
