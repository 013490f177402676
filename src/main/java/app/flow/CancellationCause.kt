package app.flow

import java.util.concurrent.CancellationException

/** Cancels a pending job; owner is what cancelled it. */
class CancellationCause(val owner: Any?) : CancellationException()
