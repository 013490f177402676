package app.document.actions

/** The share dialog's name for the listener that lists a newly shared user. */
typealias ShareCompleteListener = SharedUserLookupListener
