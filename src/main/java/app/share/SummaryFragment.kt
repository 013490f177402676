/*
 * Hosts the bulk share summary card. onCreateView inflates the binding, and onViewCreated then
 * gives the card a SharePresenter as listener and starts observing the repository's bulk share
 * documents. selectedFiles is the list that shareSelectedDocuments reads when the share action
 * runs.
 */
package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.folder.tasks.FolderViewModel
import app.model.AeroDocument
import app.dispatch2.LambdaDispatcher
import callbacks.FunctionObserver
import app.ui.binding.BulkShareSummaryBinding

class SummaryFragment : Fragment() {
    val summaryListener = SharePresenter(this)
    /**
     * activityViewModels shares one FolderViewModel instance with the host activity and its other
     * fragments.
     */
    val viewModel: FolderViewModel by activityViewModels()
    var selectedFiles = ArrayList<AeroDocument>()
    /**
     * Set in onCreateView, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BulkShareSummaryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BulkShareSummaryBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.summaryView.setSummaryViewListener(summaryListener)
        // Tied to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        // LambdaDispatcher kind 26 shows the queued documents, or removes this fragment when none
        // are queued.
        viewModel.folderRepository.getBulkShareDocuments().observe(viewLifecycleOwner, FunctionObserver(23, LambdaDispatcher(this, 26)))
    }
}
