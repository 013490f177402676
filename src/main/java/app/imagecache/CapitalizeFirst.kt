package app.imagecache

import java.util.Locale

object CapitalizeFirst : (String) -> String {
    override fun invoke(value: String): String {
        var s = value

        if (s.isNotEmpty()) {
            // Only the first character changes: "hello world" gives "Hello world".
            s = s[0].toString().uppercase(Locale.ROOT) + s.substring(1)
        }

        return s
    }
}
