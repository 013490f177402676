package listeners

/** The image picker screen, as its fragments see it. */
interface PickerCallback
