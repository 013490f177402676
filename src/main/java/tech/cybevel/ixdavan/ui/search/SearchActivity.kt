/*
 * Shows search results in a list or grid. The user toggles between them, and the choice is kept in
 * shared preferences under "layout_mode": 0 means grid and 1 means list. Queries arrive as
 * ACTION_SEARCH intents in both onCreate and onNewIntent. handleIntent mirrors each query into the
 * SearchView and pushes it into the view model's queryFlow and queryStore. observeSearchState runs
 * in lifecycleScope, so it is cancelled when the activity is destroyed. The field layoutMode, the
 * RecyclerView's layout manager and the adapter's variant must be kept in step. onCreate sets all
 * three from the stored mode, and the menu toggle updates all three together.
 */
package tech.cybevel.ixdavan.ui.search

import adapter.ClickDispatcher
import app.adapter.ItemListAdapter2
import app.adapter.MultiTypeAdapter2
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.e_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseAdActivity
import app.ui.binding.SearchResultsBindingBase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import compat.ContextColors
import app.delegate.TaggedDelegate
import kotlinx.coroutines.launch
import listeners.ActivityCallback
import app.search.actions.SearchMenuHelper
import app.search.actions.SearchViewModel
import lookup.observeSearchState
import prefs.PrefsNameProvider
import tech.cybevel.ixdavan.R
import util.ScreenUtils

class SearchActivity : BaseAdActivity() {

    companion object {
        const val defaultLayoutMode = 0
    }

    lateinit var firestore: FirebaseFirestore
    lateinit var storage: FirebaseStorage
    lateinit var auth: FirebaseAuth
    val viewModel: SearchViewModel by viewModels()
    private lateinit var binding: SearchResultsBindingBase
    lateinit var adapter: ItemListAdapter2
    /**
     * Built in init, before onCreate runs, so it already exists when the adapter is created.
     */
    private val listener: SearchMenuHelper
    var results: MutableList<Any> = mutableListOf()

    init {
        listener = SearchMenuHelper(this@SearchActivity)
    }

    /**
     * Mirrors the stored "layout_mode" value and stays in step with the layout manager and
     * adapter.variant.
     */
    private var layoutMode: Int = defaultLayoutMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = e_2.L<SearchResultsBindingBase>(layoutInflater, R.layout.activity_search, null, false, null)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()

        // Must come after setContentView, because handleIntent writes into binding.searchView.
        handleIntent(intent)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 10))

        binding.searchView.requestFocus()

        val sharedPref = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE)
        layoutMode = sharedPref.getInt("layout_mode", defaultLayoutMode);

        if (layoutMode == defaultLayoutMode) {
            // Grid mode uses three columns on large screens and two otherwise.
            binding.resultsList.layoutManager = GridLayoutManager(this, if (ScreenUtils.isLargeScreen(this)) 3 else 2)
        } else {
            binding.resultsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }

        // The adapter receives the mode so its items render for the layout manager chosen above.
        adapter = ItemListAdapter2(listener, layoutMode)
        binding.resultsList.adapter = adapter.D(
            MultiTypeAdapter2(ActivityCallback(this, 12))
        )

        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchableInfo = searchManager.getSearchableInfo(componentName)
        // The searchable info is looked up for this activity's own component, so searches
        // submitted from the SearchView are delivered back here as ACTION_SEARCH intents.
        binding.searchView.setSearchableInfo(searchableInfo)

        binding.searchView.setOnQueryTextListener(TaggedDelegate(this, 12))
        lifecycleScope.launch {
            observeSearchState(this@SearchActivity)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A search intent sent to an existing instance arrives here instead of through onCreate, so it
     * is routed through the same handler.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_change_layout) {
            // The menu is rebuilt through onPrepareOptionsMenu, which reads the icon state from
            // preferences rather than from the field.
            invalidateOptionsMenu()
            if (layoutMode == defaultLayoutMode) {
                // Switch to list layout
                binding.resultsList.layoutManager = LinearLayoutManager(this@SearchActivity, RecyclerView.VERTICAL, false)
                val sharedPref = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE)
                sharedPref.edit().putInt("layout_mode", 1).apply()
                layoutMode = 1
            } else {
                // Switch to grid layout, span count depends on screen size
                val spanCount = if (ScreenUtils.isLargeScreen(this)) 3 else 2
                binding.resultsList.layoutManager = GridLayoutManager(this@SearchActivity, spanCount)
                val sharedPref = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE)
                sharedPref.edit().putInt("layout_mode", 0).apply()
                layoutMode = 0
            }
            // Keeps item rendering in step with the new layout manager. Without it, rows would
            // keep the old mode's layout.
            adapter.variant = layoutMode
        }
        // Every item, including the toggle, is also passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE)
        // This local value shadows the field and is read fresh from preferences, defaulting to 0
        // (grid).
        val layoutMode = prefs.getInt("layout_mode", 0)

        // The icon shows the layout the toggle would switch to: grid mode (0) shows the list icon,
        // and list mode (1) shows the grid icon.
        if (layoutMode == 0) {
            menu.findItem(R.id.action_change_layout).icon =
                ContextColors.getDrawable(this, R.drawable.baseline_list_24)
        } else {
            menu.findItem(R.id.action_change_layout).icon =
                ContextColors.getDrawable(this, R.drawable.baseline_grid_view_24)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun handleIntent(intent: Intent) {
        // Intents with any other action leave the query untouched.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // Passing false only fills in the text, so setting the query here does not submit
            // another search.
            binding.searchView.setQuery(query, false)
            val searchViewModel = viewModel
            // Replace the current query atomically
            do {
                val queryFlow = searchViewModel.queryFlow
                val current = queryFlow.value
            } while (!queryFlow.compareAndSet(current, query))
            searchViewModel.queryStore.put(query, "QUERY")
        }
    }
}
