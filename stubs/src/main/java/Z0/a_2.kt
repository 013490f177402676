// Stands in for AsyncPagingDataDiffer's lazy handler initializer (obfuscated name): b gives a
// handler on the main looper.
package Z0

import android.os.Handler
import android.os.Looper

object a_2 {
    @JvmField
    val b: () -> Any? = { Handler(Looper.getMainLooper()) }
}
