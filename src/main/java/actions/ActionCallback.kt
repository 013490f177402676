package actions

import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/** Runs once [permission] is held: the image picker starts loading. */
class ActionCallback(private val kind: Int, private val activity: ImagePickerActivity, private val permission: String) : Runnable {
    override fun run() {
        activity.startLoading()
    }
}
