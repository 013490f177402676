/*
 * Robolectric tests of ManageCloudActivity. Each test signs in under its own user id so Firestore
 * data seeded by other tests stays apart, seeds documents with cloud(user, "ixdavan"), and opens
 * the screen through start(). start() keeps the controller, so the @After method can let timers
 * run out and destroy the activity. The tests cover listing, the empty state, selection-mode and
 * popup-menu restore and delete, refresh then long-press, the billing flow and the purchase
 * signature check. Restores are counted as WorkManager work tagged with the DownloadWorker class
 * name.
 */
package tech.cybevel.ixdavan.ui.cloud

import android.os.Looper
import android.view.View
import app.model.storage.CloudDoc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.WorkEndsWithTheTest
import tech.cybevel.ixdavan.cloud.cloud
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity

/** Cloud storage screen: the user's cloud documents by title, and the purchase history menu. */
@RunWith(RobolectricTestRunner::class)
class ManageCloudActivityTest {
    /** The restores the tests queue end with them. */
    @get:Rule val work = WorkEndsWithTheTest()

    /**
     * Set by start(), and null in tests that never open the screen.
     */
    private var controller: org.robolectric.android.controller.ActivityController<ManageCloudActivity>? = null

    private fun start(): ManageCloudActivity {
        controller = Robolectric.buildActivity(ManageCloudActivity::class.java).setup()
        // Runs the tasks setup posted to the main looper, so the first load has reached the list
        // when start() returns.
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    /** A snackbar the screen shows runs its time out (shown, timed out, hidden) and the screen is destroyed, so no frame of it is left. */
    @After
    fun end() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        // The safe calls skip teardown when no activity was started.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun listsTheUsersCloudDocumentsByTitle() {
        signIn("c1")
        // Document ids and docId values 1, 2 and 3 go to alpha, gamma and beta.
        listOf("alpha", "gamma", "beta").forEachIndexed { i, title ->
            cloud("c1", "ixdavan").document("${i + 1}").set(mapOf("title" to title, "docId" to i + 1))
        }
        val activity = start()
        // The expected order gamma, beta, alpha is reverse title order, not the insert order or
        // the docId order.
        assertEquals(listOf("gamma", "beta", "alpha"), activity.purchasedItems.map { (it as CloudDoc).title })
        assertEquals(3, activity.binding.list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.statusLayout.visibility)
    }

    @Test
    fun withNoCloudDocumentsTheEmptyStateShows() {
        signIn("c2")
        val activity = start()
        assertEquals(View.VISIBLE, activity.binding.statusLayout.visibility)
    }

