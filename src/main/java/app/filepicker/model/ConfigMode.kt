package app.filepicker.model

/** The folder the file picker starts in; stored in a PickerConfig by name. */
enum class ConfigMode {
    DCIM
}
