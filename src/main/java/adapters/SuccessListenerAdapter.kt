package adapters

/** A Task's success listener that hands the result to a function (the kind is kept, not read). */
typealias SuccessListenerAdapter = app.auth.SuccessListener
