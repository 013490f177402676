/*
 * Joins two nullable strings; a null part becomes the text null.
 */
package app.text

object StringUtils {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
