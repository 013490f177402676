/*
 * Shows a short summary of a list of documents through a data-binding layout inflated into this
 * view. The first document goes to the item, the second to the thumbnail, and the count of the
 * rest to moreCount.
 */
package tech.cybevel.ixdavan.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.e_2
import animation.SummaryViewListener
import app.model.AeroDocument
import app.ui.binding.SharePreviewBinding
import tech.cybevel.ixdavan.R

class BulkShareSummaryView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding: SharePreviewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = e_2.L(inflater, R.layout.view_user_list_summary, this, true, null)

    }

    /**
     * With 5 documents, the item gets document 0, the thumbnail gets document 1 and moreCount is
     * 3. An empty list leaves the binding unchanged.
     */
    fun setDocuments(profiles: ArrayList<AeroDocument>) {
        val size = profiles.size
        if (size > 0) {
            binding.setItem(profiles[0])
        }
        if (size > 1) {
            binding.setThumbnail(profiles[1])
        }
        if (size > 2) {
            binding.setMoreCount(size - 2)
        }
    }

    fun setSummaryViewListener(summaryViewListener: SummaryViewListener) {
        binding.setPresenter(summaryViewListener)
    }
}
