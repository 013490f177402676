package app.filepicker.contract

/** The screen that hosts the file picker's fragments. */
interface FilePickerHost
