package app.scanner

import android.util.Rational
import androidx.camera.view.PreviewView

/**
 * The preview's metering point factory as TapToFocusListener reads it (P.m_2, a C.S_2): no camera
 * frames reach the preview here, so there is no view-to-sensor matrix yet (c stays null and a tap
 * falls back to m_2.d, as the served factory does before a preview runs); a is the view's aspect
 * ratio.
 */
val PreviewView.meteringPointFactory: C.S_2
    get() = P.m_2().also { it.a = Rational(width, height) }
