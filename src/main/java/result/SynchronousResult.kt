package result

/** A result a contract can give at once, without starting an activity. */
typealias SynchronousResult = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
