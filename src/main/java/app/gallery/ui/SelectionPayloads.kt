package app.gallery.ui

/** Partial-rebind payloads of the photo list: a file became selected or deselected. */
class FileSelectedPayload

class FileDeselectedPayload
