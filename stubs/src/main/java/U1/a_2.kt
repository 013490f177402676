// Stands in for WorkManager's TaskExecutor (obfuscated name): a() runs a task on its task thread.
package U1

interface a_2 {
    fun a(runnable: Runnable)
}
