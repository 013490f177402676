/*
 * Uppercases the first character under the root locale and keeps the rest; an empty string comes
 * back unchanged.
 */
package app.imagecache

import java.util.Locale

object CapitalizeFirst : (String) -> String {
    override fun invoke(value: String): String {
        var result = value

        if (result.isNotEmpty()) {
            result = result[0].toString().uppercase(Locale.ROOT) + result.substring(1)
        }

        return result
    }
}
