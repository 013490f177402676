// Stands in for Room's DatabaseConfiguration (obfuscated C6.g_2): hands on the served configuration,
// with f = context, g = database name, h = the open-helper factory (as s1.b_2).
package C6

import androidx.room.DatabaseConfiguration
import s1.b_2
import s1.c_2

class g_2(@JvmField val configuration: DatabaseConfiguration) {
    @JvmField val f: Any? = configuration.context
    @JvmField val g: Any? = configuration.name
    @JvmField val h: Any? = b_2 { c_2.of(configuration.sqliteOpenHelperFactory.create(it.configuration)) }
}
