package app.imagepicker

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectionClickListener
import app.databinding.items.ListItemBinding
import app.gallery.ui.InflaterAdapter
import app.gallery.ui.PhotoAdapter
import com.bumptech.glide.Glide
import recycler.ItemHolder
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.imagepicker.model.ImagePickerConfig

/**
 * The image picker's grid. [images] is the shown list and [selectedImages] the picked images in
 * pick order, matched by uri; a picked image's number is its index there plus one. A tap goes to
 * SelectionClickListener (kind 3), which reads [config] and reports the selection to [router], the
 * picker screen.
 */
class ImagePickerAdapter(
    context: FragmentActivity,
    val config: ImagePickerConfig,
    val router: Any,
) : InflaterAdapter(context, 1) {

    val images = ArrayList<Image>()
    val selectedImages = ArrayList<Image>()

    /** A grid cell: the file picker's item row (filepicker_item_image). */
    class ImageHolder(val binding: ListItemBinding) : ItemHolder(binding.root)

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemHolder {
        val inflated = DataBindingUtil.inflate<ListItemBinding>(inflater, 2131492986, parent, false, null)
        return ImageHolder(inflated)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItem(holder as ImageHolder, position)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        // Empty or unknown payloads mean a full rebind; a selection payload only redraws the mark.
        if (payloads.any { it is ItemSelectedPayload || it is ItemDeselectedPayload }) {
            showSelection((holder as ImageHolder).binding, position)
        } else {
            bindItem(holder as ImageHolder, position)
        }
    }

    fun bindItem(holder: ImageHolder, position: Int) {
        val image = images[position]
        holder.binding.titleView.text = image.name
        Glide.with(holder.binding.thumbnailView).load(image.uri).into(holder.binding.thumbnailView)
        showSelection(holder.binding, position)
        // The listener captures the position at bind time, so the row must be rebound when its
        // position changes.
        holder.itemView.setOnClickListener(SelectionClickListener(this, image, position, 3))
    }

    /**
     * A picked image shows its number in multiple mode when the config asks for numbers, otherwise
     * the check icon; an image not picked shows neither.
     */
    private fun showSelection(binding: ListItemBinding, position: Int) {
        val image = images[position]
        val selectedIndex = selectedImages.indexOfFirst { it.uri == image.uri }
        val isSelected = selectedIndex != -1
        val showNumber = isSelected && config.multipleMode && config.showNumberIndicator
        binding.footerView.text = (selectedIndex + 1).toString()
        binding.footerView.visibility = if (showNumber) View.VISIBLE else View.GONE
        binding.iconView.visibility = if (isSelected && !showNumber) View.VISIBLE else View.GONE
        PhotoAdapter.applyThumbnailShape(binding.thumbnailView, isSelected)
    }
}
