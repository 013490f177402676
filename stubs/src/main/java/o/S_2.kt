// Stands in for AppCompatSpinner (obfuscated name and members): f is its drop-down popup, which
// getInternalPopup returns.
package o

import android.content.Context
import androidx.appcompat.widget.AppCompatSpinner

open class S_2(context: Context) : AppCompatSpinner(context) {
    @JvmField
    var f: N_2 = N_2(context)

    init {
        f.anchorView = this
    }

    fun getInternalPopup(): N_2 = f
}
