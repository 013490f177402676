package app.binding.addpage

/** Saving an edited page is CapturedImageCallable's insert-or-replace of the captured image. */
typealias SaveFilterAction = CapturedImageCallable
