/*
 * Tests SharedAccessActivity under Robolectric against cloud records written through cloud(uid,
 * "ixdavan") and rows inserted straight into the app's Room database. Most tests build the screen
 * through start. It signs in, seeds the cloud record and any shared_users entries, inserts a
 * category and document row, and launches the activity with the document as its "document" extra.
 * Cloud results arrive asynchronously, so checks poll with waitFor, which keeps draining the main
 * looper so posted callbacks run. Row menus are reached through the popup window Robolectric
 * records, searched recursively for its ListView.
 */
package tech.cybevel.ixdavan.ui.document

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.model.AeroDocument
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.cloud.cloud
import tech.cybevel.ixdavan.cloud.signIn

/** Shared access: the people a cloud document is shared with, inviting, removing and the document's link. */
@RunWith(RobolectricTestRunner::class)
class SharedAccessActivityTest {
    /**
     * Runs the tasks queued on Robolectric's main looper, so listeners and UI updates the screen
     * posted get a chance to fire before a check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls [what] for up to ten seconds, idling the looper and sleeping 20 ms between tries. The
     * final assertTrue evaluates the condition once more, so a timeout fails the test instead of
     * returning quietly.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(what())
    }

    /** Opens the screen for synced document [docId] as the document screen does, with its cloud record. */
    private fun start(uid: String, docId: Int, record: Map<String, Any> = mapOf("title" to "Lease"), shared: List<String> = emptyList()): SharedAccessActivity {
        // Signs in as [uid] before any cloud write or the screen's launch.
        signIn(uid)
        cloud(uid, "ixdavan").document("$docId").set(record)
        // Each shared e-mail becomes a shared_users document whose id is the e-mail itself, with
        // created set to the Long 1. A later resend can then be told apart when created turns into
        // a Date.
        for (email in shared) {
            cloud(uid, "ixdavan").document("$docId").collection("shared_users").document(email).set(mapOf("email" to email, "created" to 1L))
        }
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.writableDatabase
        // The category row gives the document row below a catId 6 to point at. INSERT OR REPLACE
        // lets a row with the same key be written again without a duplicate-key failure.
        db.execSQL("INSERT OR REPLACE INTO AeroCategory (catId, title, parent, `order`, active, built_in, base_color, locked) VALUES (6, 'Home', 0, 0, 1, 0, 0, 0)")
        // The local row has syncStatus 1, the same as the extra passed below. Only docId is bound
        // as a parameter; the other columns are fixed test values.
        db.execSQL("INSERT OR REPLACE INTO AeroDocument (docId, title, filePath, created, catId, syncStatus, willExpire, expiryDate, lastAccessed) VALUES (?, 'Lease', '/Documents/Lease', 1, 6, 1, 0, 0, 0)", arrayOf(docId))
        val intent = Intent(RuntimeEnvironment.getApplication(), SharedAccessActivity::class.java)
            .putExtra("document", AeroDocument(docId = docId, title = "Lease", syncStatus = 1))
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets its first posted work run.
        val activity = Robolectric.buildActivity(SharedAccessActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun listsThePeopleTheDocumentIsSharedWith() {
        // Unlike start, this test seeds only shared_users under docId 77, with no cloud record and
        // no local rows.
        signIn("s1")
        val shared = cloud("s1", "ixdavan").document("77").collection("shared_users")
        shared.document("a@example.com").set(mapOf("email" to "a@example.com", "name" to "Ann", "created" to 1L))
        shared.document("b@example.com").set(mapOf("email" to "b@example.com", "name" to "Bob", "created" to 2L))
        val intent = Intent(RuntimeEnvironment.getApplication(), SharedAccessActivity::class.java)
            .putExtra("document", AeroDocument(docId = 77, title = "Lease", syncStatus = 1))
        val activity = Robolectric.buildActivity(SharedAccessActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Bob (created 2) comes before Ann (created 1), so the list is expected with the larger
        // created value first.
        assertEquals(listOf("Bob", "Ann"), activity.sharedUsers.map { it.name })
        assertEquals(false, activity.binding.refreshLayout.isRefreshing)
    }

    /** Who can see a shared document: an invite lists the e-mail in the record's shared array and in shared_users. */
    @Test
    fun invitingByEmailSharesTheDocumentAndListsThePerson() {
        // The dialog is given only the e-mail, so the name Cy asserted below can only come from
        // this users record matched by e-mail.
        FirebaseFirestore.getInstance().collection("users").document("s3-friend").set(mapOf("email" to "cy@example.com", "name" to "Cy"))
        val activity = start("s3", 78)
        // The click on retryButton is what shows the dialog that ShadowDialog reports as the
        // latest one below.
        activity.binding.retryButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // new_nput is the dialog's text field that receives the invited e-mail.
        dialog.findViewById<TextInputEditText>(R.id.new_nput)!!.setText("cy@example.com")
        // The positive button submits the invite; the cloud writes finish later, hence the waitFor
        // that follows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.sharedUsers.isNotEmpty() }
        assertEquals("Cy", activity.sharedUsers[0].name)
        // The record's shared array must hold exactly the one invited e-mail, next to the
        // shared_users entry checked below.
        assertEquals(listOf("cy@example.com"), cloud("s3", "ixdavan").document("78").get().result.get("shared"))
        assertTrue(cloud("s3", "ixdavan").document("78").collection("shared_users").document("cy@example.com").get().result.exists())
    }

    @Test
    fun shareButtonSendsTheDocumentsLink() {
        // The record already carries a link, so the screen should send this exact link and not
        // make a new one.
        val activity = start("s4", 79, mapOf("title" to "Lease", "link" to "https://ixdavan.page.link/l79"))
        // filterText becoming non-empty is the sign that the screen has loaded the link; only then
        // is the fab expected to be enabled.
        waitFor { activity.filterText.isNotEmpty() }
        assertTrue(activity.binding.fab.isEnabled)
        activity.binding.fab.performClick()
        // The fab starts a chooser; the actual send intent sits inside it as EXTRA_INTENT and
        // carries the link as EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://ixdavan.page.link/l79", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Picks [title] in the row menu of the first shared person. */
    private fun pickRowMenu(activity: SharedAccessActivity, title: Int) {
        // Measuring and laying the RecyclerView out on a 1000 by 2000 area makes it bind rows;
        // without a layout, findViewHolderForAdapterPosition returns null and the !! below throws.
        activity.binding.list.measure(0, 0); activity.binding.list.layout(0, 0, 1000, 2000)
        val row = activity.binding.list.findViewHolderForAdapterPosition(0)!!
        (row as app.adapter.GroupViewHolder).binding.actionButton.performClick()
        idle()
        // The action button opens a popup window, which Robolectric records on the application's
        // shadow; the menu items live in a ListView somewhere inside its content view.
        val menu = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // Items are matched by their displayed title, so the test does not depend on menu order;
        // first throws if no item has that title.
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title == activity.getString(title) }
        // A null view is passed because only the position selects the item to click.
        menu.performItemClick(null, position, 0)
        idle()
    }

    /**
     * Depth-first search that returns the first ListView found in [view] or its descendants, or
     * null when there is none.
     */
    private fun findList(view: View): ListView? {
        if (view is ListView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun rowMenuResendsTheInviteAndRemovesAccess() {
        val activity = start("s5", 80, shared = listOf("dee@example.com"))
        val entry = cloud("s5", "ixdavan").document("80").collection("shared_users").document("dee@example.com")
        assertEquals(1, activity.sharedUsers.size)

        pickRowMenu(activity, R.string.menu_resend_invite)
        // The resend shows up as created changing from the Long 1 to a Date, which is polled for
        // because the write is asynchronous.
        waitFor { entry.get().result.get("created") is java.util.Date }

        pickRowMenu(activity, R.string.menu_remove_access)
        // Removal is checked right after pickRowMenu's idle, without polling: the entry must be
        // gone and the list empty at once.
        assertFalse(entry.get().result.exists())
        assertEquals(0, activity.sharedUsers.size)
    }

    /** With no saved link, the screen has a short Dynamic Link made for the document, saves it as the record's link and shares it. */
    @Test
    fun aDocumentWithoutALinkGetsOneMadeSavedAndShared() {
        // The record holds only a title, so the screen has no saved link to start from.
        val activity = start("s6", 81)
        // Both state 0 and a non-empty filterText are awaited before the link is read.
        waitFor { activity.binding.state == 0 && activity.filterText.isNotEmpty() }
        val link = activity.filterText
        // The link itself is the failure message, so a wrong prefix shows what was made.
        assertTrue(link, link.startsWith("https://ixdavan.page.link/"))
        // The made link must be written back to the record's link field.
        assertEquals(link, cloud("s6", "ixdavan").document("81").get().result.get("link"))
        assertTrue(activity.binding.fab.isEnabled)
        activity.binding.fab.performClick()
        // Same unwrapping as above: the send intent inside the chooser carries the made link.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
