// Stands in for ListenableWorker.Result.Failure.
package androidx.work

typealias m_2 = ListenableWorker.Result.Failure
