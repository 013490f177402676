package app.filepicker.model

import app.status.ResultStatus

/** The stages of a file fetch: FETCHING while the query runs, FETCHED once the files are in. */
sealed class FetchStatus : ResultStatus() {
    object FETCHING : FetchStatus()
    object FETCHED : FetchStatus()
}
