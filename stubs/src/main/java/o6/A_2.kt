// Stands in for kotlinx.coroutines.Job's companion (obfuscated name): b = the Job key.
package o6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object A_2 {
    @JvmField
    val b: CoroutineContext.Key<Job> = Job
}
