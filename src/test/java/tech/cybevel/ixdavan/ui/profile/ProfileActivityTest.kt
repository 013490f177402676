/*
 * Robolectric tests drive the profile screen against the Firebase test backend, seeding data
 * through signIn, the users collection and the per-user collections that cloud() returns, then
 * building ProfileActivity through its full lifecycle. Each test idles the main looper so the
 * Firestore callbacks posted there run before any assertion. The 2-step verification and reset
 * tests poll with waitFor, because their writes finish asynchronously. A uid must be signed in
 * before enrollPhone or enrolledFactors, since both dereference currentUser with !!. texts and
 * findPinView walk the view tree depth-first.
 */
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
import android.app.Activity
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import app.auth.SuccessListener
import app.profile.auth.ProfileResultLambda
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorGenerator
import com.google.firebase.auth.PhoneMultiFactorInfo
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.views.pinview.PinView

/** The profile screen: the signed-in user's record and last five events; no record closes it. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    /**
     * Collects the text of every TextView in depth-first, pre-order sequence; the single out list
     * is passed down the recursion, so the result follows the view tree's order.
     */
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
        // Event i is created i seconds after the epoch, so event 7 is the newest; the expected
        // list, 7 down to 3, checks both the newest-first order and the limit of five.
        for (i in 1..7) cloud("p1", "events").document("e$i").set(mapOf("title" to "event $i", "created" to Date(i * 1000L)))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals("Ada Lovelace", activity.profileData?.name)
        assertEquals(listOf("event 7", "event 6", "event 5", "event 4", "event 3"),
            activity.items.map { (it as app.model.storage.AuditEvent).title })
        // Measuring and laying out the RecyclerView is what makes it bind rows; without it, texts
        // would find no event titles in the list.
        activity.binding.list.measure(0, 0); activity.binding.list.layout(0, 0, 1000, 2000)
        // The first argument dumps every text on screen, so a failure shows what was actually
        // rendered.
        assertTrue(texts(activity.window.decorView).toString(), "Ada Lovelace" in texts(activity.window.decorView))
        assertTrue(texts(activity.binding.list).toString(), texts(activity.binding.list).containsAll(listOf("event 7", "event 3")))
    }

    @Test
    fun aUserWhoSignsInTwiceSeesBothSignInsNewestFirst() {
        FirebaseFirestore.getInstance().collection("users").document("p6").set(mapOf("name" to "Lin"))
        // the install source a device keeps for an installed app, which the sign-in records (Robolectric keeps none)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        for (device in listOf("Phone One", "Phone Two")) {
            // Signing out first makes each pass a fresh sign-in, and setModel changes Build.MODEL,
            // which the sign-in records as the device.
            FirebaseAuth.getInstance().signOut()
            org.robolectric.shadows.ShadowBuild.setModel(device)
            val (home, sheet) = app.auth.openSheet()
            app.auth.chooseGoogleAccount(home, sheet, "p6")
        }
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.list.measure(0, 0); activity.binding.list.layout(0, 0, 1000, 2000)
        // each event shows its title and the device it came from (manufacturer and model)
        val maker = android.os.Build.MANUFACTURER
        // Each event adds its title and then its device line, and the filter drops every other
        // text, so the order shows Phone Two's sign-in before Phone One's.
        assertEquals(listOf("User Login", "$maker Phone Two", "User Login", "$maker Phone One"),
            texts(activity.binding.list).filter { it == "User Login" || it.startsWith(maker) })
    }

    @Test
    fun withoutAUserRecordTheScreenCloses() {
        // Signs in p2 but writes no users document for it, which is the case under test.
        signIn("p2")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(uid: String, profile: Map<String, Any>): ProfileActivity {
        signIn(uid)
        FirebaseFirestore.getInstance().collection("users").document(uid).set(profile)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round, then
     * asserts once more so a timeout fails the test instead of passing silently.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(what())
    }

    private fun enrolledFactors() = FirebaseAuth.getInstance().currentUser!!.multiFactor.enrolledFactors

    /**
     * Enrolls a phone factor directly from a credential whose verification id embeds the number,
     * with display name "phone", without going through the screen.
     */
    private fun enrollPhone(number: String) = FirebaseAuth.getInstance().currentUser!!.multiFactor.enroll(
        PhoneMultiFactorGenerator.getAssertion(PhoneAuthProvider.getCredential("verification:$number", "000000")), "phone")

    private fun findPinView(view: View): PinView? {
        if (view is PinView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPinView(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Turning 2-step verification on: the phone-hint request goes to Play services (absent here), so the
     * test gives the picker PendingIntent its success hands on and answers the picker with a number as
     * the Identity API returns it; then confirm, type the SMS code, and the factor is enrolled.
     */
    @Test
    fun twoStepVerificationIsEnrolledWithThePickedPhoneAndTheSmsCode() {
        val activity = start("p4", mapOf("name" to "Ian", "enable2fa" to false))
        // Clicking this button starts turning 2-step verification on.
        activity.binding.ocrButton.performClick()
        idle()
        val picker = PendingIntent.getActivity(activity, 0, Intent("phone.hint"), PendingIntent.FLAG_IMMUTABLE)
        SuccessListener(ProfileResultLambda(activity, ProfileResultLambda.PHONE_PICKER_MODE), 16).onSuccess(picker)
        val hint = Intent().putExtra("phone_number_hint_result", "+15550004")
        // Adds a success Status under "status", matching the shape of an Identity API result, so
        // the number in the hint extra is accepted.
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, hint, "status")
        // Dispatches the result under the request code the activity used, so it reaches the
        // activity's own registered launcher.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, hint)
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Setting the full six-digit code in the PinView submits it; nothing else is clicked
        // afterwards.
        findPinView(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("123456")
        val user = FirebaseFirestore.getInstance().collection("users").document("p4")
        waitFor { user.get().result.getBoolean("enable2fa") == true }
        assertEquals("+15550004", user.get().result.getString("phoneNumber"))
        assertEquals(listOf("+15550004"), enrolledFactors().map { (it as PhoneMultiFactorInfo).phoneNumber })
        // The enrollment also writes an event whose body names the added number.
        waitFor { cloud("p4", "events").get().result.documents.any { it.getString("body") == "Added to +15550004" } }
    }

    @Test
    fun turningTwoStepVerificationOffRemovesTheFactor() {
        signIn("p5")
        enrollPhone("+15550005")
        // Here the factor is enrolled and enable2fa is true before the screen opens.
        val activity = start("p5", mapOf("name" to "Joy", "enable2fa" to true))
        // No confirmation dialog is answered here, unlike the reset test.
        activity.binding.ocrDoneButton.performClick()
        val user = FirebaseFirestore.getInstance().collection("users").document("p5")
        waitFor { user.get().result.getBoolean("enable2fa") == false }
        assertEquals(0, enrolledFactors().size)
    }

    /** What a reset removes: the account's second factors, and enable2fa is recorded off. */
    @Test
    fun resetAccountAfterConfirmingRemovesTheSecondFactors() {
        signIn("p3")
        enrollPhone("+15550003")
        val activity = start("p3", mapOf("name" to "Eve", "enable2fa" to true))
        val user = FirebaseFirestore.getInstance().collection("users").document("p3")
        // This click opens a confirmation dialog, and nothing is reset until its positive button
        // is pressed.
        activity.binding.actionList.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { user.get().result.getBoolean("enable2fa") == false }
        assertEquals(0, enrolledFactors().size)
        // The name survives, so a reset clears the factors and the flag but not the rest of the
        // record.
        assertEquals("Eve", user.get().result.getString("name"))
    }
}
