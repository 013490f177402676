package routing

/** What the picker's file list hands its taps to (the file picker screen). */
interface FilePickerRouter
