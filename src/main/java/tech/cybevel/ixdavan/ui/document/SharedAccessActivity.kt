/*
 * Lists the users a document is shared with, reading them from Firestore in pages. onCreate takes
 * the document from the intent. Only when a document is present does it build a query on that
 * document's shared_users collection under the signed-in user, newest first and at most PAGE_SIZE
 * entries, then start the first fetch and hand its completion to SharedUsersPageListener. The
 * list, scroll paging, pull-to-refresh, add and retry buttons are all wired inside that same
 * branch. In the same branch, the document is also observed through DocumentViewModel, and the
 * results go to SharedAccessResultHandler.
 */
package tech.cybevel.ixdavan.ui.document

import app.document.actions.DocumentViewModel
import app.document.actions.SharedAccessClickListener
import app.document.actions.SharedAccessResultHandler
import app.document.actions.SharedUsersPageListener
import app.adapter.SharedUsersAdapter
import android.os.Bundle
import androidx.databinding.e_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BaseAdActivity
import bindings.ActivitySharedAccessBinding
import clicks.DocumentClickListener
import com.bumptech.glide.c_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.functions.FirebaseFunctions
import app.callbacks2.ActivityViewModelSource
import common.ObserverAdapter
import handlers.ItemClickHandler
import app.model.AeroDocument
import app.model.storage.SharedUser
import paging.PagingScrollListener
import app.parcel.FileUtils
import tasks.RefreshTask
import tech.cybevel.ixdavan.R
import app.drawing2.DelegateHolder

class SharedAccessActivity : BaseAdActivity() {
    lateinit var binding: ActivitySharedAccessBinding

    lateinit var adapter: SharedUsersAdapter
    lateinit var db: FirebaseFirestore
    var query: Query? = null
    var listQuery: Query? = null
    lateinit var auth: FirebaseAuth
    lateinit var functions: FirebaseFunctions
    /**
     * Caps each page query, so the first fetch returns at most 10 shared users.
     */
    val PAGE_SIZE = 10
    var loadedCount = 0
    var isLoading = false
    var hasMore = false

    /**
     * The same list instance is handed to SharedUsersAdapter, so whatever is put here is what the
     * list shows.
     */
    val sharedUsers = ArrayList<SharedUser>()
    var document: AeroDocument? = null

    var filterText: String = ""

    /**
     * Resolves a DocumentViewModel, which onCreate reads through value and casts before observing
     * the document.
     */
    val viewModel = DelegateHolder(
        DocumentViewModel::class,
        ActivityViewModelSource(this, 16),
        ActivityViewModelSource(this, 15),
        ActivityViewModelSource(this, 17)
    )
    val itemClickListener = ItemClickHandler(this, 26)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L(layoutInflater, R.layout.activity_shared_access, null, false, null) as ActivitySharedAccessBinding
        setContentView(binding.c)

        setSupportActionBar(binding.toolbar)

        document = c_2.x(getIntent(), "document", AeroDocument::class.java)
        supportActionBar?.setTitle(getString(R.string.shared_access))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener(SharedAccessClickListener(this, 0))

        // Turned on before the document check, so it stays on if the intent carries no document.
        binding.refreshLayout.isRefreshing = true

        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        functions = FirebaseFunctions.getInstance()

        val docData = document
        if (docData != null) {

            val uid = auth.uid
            // Without a signed-in uid the query is null and no first page is requested.
            val baseQuery = if (uid != null) {
                FileUtils.userDocuments(db, "users", uid, "ixdavan")
                    .document(docData.docId.toString())
                    .collection("shared_users").orderBy("created", Query.Direction.DESCENDING).limit(PAGE_SIZE.toLong())
            } else {
                null
            }

            query = baseQuery

            binding.list.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(this, 1, false)
            binding.list.layoutManager = layoutManager

            // Firestore delivers the completion on the main thread after onCreate returns, so the
            // adapter assigned below already exists when SharedUsersPageListener runs.
            query?.get()?.addOnCompleteListener(SharedUsersPageListener(true, this))

            binding.list.addOnScrollListener(PagingScrollListener(layoutManager, this, 1))
            // Create adapter with the shared users list
            adapter = SharedUsersAdapter(sharedUsers, itemClickListener)
            binding.list.adapter = adapter

            binding.refreshLayout.setOnRefreshListener(RefreshTask(this, 17))

            binding.fab.setOnClickListener(SharedAccessClickListener(this, 1))

            // The retry listener captures docData, so a retry always targets the document read in
            // this onCreate.
            binding.retryButton.setOnClickListener(DocumentClickListener(10, this, docData))

            binding.setState(1)

            // Observation uses docData.docId directly, so it runs even when no uid was available
            // and no query was built.
            val sharedUsersResult = (viewModel.value as DocumentViewModel).observeDocument(docData.docId)
            val sharedAccessResultHandler = SharedAccessResultHandler(this, 1)
            sharedUsersResult.e(this, ObserverAdapter(10, sharedAccessResultHandler))
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
