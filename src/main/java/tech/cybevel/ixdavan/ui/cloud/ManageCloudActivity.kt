/*
 * Lists the signed-in user's cloud documents in a paged grid and handles in-app purchases.
 * onCreate starts the billing connection and builds a Firestore query on users/{uid}/ixdavan. It
 * then loads the first page through loadPurchases and fetches the user document, with results
 * arriving through listener objects that each receive this activity. toggleSelection keeps the
 * adapter's SparseBooleanArray and the contextual action mode in step. handlePurchase turns a
 * completed Play purchase into a PurchaseRecord, checks its signature, stores it under the user's
 * purchases and acknowledges it through the BillingConnection.
 */
package tech.cybevel.ixdavan.ui.cloud

import acknowledge.AcknowledgeParams
import app.adapter2.Dispatcher
import app.adapter.MultiTypeAdapter
import app.adapter.MultiTypeAdapter2
import app.ads.BaseAdActivity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.GridLayoutManager
import app.auth.SuccessListener
import billing.AcknowledgeRunnable
import billing.BillingConnection
import billing.BillingEvents
import billing.BillingResponseCodes
import billing.StoreProduct
import billingconfig.BillingParams
import app.ui.binding.ListVisibilityBinding
import app.ui.binding.SwipeListBinding
import app.callbacks2.ActivityViewModelSource
import callbacks.ObserverWrapper
import cloud.CloudClickListener
import app.cloud.CloudDocHandler
import app.cloud.CloudHandler
import app.cloud.CloudQueryResultHandler
import app.cloud.CloudSpanSizeLookup
import app.cloud.DocumentsViewModel
import app.cloud.FetchCompleteListener
import app.cloud.InfiniteScrollListener
import cloud.PurchaseUpdateListener
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import dialog.FileActionDialog
import app.dispatch2.LambdaDispatcher
import model.CloudTask
import app.parcel.FileUtils
import retry.RetryCallable
import security.CoroutineUtils
import selection.ButtonCallback
import storage.PurchaseRecord
import app.tagged.TaggedHolder
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity
import utils.AeroUtils
import app.drawing2.DelegateHolder

class ManageCloudActivity : BaseAdActivity() {

