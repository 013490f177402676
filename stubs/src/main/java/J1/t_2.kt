// Stands in for androidx.work.impl.WorkManagerImpl (obfuscated name): J() gives it for a context,
// h() enqueues one of the code's requests (androidx.work.t_2) as a served OneTimeWorkRequest.
package J1

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager

class t_2 private constructor(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    fun h(request: androidx.work.t_2): Operation {
        val spec = request.b
        val builder = OneTimeWorkRequest.Builder(Class.forName(spec.c) as Class<out ListenableWorker>)
            .setId(request.a)
            .setInputData(spec.input())
        request.c.forEach { builder.addTag(it) }
        return WorkManager.getInstance(context).enqueue(builder.build())
    }

    companion object {
        @JvmStatic
        fun J(context: Context): t_2 = t_2(context.applicationContext)
    }
}
