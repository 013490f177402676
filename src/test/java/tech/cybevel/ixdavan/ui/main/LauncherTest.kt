package tech.cybevel.ixdavan.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity

/**
 * The app's start as the launcher runs it: the first run goes to onboarding; once boarded, the home
 * screen stays up. Run alone it is the README's start command, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun firstRunShowsOnboardingThenHome() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(first.isFinishing)
        val started = generateSequence { shadowOf(first).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), OnBoardingActivity::class.java.name in started)

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(home.isFinishing)
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(home.window.decorView)
        println("Home screen shows: $texts")
    }
}