    /**
     * Null when nobody is signed in, and only then is the first page load skipped.
     */
    var docsQuery: Query? = null
    var orderQuery: Query? = null
    /**
     * Used as the query limit, so each fetch returns at most 20 documents.
     */
    val pageSize = 20
    lateinit var auth: FirebaseAuth
    lateinit var db: FirebaseFirestore
    lateinit var storage: FirebaseStorage
    lateinit var remoteConfig: FirebaseRemoteConfig
    lateinit var adapter: MultiTypeAdapter
    val purchasedItems = ArrayList<Any>()
    var productHandler: ListVisibilityBinding? = null
    var paymentHandler: FileActionDialog? = null
    // The product whose billing flow was started last
    var selectedProduct: billing.ProductDetails? = null
    var productStore: MultiTypeAdapter2? = null
    lateinit var billingClient: BillingConnection
    var pendingProduct: StoreProduct? = null
    var purchasePending = false
    var historyLoaded = false
    // Fields & bindings
    lateinit var binding: SwipeListBinding
    var actionMode: ActionMode? = null
    var selectedCount = 0
    private val viewModelDelegate = DelegateHolder(
        DocumentsViewModel::class,
        ActivityViewModelSource(this, 6),
        ActivityViewModelSource(this, 5),
        ActivityViewModelSource(this, 7)
    )
    var actionCallback: CloudTask? = null
    /**
     * These handlers are property initializers, so they exist before onCreate passes them to the
     * adapter and the billing client.
     */
    val adapterCallback = CloudDocHandler(this)
    val purchaseUpdateListener = PurchaseUpdateListener(this)
    val itemClickListener = CloudHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwipeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setLoading(false)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.cloud_storage)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(CloudClickListener(this, 0))
        auth = FirebaseAuth.getInstance()
        db = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val billingParams = BillingParams()
        val listener = purchaseUpdateListener
            ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        billingClient =
            BillingConnection(billingParams, this, listener)
        // The connection is started here. handlePurchase later checks isReady and, when the client
        // is not connected, reports a disconnected result instead of sending an acknowledgement.
        billingClient.startConnection(
            TaggedHolder(this, 24)
        )
        binding.list.setHasFixedSize(true)
        // Tablets get three columns and phones two; CloudSpanSizeLookup sizes items within that
        // count.
        val spanCount = if (AeroUtils.isTablet(this)) 3 else 2
        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup =
            CloudSpanSizeLookup(this)
        binding.list.setLayoutManager(layoutManager)
        adapter = MultiTypeAdapter(adapterCallback)
        binding.list.setAdapter(adapter)
        binding.list.addOnScrollListener(
            InfiniteScrollListener(layoutManager, this, 0)
        )
        val userId = auth.getUid()
        docsQuery = if (userId == null) {
            null
        } else {
            // Reads users/{uid}/ixdavan sorted by title descending, first 20 documents.
            FileUtils
                .userCollection(
                    db,
                    "users",
                    userId,
                    "ixdavan"
                )
                .orderBy(
                    "title",
                    Query.Direction.DESCENDING
                )
                .limit(pageSize.toLong())
        }
        // The refresh spinner is turned on before the query is checked, and the first page loads
        // with the flag true. The pull-to-refresh listener is a separate PurchaseUpdateListener
        // instance, not the billing listener field.
        binding.refreshLayout.setRefreshing(true)
        val query = docsQuery
        if (query != null) {
            loadPurchases(query, true)
        }
        binding.refreshLayout.setOnRefreshListener(PurchaseUpdateListener(this))
        // The upgrade sheet (bottom_sheet_dialog_cloud_upgrade) the products list lives in.
        productHandler = androidx.databinding.e_2.L(layoutInflater, R.layout.bottom_sheet_dialog_cloud_upgrade, null, false, null) as ListVisibilityBinding
        // productHandler was assigned on the line above, so the !! cannot fail here; the dialog
        // shows the sheet's root view.
        paymentHandler = FileActionDialog(this).also { it.setContentView(productHandler!!.root) }
        binding.actionButton.setOnClickListener(CloudClickListener(this, 1))

        binding.secondaryButton.setOnClickListener(CloudClickListener(this, 2))
        binding.fabButton.setOnClickListener(CloudClickListener(this, 3))

        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        val liveAccessRequests = viewModel.requestRepository.getByStatus(2)
        liveAccessRequests
            .observe(this, ObserverWrapper(7, LambdaDispatcher(this, 14)))
        // Returns from onCreate when signed out, so any code added below this line would be
        // skipped for signed-out users. The user document fetch reports to FetchCompleteListener.
        val id = auth.getUid()
            ?: return
        db.collection("users")
            .document(id)
            .get()
            .addOnCompleteListener(FetchCompleteListener(this, 0))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
       menuInflater.inflate(R.menu.menu_purchase_history, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_history -> {
                val availableProductsIntent =
                    Intent(this, PurchaseHistoryActivity::class.java)
                startActivity(availableProductsIntent)
            }
        }
        // Items other than action_history fall through to the superclass for their default
        // handling.
        return super.onOptionsItemSelected(item)
    }


    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Toggles one position in the adapter's selection and updates the action mode. The first
         * toggle with no action mode starts one and returns early, so no count title is set on
         * that call. Later toggles finish the mode when nothing stays selected, and otherwise set
         * the title to the count. Example: selecting positions 3 then 5 starts the mode and then
         * shows "2"; deselecting both finishes it.
         */
        @JvmStatic
        fun toggleSelection(
            activity: ManageCloudActivity,
            position: Int
        ) {
            val adapterRef = activity.adapter
            val selectionSet = adapterRef.selection as SparseBooleanArray
            // Deleting rather than storing false keeps size() equal to the number of selected
            // positions.
            if (selectionSet.get(position, false)) {
                selectionSet.delete(position)
            } else {
                selectionSet.put(position, true)
            }
            // Only the toggled cell is rebound, so its look changes without redrawing the whole
            // grid.
            adapterRef.notifyItemChanged(position)
            val selectionCount = selectionSet.size()
            if (activity.actionMode == null) {
                val actionModeCallback =
                    ButtonCallback(
                        activity,
                        21
                    )
                activity.actionMode = activity.delegate.startSupportActionMode(actionModeCallback)
                return
            }
            if (selectionCount == 0) {
                activity.actionMode?.finish()
            } else {
                activity.actionMode?.setTitle(selectionCount.toString())
                activity.actionMode?.invalidate()
            }
        }
    }

    /**
     * Runs the query once and passes a successful snapshot to CloudQueryResultHandler along with
     * the flag. No failure listener is attached, so an error produces no callback here.
     */
    fun loadPurchases(query: Query, frequent: Boolean) {
        query.get().addOnSuccessListener(
            SuccessListener(
                CloudQueryResultHandler(
                    frequent,
                    this
                ),
                1
            )
        )
    }

    val viewModel: DocumentsViewModel by viewModelDelegate

    /**
     * Acts only on purchaseState 1, which is PurchaseState.PURCHASED in Play Billing; pending and
     * unspecified purchases return with no effect.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == 1) {
            val model = PurchaseRecord().apply {
                val json = org.json.JSONObject(purchase.originalJson)
                setPurchaseTime(json.optLong("purchaseTime"))
                setPurchaseState(purchase.purchaseState)
                // Missing JSON fields fall back to defaults: acknowledged is true, quantity 1,
                // strings empty and numbers zero.
                setAcknowledged(json.optBoolean("acknowledged", true))
                setAutoRenewing(json.optBoolean("autoRenewing"))
                setPurchaseToken(purchase.purchaseToken)
                val signature = purchase.signature
                setSignature(signature)
                setDeveloperPayload(json.optString("developerPayload"))
                setPackageName(json.optString("packageName"))
                setProducts(purchase.products)
                setQuantity(json.optInt("quantity", 1))
                // The product saved when the flow started supplies price and title and is then
                // cleared, so a later purchase cannot reuse them. When it is null, those fields
                // stay unset.
                pendingProduct?.let { product ->
                    setPurchaseAmount(product.getOffer()?.price)
                    setProductName(product.title)
                    pendingProduct = null
                }
            }
            val json = org.json.JSONObject(purchase.originalJson)
            // A purchase whose JSON lacks the acknowledged key counts as acknowledged and takes
            // the already-granted branch.
            val notAcknowledged = !json.optBoolean("acknowledged", true)
            if (notAcknowledged) {
                // The signature is checked against the raw JSON before anything is stored or
                // acknowledged. A failed check only shows the invalid-purchase snackbar.
                val verified = CoroutineUtils.verifyPurchase(
                    purchase.originalJson,
                    purchase.signature
                )
                if (verified) {
                    val userId = auth.getUid()
                    if (userId != null) {
                        // An empty orderId becomes null, which skips the Firestore write. A
                        // non-empty one is used as the document id, and set() overwrites, so a
                        // repeat delivery of the same order rewrites one document instead of
                        // adding another.
                        val orderId = json.optString("orderId").let {
                            if (TextUtils.isEmpty(it)) null else it
                        }
                        if (orderId != null) {
                            db.collection("users")
                                .document(userId)
                                .collection("purchases")
                                .document(orderId)
                                .set(model)
                        }
                    }

                    val token = purchase.purchaseToken

                    // A null token throws out of handlePurchase before any acknowledgement is
                    // attempted.
                    if (token == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val params = AcknowledgeParams()
                    params.purchaseToken = token
                    val callback = Dispatcher(
                        15,
                        this,
                        purchase
                    )
                    // When the client is not ready, no request is sent. The event is logged and
                    // the callback receives the disconnected result straight away.
                    val connected = billingClient.isReady()
                    if (!connected) {
                        val result = BillingResponseCodes.disconnected
                        billingClient.logEvent(
                            BillingEvents.create(2, 4, result)
                        )
                        callback.acknowledgePurchase(
                            result,
                            params.purchaseToken
                        )
                    } else {
                        // executeAsync gets the acknowledge task, 30000L, a RetryCallable and the
                        // client's handler. A null return is handled like the disconnected case,
                        // but with the client's failure result.
                        val future = billingClient.executeAsync(AcknowledgeRunnable(
                            billingClient,
                            params,
                            callback,
                            0
                        ), 30000L,
                            RetryCallable(
                                billingClient,
                                callback,
                                params,
                                10,
                                false
                            ), billingClient.getHandler())

                        if (future == null) {
                            val result = billingClient.getFailureResult()
                            billingClient.logEvent(
                                BillingEvents.create(25, 4, result)
                            )
                            callback.acknowledgePurchase(
                                result,
                                params.purchaseToken
                            )
                        }
                    }
                    // Shown as soon as the acknowledgement is started, before its outcome reaches
                    // the callback.
                    showCustomSnackbar(
                        binding.root,
                        binding.container,
                        getString(R.string.purchased_successfully),
                        getString(R.string.iap_success_msg),
                        R.drawable.done_all_24
                    )
                } else {
                    showCustomSnackbar(
                        binding.root,
                        binding.container,
                        getString(R.string.invalid_purchase_title),
                        getString(R.string.iap_verify_failed_msg),
                        R.drawable.warning
                    )
                }
            } else {
                showCustomSnackbar(
                    binding.root,
                    binding.container,
                    getString(R.string.purchased_already),
                    getString(R.string.iap_already_granted_msg),
                    R.drawable.warning
                )
            }
        }
    }

}
