/*
 * Shows the picker's files as thumbnails and marks those found in selectedFiles, matching by uri.
 * Full binds go through bindItem. A partial bind with a FileSelectedPayload or
 * FileDeselectedPayload only switches the indicator and reshapes the thumbnail. In multi-select
 * mode the footer badge shows the file's 1-based position in selectedFiles. Clicks go to a
 * SelectionClickListener built with this adapter, the item, its position and code 2.
 */
package app.gallery.ui

import app.adapter.SelectionClickListener
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.items.ListItemBinding
import com.google.android.material.imageview.ShapeableImageView
import app.drawing.ShapeBuilder
import app.filepicker.model.FileItem
import app.filepicker.model.PickerConfig
import recycler.ItemHolder
import routing.FilePickerRouter
import tech.cybevel.ixdavan.R

class PhotoAdapter(
    context: FragmentActivity,
    val viewState: PickerConfig,
    val callbacks: FilePickerRouter,
) : InflaterAdapter(context, 0) {

    /**
     * The badge number comes from the order of this list: the file at index 2 shows 3.
     */
    val selectedFiles = ArrayList<FileItem>()
    /**
     * All files shown, indexed by adapter position.
     */
    val fileItems = ArrayList<FileItem>()

    override fun getItemCount() = fileItems.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemHolder {
        val inflated = DataBindingUtil.inflate<ListItemBinding>(inflater, R.layout.filepicker_item_image, parent, false, null)
        return PhotoViewHolder(inflated, viewState.multiSelect, viewState.selectedIndicatorColor)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItem(holder as PhotoViewHolder, position)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        val photoHolder = holder as PhotoViewHolder
        // An empty payload list means RecyclerView asked for a full bind.
        if (payloads.isEmpty()) {
            bindItem(photoHolder, position)
            return
        }

        val binding: ListItemBinding = photoHolder.binding
        // When both payload types are present the selected branch wins, because it is checked
        // first.
        if (payloads.any { it is FileSelectedPayload }) {
            val fileItem: FileItem = fileItems[position]
            val selectedIndex = this.selectedFiles.indexOfFirst { it.uri == fileItem.uri }

            if (viewState.multiSelect) {
                // The badge shows indexOfFirst plus one, so a file at index 0 of selectedFiles
                // shows 1.
                binding.footerView.text = (selectedIndex + 1).toString()
                binding.footerView.visibility = View.VISIBLE
                binding.iconView.visibility = View.GONE
            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.footerView.visibility = View.GONE
            }
            applyThumbnailShape(binding.thumbnailView, isSelected = true)
        } else if (payloads.any { it is FileDeselectedPayload }) {
            if (viewState.multiSelect) {
                binding.footerView.visibility = View.GONE
            } else {
                binding.iconView.visibility = View.GONE
            }
            applyThumbnailShape(binding.thumbnailView, isSelected = false)
        } else {
            bindItem(photoHolder, position)
        }
    }

    fun bindItem(holder: PhotoViewHolder, position: Int) {
        val fileItem: FileItem = fileItems[position]
        val selectedIndex = this.selectedFiles.indexOfFirst { it.uri == fileItem.uri }
        // isSelected can be true only in multi-select mode, so in single-select mode a full bind
        // always draws the unselected shape.
        val isSelected = viewState.multiSelect && selectedIndex != -1
        holder.binding.run {
            setItem(fileItem)
            setChecked(isSelected)
            setSelected(viewState.multiSelect)
            applyThumbnailShape(thumbnailView, isSelected)

            // The number is written only when the footer is visible at this point, for example
            // selectedIndex 4 shows 5.
            if (footerView.visibility == View.VISIBLE) {
                footerView.text = (selectedIndex + 1).toString()
            }
            holder.itemView.setOnClickListener(SelectionClickListener(
                this@PhotoAdapter,
                fileItem,
                position,
                2,
            ))
        }
    }

    companion object {
        // Selected thumbnails get an inset margin equal to their corner radius
        @JvmStatic
        fun applyThumbnailShape(thumbnailView: ShapeableImageView, isSelected: Boolean) {
            // Unselected thumbnails use a different radius dimension and no margin. toInt
            // truncates, so a radius of 12.5 px gives 12 px margins on all four sides.
            val margin = if (isSelected) {
                val radius = thumbnailView.context.resources.getDimension(2131166007)
                val builder = ShapeBuilder()
                builder.setRadius(radius)
                thumbnailView.shapeAppearanceModel = builder.build()
                radius
            } else {
                val radius = thumbnailView.context.resources.getDimension(2131166006)
                val builder = ShapeBuilder()
                builder.setRadius(radius)
                thumbnailView.shapeAppearanceModel = builder.build()
                0f
            }
            (thumbnailView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                margin.toInt(),
                margin.toInt(),
                margin.toInt(),
                margin.toInt(),
            )
            // Assigning the same params object back makes the view apply the changed margins in a
            // new layout pass.
            thumbnailView.layoutParams = thumbnailView.layoutParams
        }
    }
}
