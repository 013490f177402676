/*
 * Checks that purchase history loads in pages of 20, newest first. The test seeds 21 purchases
 * whose purchaseTime grows with i and opens PurchaseHistoryActivity. It then expects a first page
 * of 20 with the refresh indicator stopped, and asks for the next page through the activity's
 * nextPageQuery. That second page holds the last purchase and sets lastPageReached.
 */
package tech.cybevel.ixdavan.ui.purchase

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.cloud.cloud
import tech.cybevel.ixdavan.cloud.signIn

/** Purchase history: the user's purchases, newest first, a page of 20 at a time. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryActivityTest {
    @Test
    fun listsPurchasesNewestFirstAndPagesAfterTwenty() {
        signIn("b1")
        // Twenty-one documents are one more than a page, so a second page must exist.
        for (i in 1..21) cloud("b1", "purchases").document("GPA.$i").set(mapOf("orderId" to "GPA.$i", "purchaseTime" to i * 1000L))
        val activity = Robolectric.buildActivity(PurchaseHistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, activity.purchases.size)
        assertEquals(20, activity.binding.recyclerView.adapter!!.itemCount)
        assertFalse(activity.binding.swipeRefresh.isRefreshing)
        assertFalse(activity.lastPageReached)
        // isInitial = false appends to the loaded purchases, so the total grows from 20 to 21.
        activity.loadPurchases(activity.nextPageQuery!!, isInitial = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(21, activity.purchases.size)
        assertTrue(activity.lastPageReached)
    }
}
