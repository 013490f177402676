/*
 * Drives SecurityActivity through setting a PIN or a pattern and checks what lands in the
 * AeroSecure table under key 0. Writes happen off the main thread, so each check idles the main
 * looper and polls the database until a row appears or time runs out. Patterns are drawn with
 * synthetic touch events on a PatternView measured at 300 by 300. The last test carries the stored
 * pattern over to MainActivity, where drawing it again opens SecretListActivity.
 */
package tech.cybevel.ixdavan.ui.setup

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.google.android.material.button.MaterialButton
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity
import tech.cybevel.ixdavan.ui.secret.SecretListActivity
import tech.cybevel.ixdavan.views.PatternView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.IxdavanApp
import utils.AeroUtils

/** Setting the app lock: a four-digit PIN or a pattern, then confirmed, is stored hashed as lock key 0. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    /** Types [pin] on a new lock screen's first step and [confirmation] on its confirm step. */
    private fun setPin(pin: String, confirmation: String) {
        // The first step's views come from securityHelper and the confirm step's from
        // settingsHelper; they are used in this order, so settingsHelper must be set once the
        // first submit has run.
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        activity.securityHelper!!.pinView.setText(pin)
        activity.securityHelper!!.submitButton.performClick()
        activity.settingsHelper!!.pinView.setText(confirmation)
        activity.settingsHelper!!.submitButton.performClick()
    }

    @Test
    fun pinAndConfirmSaveHashedPin() {
        setPin("2468", confirmation = "2468")
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        val end = System.currentTimeMillis() + 10000
        var row: Pair<String, String>? = null
        while (row == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The row is read as hash and type, or null while nothing is stored yet; if it is
            // still null after 10 seconds, the assertion below fails.
            row = db.query("SELECT hash, type FROM AeroSecure WHERE `key`=0").use { if (it.moveToFirst()) it.getString(0) to it.getString(1) else null }
            Thread.sleep(50)
        }
        assertEquals(AeroUtils.sha256Base64("2468") to "pin", row)
    }

    @Test
    fun aMistypedPinConfirmationSavesNoPin() {
        setPin("1357", confirmation = "1375")
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        // Absence can't be waited for, so the check repeats 40 times, 50 ms apart (about two
        // seconds), each time requiring that no row holds the first PIN's hash.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, db.query("SELECT hash FROM AeroSecure WHERE hash=?", arrayOf<Any?>(AeroUtils.sha256Base64("1357"))).use { it.count })
            Thread.sleep(50)
        }
    }

    /**
     * Returns the first non-null result of what, idling the looper and sleeping 50 ms between
     * tries, and throws an AssertionError after 10 seconds.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** Draws [cells] (row * 3 + column) on a 300 x 300 pattern grid, as a finger does. */
    private fun draw(view: PatternView, vararg cells: Int) {
        // Measuring and laying out at exactly 300 pixels makes each grid cell 100 by 100, which
        // the touch coordinates below rely on.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 300)
        // Cell c is touched at its centre: cell 5 is column 2, row 1, so the touch lands at (250,
        // 150).
        val at = { c: Int, action: Int -> MotionEvent.obtain(0L, 0L, action, (c % 3 + 0.5f) * 100, (c / 3 + 0.5f) * 100, 0) }
        // The first cell gets ACTION_DOWN and each later cell gets ACTION_MOVE; the last cell is
        // then released with ACTION_UP.
        cells.forEachIndexed { i, c -> view.dispatchTouchEvent(at(c, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE)) }
        view.dispatchTouchEvent(at(cells.last(), MotionEvent.ACTION_UP))
    }

    /**
     * Finds the one MaterialButton among the view's siblings; single() fails if there is none or
     * more than one.
     */
    private fun buttonBeside(view: View) = (view.parent as ViewGroup).let { p -> (0 until p.childCount).map(p::getChildAt).filterIsInstance<MaterialButton>().single() }

    @Test
    fun patternSetHereUnlocksSecretsFromHome() {
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        // The test clicks id_025b before it draws on id_025c.
        activity.findViewById<View>(R.id.id_025b)!!.performClick()
        val pattern = activity.findViewById<PatternView>(R.id.id_025c)!!
        draw(pattern, 0, 4, 8, 5)
        buttonBeside(pattern).performClick()
        // Cells 0, 4, 8 and 5 come out as the string 0485.
        assertEquals("0485", activity.keyAlias)
        val confirm = activity.findViewById<PatternView>(R.id.id_00c6)!!
        draw(confirm, 0, 4, 8, 5)
        buttonBeside(confirm).performClick()
        val db = (RuntimeEnvironment.getApplication() as IxdavanApp).database.openHelper.readableDatabase
        // The stored hash is that of 0485, stored under type pattern.
        assertEquals(AeroUtils.sha256Base64("0485"), waitFor { db.query("SELECT hash FROM AeroSecure WHERE `key`=0 AND type='pattern'").use { if (it.moveToFirst()) it.getString(0) else null } })

        // commit writes synchronously, so the flag is in place before MainActivity is built.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("boarded", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until home has loaded a security state whose type is pattern.
        waitFor { home.securityState?.takeIf { it.type == "pattern" } }
        // Each read of nextStartedActivity removes one entry, so this loop empties the activities
        // started at launch. The check below then sees only the activity the pattern starts.
        while (shadowOf(home).nextStartedActivity != null) Unit
        home.binding.folderButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Draws the same four cells on the dialog's pattern panel.
        draw(dialog.findViewById(R.id.pattern_panel)!!, 0, 4, 8, 5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SecretListActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertFalse(dialog.isShowing)
    }
}
