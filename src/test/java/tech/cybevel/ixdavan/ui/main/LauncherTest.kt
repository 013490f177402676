/*
 * Drives MainActivity under Robolectric through the launcher's two kinds of start. On a fresh
 * install, setting it up makes it finish at once and start onboarding. Once the "boarded"
 * preference is committed, it stays up and binds its search adapter to the built-in vault. The
 * second test adds a category through the scan button's dialog, then reads the stored row back
 * from Room to check its id. Both tests call freshInstall before building any activity, and each
 * commits the preference before the build that must read it.
 */
package tech.cybevel.ixdavan.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import tech.cybevel.ixdavan.ui.freshInstall
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity
import tech.cybevel.ixdavan.ui.waitFor

/**
 * The app's start as the launcher runs it: the first run goes to onboarding; once boarded, the home
 * screen stays up. Run alone it is the README's start command, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun firstRunShowsOnboardingThenHome() {
        freshInstall()
        // setup() takes the activity through create, start and resume, and without the "boarded"
        // flag it finishes itself during that pass.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(first.isFinishing)
        // Each nextStartedActivity call pops one intent and returns null once none are left, so
        // generateSequence collects every start as a class name; the list then serves as the
        // failure message.
        val started = generateSequence { shadowOf(first).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), OnBoardingActivity::class.java.name in started)

        // commit rather than apply, so the flag is written before the second MainActivity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(home.isFinishing)
        // the built-in vault (category 1) is home's vault button's category
        waitFor { home.searchAdapter != null }
        assertEquals(1 to "Secure Vault", home.searchAdapter!!.catId to home.searchAdapter!!.title)
        val texts = ArrayList<String>()
        // Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree,
        // and only non-blank TextView texts are kept, in child order.
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(home.window.decorView)
        // Printed for the reader only; nothing is asserted on these texts.
        println("Home screen shows: $texts")
    }

    @Test
    fun firstCategoryOfAFreshInstallIsNotTheVault() {
        freshInstall()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The scan button opens the new-category dialog, which is the latest dialog fetched below.
        home.binding.scanButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_search_name)!!.setText("Receipts")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Reads straight from Room's SQLite helper rather than through a DAO.
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        var catId: Int? = null
        // The insert lands off the main thread, so the query is repeated until a "Receipts" row
        // exists; use closes each cursor.
        waitFor { catId = db.query("SELECT catId FROM AeroCategory WHERE title = ?", arrayOf("Receipts")).use { if (it.moveToFirst()) it.getInt(0) else null }; catId != null }
        // Category 1 is the built-in vault (asserted above), so a user's first category must get
        // some other id.
        assertNotEquals(1, catId)
    }
}
