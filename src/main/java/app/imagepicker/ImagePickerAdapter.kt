package app.imagepicker

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectionClickListener
import app.gallery.ui.InflaterAdapter
import com.bumptech.glide.Glide
import recycler.ItemHolder
import tech.cybevel.imagepicker.model.Image
import tech.cybevel.imagepicker.model.ImagePickerConfig

/**
 * The image picker's grid: one square thumbnail per image. In multiple mode a selected image
 * carries its 1-based place in selectedImages; a tap goes to SelectionClickListener's image branch,
 * which hands single picks to router (the ImagePickerActivity).
 */
class ImagePickerAdapter(
    context: FragmentActivity,
    val config: ImagePickerConfig,
    val router: Any,
) : InflaterAdapter(context, 0) {

    val images = ArrayList<Image>()
    val selectedImages = ArrayList<Image>()

    class ImageHolder(val frame: FrameLayout, val thumbnail: ImageView, val badge: TextView) : ItemHolder(frame)

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemHolder {
        val frame = object : FrameLayout(context) {
            // Square cells: the height follows the width the grid gives.
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val thumbnail = ImageView(context)
        thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        frame.addView(thumbnail, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val badge = TextView(context)
        badge.setTextColor(Color.WHITE)
        badge.setBackgroundColor(Color.parseColor("#1069EC"))
        badge.gravity = Gravity.CENTER
        frame.addView(badge, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return ImageHolder(frame, thumbnail, badge)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val vh = holder as ImageHolder
        val image = images[position]
        Glide.with(context).load(image.uri).into(vh.thumbnail)
        showSelection(vh, image)
        // The position is the one at bind time; the row is rebound when it moves.
        vh.itemView.setOnClickListener(SelectionClickListener(this, image, position, 3))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
        // Selection payloads only redraw the badge.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else showSelection(holder as ImageHolder, images[position])
    }

    private fun showSelection(holder: ImageHolder, image: Image) {
        val index = selectedImages.indexOfFirst { it.uri == image.uri }
        if (config.multipleMode && index != -1) {
            holder.badge.text = if (config.showNumberIndicator) (index + 1).toString() else "\u2713"
            holder.badge.visibility = android.view.View.VISIBLE
            holder.thumbnail.alpha = 0.7f
        } else {
            holder.badge.visibility = android.view.View.GONE
            holder.thumbnail.alpha = 1f
        }
    }
}
