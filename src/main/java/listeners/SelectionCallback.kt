package listeners

/** The image picker screen, as its selection sees it. */
interface SelectionCallback
