/*
 * Holds a UUID, an n_2 value and a tag set as read-only fields.
 */
package androidx.work

import R1.n_2
import java.util.UUID

class t_2(
    id: UUID,
    workSpec: n_2,
    tags: LinkedHashSet<String>
) {
    val a: UUID = id
    val b: n_2 = workSpec
    val c: Set<String> = tags
}
