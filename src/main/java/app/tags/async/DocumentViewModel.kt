/*
 * Holds the tag repository taken from the application's database. The collect and restore helpers
 * in this package get both the repository and its database through it.
 */
package app.tags.async

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.binding.addpage.TagRepository
import tech.cybevel.ixdavan.IxdavanApp

class DocumentViewModel(
    application: Application,
    @Suppress("UNUSED_PARAMETER") mSavedStateHandler: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Requires the Application to be IxdavanApp, or the cast throws.
     */
    val repository: TagRepository =
        (application as IxdavanApp).database.tagRepository()

}
