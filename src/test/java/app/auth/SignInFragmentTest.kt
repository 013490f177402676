package app.auth

import android.os.Looper
import androidx.preference.PreferenceManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.cloud.signIn
import tech.cybevel.ixdavan.ui.main.MainActivity

/**
 * Sign-in from the drawer header of the home screen: a signed-out user gets the sign-in sheet; once
 * the Auth stand-in has signed the account in, the first sign-in writes the user's record.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFragmentTest {
    @Test
    fun signedOutHeaderTapOpensSignInAndFirstSignInCreatesTheUser() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.headerBinding.profileContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = home.supportFragmentManager.findFragmentByTag("AuthFragment") as SignInFragment
        assertTrue(sheet.isAdded)

        signIn("g1")
        sheet.completeSignIn(FirebaseAuth.getInstance().currentUser!!)
        shadowOf(Looper.getMainLooper()).idle()
        val record = FirebaseFirestore.getInstance().collection("users").document("g1").get().result
        assertEquals(true, record.getBoolean("active") ?: record.getBoolean("isActive"))
    }
}
