package app.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dispatch2.LambdaDispatcher
import tech.cybevel.imagepicker.model.GridCount
import tech.cybevel.imagepicker.ui.imagepicker.ImagePickerActivity

/**
 * The image picker's image list, of one bucket when the arguments give a "BucketId" (else of all
 * images), with the current selection (LambdaDispatcher kind 7).
 */
class ImagePresenter : ConfigAwareFragment() {
    lateinit var binding: PickerListBinding
    lateinit var imageAdapter: ImagePickerAdapter
    var bucketFilter: Long? = null
    private lateinit var gridCount: GridCount

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as ImagePickerActivity
        val args = requireArguments()
        @Suppress("DEPRECATION")
        gridCount = args.getParcelable<GridCount>("GridCount")!!
        bucketFilter = args.getLong("BucketId")
        binding = PickerListBinding.inflate(inflater, container)
        imageAdapter = ImagePickerAdapter(activity, activity.config, activity)
        // The grid shows the selection made so far, in this list or another bucket's.
        activity.viewModel.getSelectedImages().value?.let { imageAdapter.selectedImages.addAll(it) }
        binding.setColumns(gridCount.portrait, gridCount.landscape)
        binding.recyclerView.adapter = imageAdapter
        val onResult = LambdaDispatcher(this, 7)
        activity.viewModel.images.observe(viewLifecycleOwner, Observer { onResult(it) })
        return binding.root
    }

    override fun onConfigChanged() = binding.setColumns(gridCount.portrait, gridCount.landscape)
}
