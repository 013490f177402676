package app.status

/** Where a picker's fetch stands; a PickerResult carries one. */
abstract class ResultStatus
