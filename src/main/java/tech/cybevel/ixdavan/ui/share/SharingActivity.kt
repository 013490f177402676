/*
 * Lets the user pick parts of one document to share. It reads the "document" extra; when that
 * extra is null, only the bare layout is shown. Otherwise it stores the document's id in the view
 * model's saved state and sets up a grid with a MultiTypeAdapter2 driven by ShareListener. It
 * fills the grid either from a coroutine page loader for pdf content or by observing uiState for
 * images. The footer and both buttons get listeners holding this activity.
 */
package tech.cybevel.ixdavan.ui.share

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.e_2
import androidx.lifecycle.T_2
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.c_2
import o6.C_2
import app.dispatch2.LambdaDispatcher
import app.adapter.MultiTypeAdapter2
import app.ui.binding.CoordinatorBaseBinding
import callbacks.FunctionObserver
import util.AppUtils
import app.ads.BaseAdActivity
import model.Document
import app.share.SharingSelectionClickListener
import app.share.ShareListener
import app.share.ShareViewModel
import app.share.SharingDocumentClickListener
import app.share.ThumbnailPagesLoader
import tech.cybevel.ixdavan.R

class SharingActivity : BaseAdActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * The same key appears as a literal at 194, so both must change together.
         */
        const val EXTRA = "DOC_ID"
    }

    lateinit var binding: CoordinatorBaseBinding
    val viewModel: ShareViewModel by viewModels()
    /**
     * Assigned only when a document is present; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectiveShareAdapter: MultiTypeAdapter2
    var allSelected: Boolean = false
    var pendingItems: ArrayList<app.model.FileWithPosition> = arrayListOf()
    /**
     * Created with the activity and handed to the adapter at 205.
     */
    val itemListener = ShareListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = e_2.L(layoutInflater, R.layout.selective_share_view, null, false, null) as CoordinatorBaseBinding
        setContentView(binding.c)

        // A missing or mismatched extra gives null, which skips every step below.
        val document = c_2.x(intent, "document", Document::class.java) as Document?
        if (document != null) {
            // The view model reads the document id from saved state under this key.
            viewModel.savedStateHandle.set(
                "DOC_ID",
                document.docId
            )

            j(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener(
                SharingSelectionClickListener(this, 0)
            )

            // The adapter gets its listener and an empty list before being stored at 207 and
            // attached at 223.
            val shareAdapter = MultiTypeAdapter2()
            shareAdapter.listener = itemListener
            shareAdapter.itemList = ArrayList<app.model.FileWithPosition>()
            selectiveShareAdapter = shareAdapter
            // Uses 3 columns on tablets and 2 otherwise.
            binding.list.layoutManager = GridLayoutManager(
                this,
                if (AppUtils.isTablet(this)) {
                    3
                } else {
                    2
                }
            )
            // Turn on item prefetching and refresh the recycler's view cache size
            val layoutManager = binding.list.layoutManager
            if (layoutManager != null && !layoutManager.isItemPrefetchEnabled) {
                // The setter also clears the observed prefetch count and refreshes the
                // recycler's view cache size.
                layoutManager.isItemPrefetchEnabled = true
            }
            binding.list.adapter = selectiveShareAdapter

            // The content type checks are exact string matches. Any other value leaves the list
            // empty, and the two checks are independent.
            if (document.contentType == "pdf") {
                // The pages load in a coroutine, so onCreate does not wait for them.
                T_2.f(this).launch { ThumbnailPagesLoader(this@SharingActivity, document).load() }
            }
            if (document.contentType == "images") {
                // Image content arrives through uiState updates while this activity is observing.
                viewModel.uiState.observe(
                    this,
                    FunctionObserver(
                        23,
                        LambdaDispatcher(this, 27)
                    )
                )
            }

            // The footer uses listener index 1, and the toolbar navigation uses index 0.
            binding.footer.setOnClickListener(
                SharingSelectionClickListener(this, 1)
            )
            // The argument order differs between the two buttons, (document, this) here and (this,
            // document) at 247, so each button's behaviour depends on that order.
            binding.primaryButton.setOnClickListener(
                SharingDocumentClickListener(
                    document,
                    this
                )
            )
            binding.secondaryButton.setOnClickListener(
                SharingDocumentClickListener(
                    this,
                    document
                )
            )
        }
    }
}
