package picker

// The image picker's image list fragment.
typealias ImageListFragment = app.imagepicker.ImagePresenter
