package tech.cybevel.ixdavan.ui.cloud

import android.os.Looper
import android.view.View
import app.model.storage.CloudDoc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.cloud
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.ui.purchase.PurchaseHistoryActivity

/** Cloud storage screen: the user's cloud documents by title, and the purchase history menu. */
@RunWith(RobolectricTestRunner::class)
class ManageCloudActivityTest {
    private fun start(): ManageCloudActivity {
        val activity = Robolectric.buildActivity(ManageCloudActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun listsTheUsersCloudDocumentsByTitle() {
        signIn("c1")
        listOf("alpha", "gamma", "beta").forEachIndexed { i, title ->
            cloud("c1", "ixdavan").document("${i + 1}").set(mapOf("title" to title, "docId" to i + 1))
        }
        val activity = start()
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
        ManageCloudActivity.toggleSelection(activity, 0)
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
        assertEquals(0, activity.binding.list.adapter!!.itemCount)
    }
}
