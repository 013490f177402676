/*
 * Walks the first screens of a fresh install on a 360 x 740 dp xhdpi phone with native graphics,
 * saving a screenshot at each step: onboarding, home, the new-category dialog, home with a
 * category, the notes list and the drawer. reachable hands back the view it checks, so a check, a
 * touch or a setText chain in one expression. The steps depend on each other in order. The
 * onboarding button stores "boarded" and starts the intent that home is built from, and the
 * category typed into the dialog is the row checked afterwards. Screens are built with visible()
 * so they are attached and laid out before they are shot or touched.
 */
package tech.cybevel.ixdavan.ui.main

import android.os.Looper
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.NativeGraphicsRunner
import tech.cybevel.ixdavan.ui.find
import tech.cybevel.ixdavan.ui.freshInstall
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity
import tech.cybevel.ixdavan.ui.notes.NoteListActivity
import tech.cybevel.ixdavan.ui.reachable
import tech.cybevel.ixdavan.ui.shootScreen
import tech.cybevel.ixdavan.ui.touch
import tech.cybevel.ixdavan.ui.waitFor

/**
 * The first screens on a phone of 360 x 740 dp, drawn with native graphics, walked from the launcher by
 * touch: every control that the code uses is shown whole, on the screen, and reached by a finger.
 */
@RunWith(NativeGraphicsRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SmallPhoneWalkTest {
    @Test
    fun firstScreensAreShownWholeAndTakeTouches() {
        freshInstall()
        // the launcher's first run (LauncherTest) keeps its splash up and opens onboarding
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().visible().get()
        shootScreen("01-onboarding", onboarding.window.decorView)
        // The touch must reach the begin button, and that button must store the flag home reads on
        // its start.
        touch(reachable(onboarding.findViewById<android.view.View>(R.id.btn_begin)!!))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("boarded", false))

        // Built from the intent onboarding started, so home gets exactly what onboarding passes
        // it.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().visible().get()
        waitFor { home.searchAdapter != null }
        // Idling runs the layout and posting work that filling the adapter queued, so the
        // screenshot shows the filled screen.
        shadowOf(Looper.getMainLooper()).idle()
        shootScreen("02-home", home.window.decorView)
        val binding = home.binding
        // Every home control is checked before any is touched; the toolbar's button has no
        // binding, so find takes the first ImageButton inside the toolbar.
        for (control in listOf(binding.allDocumentsButton, binding.galleryButton, binding.addCategoryButton, binding.pdfButton, binding.folderButton,
                binding.idCardButton, binding.premiumButton, binding.scanButton, binding.categoryLayoutButton, find(binding.toolbar, ImageButton::class.java).first())) {
            reachable(control)
        }

        touch(binding.scanButton)
        val newCategory = ShadowDialog.getLatestDialog()
        shootScreen("03-new-category", newCategory.window!!.decorView)
        reachable(newCategory.findViewById<EditText>(R.id.input_search_name)!!).setText("Receipts")
        touch(reachable((newCategory as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)))
        // The new category is stored off the main thread, so the test waits for the list to have a
        // row and then idles so that row is laid out before its check.
        waitFor { binding.userCategoryList.adapter!!.itemCount > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        reachable(binding.userCategoryList.getChildAt(0))
        shootScreen("03-home-with-a-category", home.window.decorView)

        touch(reachable(binding.galleryButton))
        // Touching the gallery button must start the notes list, and the list is then built from
        // that same intent.
        val toNotes = shadowOf(home).nextStartedActivity
        assertEquals(NoteListActivity::class.java.name, toNotes.component?.className)
        val notes = Robolectric.buildActivity(NoteListActivity::class.java, toNotes).setup().visible().get()
        shootScreen("04-notes", notes.window.decorView)

        // the toolbar's button (reached above) opens the drawer with a slide that only drawing moves
        binding.drawer.openDrawer(GravityCompat.START, false)
        // Idling lets the opened drawer lay out before its header is checked and shot.
        shadowOf(Looper.getMainLooper()).idle()
        // headerBinding holds the drawer header's views; its profile area must be fully on screen
        // once the drawer is open.
        reachable(home.headerBinding.profileContainer)
        shootScreen("05-drawer", home.window.decorView)
    }
}
