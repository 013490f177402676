package app.share

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import tech.cybevel.ixdavan.IxdavanApp
import tech.cybevel.ixdavan.ui.share.SharingActivity

class ShareViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val repository = (application as IxdavanApp).appContainer().documentDao()

    /**
     * The document's pages are queried again whenever the saved EXTRA id changes. A null id throws.
     */
    val uiState = savedStateHandle.getLiveData<Int>(SharingActivity.EXTRA).switchMap {
        repository.observePages(it!!)
    }

    /** The pages uiState last delivered, read by position. */
    val pageCache = PageCache()

    inner class PageCache {
        fun pageAt(index: Int): Any? = (uiState.value as List<*>?)?.getOrNull(index)
    }
}
