package tech.cybevel.ixdavan.ui.introduction

import android.view.View
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.cybevel.ixdavan.R
import tech.cybevel.ixdavan.ui.main.MainActivity

/** Onboarding as the first run shows it: four slides, then "begin" marks the user boarded and opens home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    @Test
    fun beginMarksBoardedAndOpensHome() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        assertEquals(4, activity.findViewById<androidx.viewpager.widget.ViewPager>(2131297143)!!.adapter!!.count)
        activity.findViewById<View>(R.id.btn_begin)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // MainActivity's first-run check reads the default preferences
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("boarded", false))
    }
}