    @Test
    fun historyMenuOpensPurchaseHistory() {
        signIn("c3")
        val activity = start()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_history))
        assertEquals(PurchaseHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Long-presses the first document, picks the selection-mode item and confirms the dialog. */
    private fun actOnFirst(activity: ManageCloudActivity, itemId: Int) {
        // The static toggleSelection selects row 0 and must leave actionMode set, which the next
        // line needs.
        ManageCloudActivity.toggleSelection(activity, 0)
        // The itemId passed is 1 in the restore test and 2 in the delete test.
        selection.ButtonCallback(activity, 21).onActionItemClicked(activity.actionMode!!, RoboMenuItem(itemId))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun restoringSelectedDocumentsQueuesTheDownloadWorker() {
        signIn("c4")
        cloud("c4", "ixdavan").document("9").set(mapOf("title" to "Passport", "key" to "9", "cloudPath" to "c4/storage/9/Passport.zip"))
        val manager = tech.cybevel.ixdavan.cloud.workManager()
        val activity = start()
        actOnFirst(activity, 1)
        // Exactly one restore must be queued for the one selected document.
        val queued = manager.getWorkInfosByTag(tech.cybevel.ixdavan.cloud.DownloadWorker::class.java.name).get()
        assertEquals(1, queued.size)
    }

    @Test
    fun deletingSelectedDocumentsRemovesTheCloudRecord() {
        signIn("c5")
        cloud("c5", "ixdavan").document("9").set(mapOf("title" to "Passport", "key" to "9", "cloudPath" to "c5/storage/9/Passport.zip"))
        val activity = start()
        actOnFirst(activity, 2)
        assertEquals(false, cloud("c5", "ixdavan").document("9").get().result.exists())
        // The row also leaves the adapter, not only Firestore.
        assertEquals(0, activity.binding.list.adapter!!.itemCount)
    }

    @Test
    fun longPressAfterARefreshShiftedTheListSelectsTheRowsTouched() {
        signIn("c10")
        cloud("c10", "ixdavan").document("1").set(mapOf("title" to "alpha"))
        cloud("c10", "ixdavan").document("2").set(mapOf("title" to "beta"))
        val activity = start()
        // a document backed up from another device comes in first on a pull to refresh
        cloud("c10", "ixdavan").document("3").set(mapOf("title" to "gamma"))
        // Calls the refresh handler directly, as a pull to refresh would.
        cloud.PurchaseUpdateListener(activity).onRefresh()
        val list = tech.cybevel.ixdavan.ui.laidOut(activity.binding.list)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Rows are found by their text, because the refresh changed their positions.
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> tech.cybevel.ixdavan.ui.find(row, android.widget.TextView::class.java).any { it.text.toString() == title } }
        row("beta").performLongClick()
        row("alpha").performLongClick()
        // Selection keeps the order of the touches and names the touched documents, even though
        // their positions moved.
        assertEquals(listOf("beta", "alpha"), activity.adapter.getSelectedItems().map { (it as CloudDoc).title })
    }

    /** A one-time storage product as the store's product list answers it. */
    private fun storeProduct(): com.android.billingclient.api.ProductDetails {
        // The JSON the ProductDetails constructor parses; ${'$'} puts a literal dollar sign into
        // the raw string.
        val json = """{"productId":"storage_50gb","type":"inapp","title":"50 GB","name":"50 GB","description":"More cloud storage",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":990000,"priceCurrencyCode":"USD","formattedPrice":"${'$'}0.99"}}"""
        // The String constructor is not public, so it is reached by reflection.
        val constructor = com.android.billingclient.api.ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(json)
    }

    @Test
    fun buyingStorageStartsTheBillingFlowWhichAnswersUnpaid() {
        signIn("c6")
        val activity = start()
        // Builds one product row as the sheet would, wired to the activity's click handler.
        val row = app.ui.binding.ProductButtonBinding.inflate(activity.layoutInflater, null, false)
        row.setCloudHandler(activity.itemClickListener)
        row.setProductDetails(k2.k_2(storeProduct()))
        row.executePendingBindings()
        row.purchaseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("storage_50gb", activity.selectedProduct!!.details.productId)
        // Starting the flow alone records no purchase.
        assertEquals(0, cloud("c6", "purchases").get().result.size())
    }

    /**
     * The licence check on a purchase the store reports paid: one not signed with the app's licence
     * key is refused and nothing is recorded.
     */
    @Test
    fun aPurchaseNotSignedWithTheLicenceKeyIsNotRecorded() {
        signIn("c7")
        val activity = start()
        val json = """{"orderId":"GPA.1","packageName":"tech.cybevel.ixdavan","productId":"storage_50gb","purchaseTime":5,"purchaseState":0,"purchaseToken":"tok","acknowledged":false,"quantity":1}"""
        // A newly made 1024-bit RSA key that cannot match the app's licence key, so the signature
        // check must fail.
        val key = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().private
        // The purchase JSON is signed with SHA1withRSA and Base64-encoded without line breaks.
        val purchase = com.android.billingclient.api.Purchase(json, android.util.Base64.encodeToString(
            java.security.Signature.getInstance("SHA1withRSA").run { initSign(key); update(json.toByteArray()); sign() }, android.util.Base64.NO_WRAP))
        // Response code 0 is BillingResponseCode.OK, so only the signature decides the outcome.
        val ok = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build()
        activity.purchaseUpdateListener.onPurchasesUpdated(ok, mutableListOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, cloud("c7", "purchases").document("GPA.1").get().result.exists())
    }

    /**
     * Depth-first search that returns the first view of the type passing test, or null; unlike the
     * shared find it stops at the first match.
     */
    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(view) && test(type.cast(view))) return type.cast(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }

    @Test
    fun restoringFromADocumentsMenuQueuesTheDownloadWorker() {
        signIn("c8")
        cloud("c8", "ixdavan").document("9").set(mapOf("title" to "Visa", "key" to "9", "cloudPath" to "c8/storage/9/Visa.zip"))
        val manager = tech.cybevel.ixdavan.cloud.workManager()
        val activity = start()
        // measure(0, 0) passes UNSPECIFIED specs; the fixed 1000 x 2000 layout then gives the list
        // holders.
        activity.binding.list.measure(0, 0); activity.binding.list.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.binding.list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first clickable ImageView in the row opens the document's popup menu.
        find(row, android.widget.ImageView::class.java) { it.hasOnClickListeners() }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = find(shadowOf(activity.application).latestPopupWindow.contentView, android.widget.ListView::class.java)!!
        // Finds the list position of the restore entry by its menu item id, not by its position.
        val restore = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.restore }
        menu.performItemClick(null, restore, 0)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup route must also queue exactly one download.
        assertEquals(1, manager.getWorkInfosByTag(tech.cybevel.ixdavan.cloud.DownloadWorker::class.java.name).get().size)
    }

    @Test
    fun upgradeButtonOpensTheStorageProductsSheet() {
        signIn("c9")
        val activity = start()
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The dialog shown must be the activity's paymentHandler.
        assertEquals(activity.paymentHandler, sheet)
        assertEquals(true, sheet.isShowing)
        // The billing stand-in answers unavailable, so no products are listed.
        assertEquals(0, activity.productHandler!!.listView.adapter?.itemCount ?: 0)
    }
}
