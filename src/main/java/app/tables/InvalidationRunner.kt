package app.tables

class InvalidationRunner(tableNames: Array<String>, val tracker: InvalidationTracker) :
    InvalidationTask(tableNames) {

    /**
     * The changed table names are ignored. Only the tracker's runnable runs, once, inline or
     * through G.
     */
    override fun onTablesInvalidated(tables: Set<String>) {
        val controller = p.a_2.E()
        val runnable = tracker.invalidationRunnable
        // Run directly when already on the main thread, otherwise post it there
        if (controller.F()){
            runnable.run()
        } else {
            controller.G(runnable)
        }
    }

}
