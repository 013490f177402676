package app.filepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dispatch2.LambdaDispatcher
import app.filepicker.model.GridCount2
import app.gallery.ui.PhotoAdapter
import app.imagepicker.ConfigAwareFragment
import app.imagepicker.PickerListBinding
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

/**
 * The file picker's file list, of one bucket when the arguments give a "BucketId" (else of all
 * files), with the current selection (LambdaDispatcher kind 2).
 */
class DocumentInsertionAdapter : ConfigAwareFragment() {
    lateinit var binding: PickerListBinding
    lateinit var imageAdapter: PhotoAdapter
    var bucketFilter: Long? = null
    private lateinit var gridCount: GridCount2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as FilePickerActivity
        val args = requireArguments()
        @Suppress("DEPRECATION")
        gridCount = args.getParcelable<GridCount2>("GridCount")!!
        bucketFilter = args.getLong("BucketId")
        binding = PickerListBinding.inflate(inflater, container)
        imageAdapter = PhotoAdapter(activity, activity.config, activity)
        // The grid shows the selection made so far, in this list or another bucket's.
        activity.viewModel.getSelectedFiles().value?.let { imageAdapter.selectedFiles.addAll(it) }
        binding.setColumns(gridCount.portrait, gridCount.landscape)
        binding.recyclerView.adapter = imageAdapter
        val onResult = LambdaDispatcher(this, 2)
        activity.viewModel.filesLiveData.observe(viewLifecycleOwner, Observer { onResult(it) })
        return binding.root
    }

    override fun onConfigChanged() = binding.setColumns(gridCount.portrait, gridCount.landscape)
}
