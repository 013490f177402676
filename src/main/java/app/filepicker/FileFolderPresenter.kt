/*
 * Shows the file picker's fetched files as a grid of folders. onCreateView reads the GridCount
 * columns from the arguments and builds a FolderAdapter with the activity as its FolderRouter. It
 * then hands each filesLiveData emission to LambdaDispatcher kind 4 while the view lives;
 * onConfigChanged reapplies the columns.
 */
package app.filepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dispatch2.LambdaDispatcher
import app.filepicker.model.GridCount2
import app.gallery.ui.FolderAdapter
import app.imagepicker.ConfigAwareFragment
import app.imagepicker.PickerListBinding
import routing.FolderRouter
import tech.cybevel.filepicker.ui.filepicker.FilePickerActivity

/** The file picker's folder list: the fetched files grouped by bucket (LambdaDispatcher kind 4). */
class FileFolderPresenter : ConfigAwareFragment() {
    lateinit var binding: PickerListBinding
    lateinit var folderAdapter: FolderAdapter
    private lateinit var gridCount: GridCount2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as FilePickerActivity
        @Suppress("DEPRECATION")
        gridCount = requireArguments().getParcelable<GridCount2>("GridCount")!!
        binding = PickerListBinding.inflate(inflater, container)
        // The host must be a FilePickerActivity that also implements FolderRouter, or these casts
        // throw.
        folderAdapter = FolderAdapter(activity, activity as FolderRouter)
        binding.setColumns(gridCount.portrait, gridCount.landscape)
        binding.recyclerView.adapter = folderAdapter
        val onResult = LambdaDispatcher(this, 4)
        // Tied to viewLifecycleOwner, delivery stops once the view is destroyed.
        activity.viewModel.filesLiveData.observe(viewLifecycleOwner, Observer { onResult(it) })
        return binding.root
    }

    override fun onConfigChanged() = binding.setColumns(gridCount.portrait, gridCount.landscape)
}
