/*
 * Lists the signed-in user's purchase records from Firestore in pages of pageSize, newest
 * purchaseTime first, and creates and starts a purchase client. The first-page query is built once
 * in onCreate. Both the initial load and swipe-to-refresh reuse it, each through loadPurchases
 * with isInitial = true. The paging fields are public, so InfiniteScrollListener and
 * PurchaseFetchCallback, which both receive this activity, can reach them. With no signed-in user,
 * purchaseQuery stays null and no fetch is issued.
 */
package tech.cybevel.ixdavan.ui.purchase

import android.os.Bundle
import androidx.databinding.e_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BaseAdActivity
import app.adapter.ClickDispatcher
import app.adapter.RewardListAdapter
import app.auth.SuccessListener
import app.category.MultiTypeCallback
import app.cloud.InfiniteScrollListener
import app.purchase.PurchaseFetchCallback
import app.purchase.PurchaseRenderer
import app.ui.binding.ListScreenBaseBinding
import app.wrapper.DispatchingWrapper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import k2.c_2
import tech.cybevel.ixdavan.R
import z4.a_2

class PurchaseHistoryActivity : BaseAdActivity() {
	// Companion Object
	companion object {
		// Constants
		const val defaultFlag = 0
	}
	// View Binding
	lateinit var binding: ListScreenBaseBinding
	
	// Firebase
	lateinit var auth: FirebaseAuth
	lateinit var db: FirebaseFirestore
	
	// Adapters
	lateinit var purchaseAdapter: RewardListAdapter
	
	// Pagination State
	var purchaseQuery: Query? = null
	var nextPageQuery: Query? = null
	private var currentPage = 0
	var loading = false
	var lastPageReached = false
	/**
	 * Used as the Firestore limit, so each fetch returns at most 20 documents.
	 */
	val pageSize = 20
	
	// Data
	val purchases = ArrayList<app.model.storage.Purchase2>()
	
	// Google Billing
	private lateinit var purchaseManager: c_2
	private val updateListener: MultiTypeCallback = MultiTypeCallback(1)
	private val purchaseRenderer: PurchaseRenderer = PurchaseRenderer()
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = e_2.L(layoutInflater, R.layout.list_screen_base, null, false, null) as ListScreenBaseBinding
		setContentView(binding.c)
		
		j(binding.toolbar)
		h()?.N(getString(R.string.action_billing))
		h()?.G(true)
		binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 8))
		
		auth = FirebaseAuth.getInstance()
		db = FirebaseFirestore.getInstance()
		val storage = FirebaseStorage.getInstance()
		val remoteConfig = FirebaseRemoteConfig.getInstance()
		
		// RecyclerView setup with pagination
		with(binding.recyclerView) {
			setHasFixedSize(true)
			// Orientation 1 is LinearLayoutManager's vertical constant, and reverseLayout is
			// false.
			val manager = LinearLayoutManager(context, 1, false)
			layoutManager = manager
			purchaseAdapter = RewardListAdapter(purchases, purchaseRenderer)
			adapter = purchaseAdapter
			
			// The listener is given the same manager instance that lays out this list, along with
			// this activity.
			addOnScrollListener(InfiniteScrollListener(manager, this@PurchaseHistoryActivity, 2))
		}
		
		// Initial data load
		purchaseQuery = auth.uid?.let {
			db.collection("users")
				.document(it)
				.collection("purchases")
				.orderBy("purchaseTime", Query.Direction.DESCENDING)
				.limit(pageSize.toLong())
		}
		// The refresh indicator is turned on before the first fetch starts, and nothing in this
		// method turns it off.
		binding.swipeRefresh.isRefreshing = true
		purchaseQuery?.let { loadPurchases(it, isInitial = true) }
		
		// Swipe to refresh
		binding.swipeRefresh.setOnRefreshListener { purchaseQuery?.let { loadPurchases(it, isInitial = true) } }
		
		// Billing client creation, then connection start
		val pendingParams = a_2()
		val listener = updateListener
		if (listener == null) {
			throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
		}
		purchaseManager = if (listener != null) {
			c_2(pendingParams, this, listener)
		} else {
			c_2(pendingParams, this)
		}
		purchaseManager.d(DispatchingWrapper(this, 11))
	}
	
	/**
	 * Runs the query once and sets none of the pagination flags itself. It passes isInitial and
	 * this activity to PurchaseFetchCallback, which handles the result on success.
	 */
	fun loadPurchases(query: Query, isInitial: Boolean) {
		query.get().addOnSuccessListener(SuccessListener(PurchaseFetchCallback(isInitial, this), 24))
	}
}
