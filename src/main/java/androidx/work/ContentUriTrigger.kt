/*
 * Pairs a content Uri with a boolean flag and gives the pair value equality, so two instances
 * match only when both fields match.
 */
package androidx.work

import android.net.Uri

class ContentUriTrigger(val a: Uri, val b: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as ContentUriTrigger
        if (a != that.a) {
            return false
        }
        return b == that.b
    }

    override fun hashCode(): Int {
        // Combines both fields with a 31 multiplier, using the same values Java's Boolean.hashCode
        // gives for true and false.
        return a.hashCode() * 31 + (if (b) 1231 else 1237)
    }
}
