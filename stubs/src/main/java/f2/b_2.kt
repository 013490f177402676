// Stands in for androidx.core.app.ActivityOptionsCompat's implementation (obfuscated name): it holds
// the platform ActivityOptions in b; kind is the merged class's selector.
package f2

import android.app.ActivityOptions
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat

class b_2(@JvmField val b: Any?, private val kind: Int) : ActivityOptionsCompat() {
    override fun toBundle(): Bundle? = (b as ActivityOptions?)?.toBundle()
}
