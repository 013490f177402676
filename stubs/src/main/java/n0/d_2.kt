// Stands in for androidx.core.os.BundleCompat's API 33 helper (obfuscated name): a() is
// Bundle.getParcelable(key, class).
package n0

import android.os.Bundle
import android.os.Parcelable

object d_2 {
    @JvmStatic
    fun <T : Parcelable> a(bundle: Bundle, key: String?, clazz: Class<T>): T? = bundle.getParcelable(key, clazz)
}
