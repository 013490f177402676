package app.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorGenerator
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.views.pinview.PinView

private fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun openSheet(): Pair<MainActivity, SignInFragment> = openSheetOnHome().get().let { it to sheetOf(it) }

private fun sheetOf(home: MainActivity) = home.supportFragmentManager.findFragmentByTag("AuthFragment") as SignInFragment

/** A boarded user on a device with Play services taps the drawer header's profile row on home. */
private fun openSheetOnHome(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("boarded", true).commit()
    // The version tag play-services-basement's manifest merges into the app's (library manifests are not merged here).
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
        android.os.Bundle().apply { putInt("com.google.android.gms.version", app.resources.getInteger(tech.cybevel.ixdavan.R.integer.google_play_services_version)) }
    // play-services-basement reads the tag once per process (zzah keeps it): an earlier test in this JVM may have read none.
    Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
    val home = Robolectric.buildActivity(MainActivity::class.java).setup()
    home.get().headerBinding.profileContainer.performClick()
    idle()
    return home
}

/** Taps the sheet's Google button and answers the account picker with account [uid] and its ID token (a JWT naming it). */
fun chooseGoogleAccount(home: MainActivity, sheet: SignInFragment, uid: String) {
    (sheet.requireView() as LinearLayout).getChildAt(0).performClick()
    val picker = shadowOf(home).nextStartedActivityForResult.intent
    fun part(text: String) = android.util.Base64.encodeToString(text.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING)
    val token = part("{\"alg\":\"RS256\"}") + "." + part("{\"sub\":\"$uid\",\"email\":\"$uid@example.com\",\"name\":\"Gil Lee\"}") + ".sig"
    val account = GoogleSignInAccount.zaa("id-$uid", token, "$uid@example.com", "Gil Lee", "Gil", "Lee", null, 0L, "obf-$uid", HashSet<com.google.android.gms.common.api.Scope>())
    shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    idle()
}

/**
 * Sign-in from the drawer header of the home screen: a signed-out user gets the sign-in sheet; once
 * the Auth stand-in has signed the account in, the first sign-in writes the user's record.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    private fun record(uid: String) = FirebaseFirestore.getInstance().collection("users").document(uid).get().result

    @Test
    fun signedOutHeaderTapOpensSignInAndFirstSignInCreatesTheUser() {
        val (_, sheet) = openSheet()
        assertTrue(sheet.isAdded)

        signIn("g1")
        sheet.completeSignIn(FirebaseAuth.getInstance().currentUser!!)
        idle()
        val record = record("g1")
        assertEquals(true, record.getBoolean("active") ?: record.getBoolean("isActive"))
    }

    @Test
    fun theOpenSheetComesBackWithTheScreenWhenItIsRecreated() {
        val home = openSheetOnHome()
        home.recreate()
        idle()
        assertSame(home.get(), sheetOf(home.get()).authStateHolder)
    }

    @Test
    fun googleButtonSignsInWithThePickedAccountAndWritesTheUser() {
        val (home, sheet) = openSheet()
        chooseGoogleAccount(home, sheet, "g2")
        assertEquals("g2", FirebaseAuth.getInstance().uid)
        assertEquals("g2@example.com", record("g2").getString("email"))
    }

    @Test
    fun anAccountWithASecondFactorSignsInWithTheSmsCode() {
        signIn("g3")
        val phone = PhoneAuthProvider.getCredential("verification:+15550003", "000000")
        FirebaseAuth.getInstance().currentUser!!.multiFactor.enroll(PhoneMultiFactorGenerator.getAssertion(phone), "phone")
        FirebaseAuth.getInstance().signOut()
        val (home, sheet) = openSheet()
        chooseGoogleAccount(home, sheet, "g3")
        assertEquals(null, FirebaseAuth.getInstance().currentUser)

        val codeDialog = ShadowDialog.getLatestDialog()
        findPinView(codeDialog.window!!.decorView)!!.setText("123456")
        idle()
        assertEquals("g3", FirebaseAuth.getInstance().uid)
        assertTrue(record("g3").exists())
    }

    private fun findPinView(view: View): PinView? {
        if (view is PinView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findPinView(view.getChildAt(i))?.let { return it }
        return null
    }
}
