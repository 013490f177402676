package tech.cybevel.ixdavan.ui.main

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tech.cybevel.ixdavan.db.AppDatabase
import tech.cybevel.ixdavan.ui.NativeGraphicsRunner
import tech.cybevel.ixdavan.ui.introduction.OnBoardingActivity
import tech.cybevel.ixdavan.ui.shootScreen
import tech.cybevel.ixdavan.ui.waitFor

@RunWith(NativeGraphicsRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SmallPhoneWalkTest {
    @Test
    fun walk() {
        AppDatabase.instance = null
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        shootScreen("01-onboarding", onboarding.window.decorView)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("boarded", true).commit()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        waitFor { home.searchAdapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        shootScreen("02-home", home.window.decorView)
    }
}
