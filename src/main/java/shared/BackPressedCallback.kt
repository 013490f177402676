package shared

import androidx.activity.OnBackPressedCallback
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/** Back on the image picker: up the folder stack, or out of the picker. */
class BackPressedCallback(private val activity: ImagePickerActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.handleBackNavigation()
    }
}
