package tech.cybevel.ixdavan.ui.document

import android.content.Intent
import android.os.Looper
import app.model.AeroDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.cloud.cloud
import tech.cybevel.ixdavan.cloud.signIn

/** Shared access: the people a cloud document is shared with, newest first. */
@RunWith(RobolectricTestRunner::class)
class SharedAccessActivityTest {
    @Test
    fun listsThePeopleTheDocumentIsSharedWith() {
        signIn("s1")
        val shared = cloud("s1", "ixdavan").document("77").collection("shared_users")
        shared.document("a@example.com").set(mapOf("email" to "a@example.com", "name" to "Ann", "created" to 1L))
        shared.document("b@example.com").set(mapOf("email" to "b@example.com", "name" to "Bob", "created" to 2L))
        val intent = Intent(RuntimeEnvironment.getApplication(), SharedAccessActivity::class.java)
            .putExtra("document", AeroDocument(docId = 77, title = "Lease", syncStatus = 1))
        val activity = Robolectric.buildActivity(SharedAccessActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bob", "Ann"), activity.sharedUsers.map { it.name })
        assertEquals(false, activity.binding.refreshLayout.isRefreshing)
    }
}
