/*
 * Robolectric tests that drive MyFirebaseMessagingService directly: each builds and creates the
 * service, then calls onMessageReceived or onNewToken itself. Message tests read what the service
 * posted from the shadow NotificationManager, and read the notification's PendingIntent back
 * through its saved intents to learn which activity it opens. The token test signs in and seeds
 * the user's Firestore document before the service runs, so the service has a user to write to. It
 * then reads the stored token list back.
 */
package tech.cybevel.ixdavan.services

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Push messages: a plain message becomes a notification opening home; a new token is stored once. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * The Application Robolectric creates for each test; the service posts to its
     * NotificationManager.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDataMessageShowsANotificationThatOpensHome() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("ixdavan").addData("title", "Hello").addData("body", "News").build())
        // single() fails on zero or on several notifications, so exactly one message must give
        // exactly one notification.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("IXDAVAN_HIGH", posted.channelId)
        assertEquals("Hello", shadowOf(posted).contentTitle.toString())
        // The last intent saved in the content PendingIntent must name MainActivity as its
        // component.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntents.last().component?.className)
    }

    @Test
    fun aMessageWithANonPromotionClickActionStillShowsANotification() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The click_action data key is set, but the message must still give a normal notification.
        service.onMessageReceived(RemoteMessage.Builder("ixdavan").addData("title", "Backup").addData("body", "Done").addData("click_action", "OPEN_NOTES").build())
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Backup", shadowOf(posted).contentTitle.toString())
    }

    @Test
    fun aNewTokenIsAddedOnceToTheSignedInUser() {
        signIn("m1")
        // One existing token is seeded, so the test checks that the service appends to the list
        // and does not replace it.
        FirebaseFirestore.getInstance().collection("users").document("m1").set(mapOf("tokens" to listOf("old")))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("t1")
        // Calling again with the same token checks that duplicates are skipped: the list must stay
        // ["old", "t1"], not gain a second "t1".
        service.onNewToken("t1")
        assertEquals(listOf("old", "t1"), FirebaseFirestore.getInstance().collection("users").document("m1").get().result.get("tokens"))
    }
}
