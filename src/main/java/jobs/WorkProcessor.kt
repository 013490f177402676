package jobs

/** Keeps the running workers by work spec id and the listeners told when one has executed. */
class WorkProcessor {
    @JvmField
    val lock = Any()
    @JvmField
    val workers = HashMap<String, WorkerTask>()
    @JvmField
    val listeners = ArrayList<ExecutedListener>()

    fun findWorker(id: String): WorkerTask? = workers[id]

    fun cleanUpWorker(id: String): WorkerTask? = workers.remove(id)

    companion object {
        const val TAG = "Processor"
    }
}
