/*
 * Builds the generational id that pairs a work spec's id with its generation.
 */
package spec

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

/** Work spec helpers. */
object WorkSpecs {
    @JvmStatic
    fun generationalId(spec: WorkSpec): WorkGenerationalId = WorkGenerationalId(spec.id, spec.generation)
}
