package routing

/** What the picker's folder list hands its taps to (the picker screen). */
interface FolderRouter
