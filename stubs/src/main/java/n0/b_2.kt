// Stands in for androidx.core.os.BuildCompat (obfuscated name): b() is isAtLeastT.
package n0

import android.os.Build

object b_2 {
    @JvmStatic
    fun b(): Boolean = Build.VERSION.SDK_INT >= 33
}
