package jobs

import androidx.work.impl.model.WorkSpec

/** One running worker and the work spec it runs. */
open class WorkerTask(@JvmField val workSpec: WorkSpec)
