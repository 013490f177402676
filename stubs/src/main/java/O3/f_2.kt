// Stands in for an obfuscated merged class (O3.f_2): kind picks its role; a is the context it was
// made with (AeroUtils builds its shared f2.b_2 on one of kind 3, from the application context).
package O3

import android.content.Context

class f_2(@JvmField val a: Context, @JvmField val kind: Int)
