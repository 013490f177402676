package home

import androidx.core.splashscreen.SplashScreen

/** Kind 0 keeps the splash on screen while MainActivity hands over to onboarding and finishes. */
class KeepSplashCondition(private val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = kind == 0
}
