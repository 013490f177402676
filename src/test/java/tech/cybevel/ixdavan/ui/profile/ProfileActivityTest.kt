package tech.cybevel.ixdavan.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Date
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
import com.google.firebase.firestore.FirebaseFirestore

/** The profile screen: the signed-in user's record and last five events; no record closes it. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun showsProfileAndTheLastFiveEvents() {
        signIn("p1")
        FirebaseFirestore.getInstance().collection("users").document("p1")
            .set(mapOf("name" to "Ada Lovelace", "email" to "ada@example.com", "storageAlloted" to 100L))
        for (i in 1..7) cloud("p1", "events").document("e$i").set(mapOf("title" to "event $i", "created" to Date(i * 1000L)))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals("Ada Lovelace", activity.profileData?.name)
        assertEquals(listOf("event 7", "event 6", "event 5", "event 4", "event 3"),
            activity.items.map { (it as app.model.storage.AuditEvent).title })
        activity.binding.list.measure(0, 0); activity.binding.list.layout(0, 0, 1000, 2000)
        assertTrue(texts(activity.window.decorView).toString(), "Ada Lovelace" in texts(activity.window.decorView))
    }

    @Test
    fun withoutAUserRecordTheScreenCloses() {
        signIn("p2")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resetAccountAfterConfirmingTurnsTwoStepVerificationOff() {
        signIn("p3")
        val user = FirebaseFirestore.getInstance().collection("users").document("p3")
        user.set(mapOf("name" to "Eve", "enable2fa" to true))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.actionList.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (user.get().result.getBoolean("enable2fa") != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(false, user.get().result.getBoolean("enable2fa"))
    }
}
