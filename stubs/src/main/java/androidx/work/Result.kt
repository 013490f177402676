// Stands in for ListenableWorker.Result, which the code imports as androidx.work.Result.
package androidx.work

typealias Result = ListenableWorker.Result
