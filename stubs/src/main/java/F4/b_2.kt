// Stands in for the code scanner's completion listener (obfuscated name): records the scan's end
// through the scanner (see d_2.a).
package F4

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class b_2(private val scanner: d_2, private val elapsedRealtime: Long, private val currentTimeMillis: Long) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        scanner.a(if (task.isSuccessful) 0 else 201, elapsedRealtime, currentTimeMillis)
    }
}
