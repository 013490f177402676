// Stands in for androidx.work.OneTimeWorkRequest.Builder (obfuscated name): `b` is the work spec,
// p() builds the request (androidx.work.t_2).
package P7

import java.util.UUID

class V_2(@Suppress("UNUSED_PARAMETER") kind: Int, workerClass: Class<*>) {

    private val id: UUID = UUID.randomUUID()

    @JvmField
    val b = R1.n_2(id.toString(), workerClass.name)

    private val tags = linkedSetOf(workerClass.name)

    fun p(): androidx.work.t_2 = androidx.work.t_2(id, b, LinkedHashSet(tags))

    val spec get() = b

    fun build() = p()
}
