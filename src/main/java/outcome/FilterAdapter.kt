package outcome

import app.coroutines.ContinuationReceiver

// Resumes a continuation with a measurement call's outcome.
typealias FilterAdapter<R> = ContinuationReceiver<R, Exception>
