/*
 * Fills the image picker's folder grid. Column counts come from the GridCount argument, the
 * adapter works with the host ImagePickerActivity, and each update of its view model's images is
 * passed to a LambdaDispatcher.
 */
package app.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dispatch2.LambdaDispatcher
import imagefolders.ImagePickerNavigator
import tech.cybevel.imagepicker.model.GridCount
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/** The image picker's folder list: the loaded images grouped by bucket (LambdaDispatcher kind 6). */
class FolderPresenter : ConfigAwareFragment() {
    lateinit var binding: PickerListBinding
    lateinit var folderAdapter: ImagePickerNavigator
    private lateinit var gridCount: GridCount

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as ImagePickerActivity
        @Suppress("DEPRECATION")
        gridCount = requireArguments().getParcelable<GridCount>("GridCount")!!
        binding = PickerListBinding.inflate(inflater, container)
        folderAdapter = ImagePickerNavigator(activity)
        binding.setColumns(gridCount.portrait, gridCount.landscape)
        binding.recyclerView.adapter = folderAdapter
        val onResult = LambdaDispatcher(this, 6)
        // The observer is tied to the view's lifecycle, so it goes away with the view.
        activity.viewModel.images.observe(viewLifecycleOwner, Observer { onResult(it) })
        return binding.root
    }

    /**
     * Needs onCreateView to have run first, since binding and gridCount are lateinit.
     */
    override fun onConfigChanged() = binding.setColumns(gridCount.portrait, gridCount.landscape)
}
