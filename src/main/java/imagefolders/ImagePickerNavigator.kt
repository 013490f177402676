/*
 * Builds each folder row in code and binds it from items by position. A row is a vertical
 * LinearLayout with name and count TextViews. items is a public list; nothing here adds to it, and
 * getItemCount follows its size.
 */
package imagefolders

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.InflaterAdapter
import app.ui.click.ClickDispatcher
import recycler.ItemHolder
import tech.cybevel.imagepicker.model.Folder

/**
 * The image picker's folder list: one row per bucket with its name and image count. A tap opens
 * the bucket's images (ClickDispatcher kind 7, through activity).
 */
class ImagePickerNavigator(val activity: FragmentActivity) : InflaterAdapter(activity, 0) {

    val items = ArrayList<Folder>()

    class FolderHolder(view: LinearLayout, val name: TextView, val count: TextView) : ItemHolder(view)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16 dp in pixels, truncated by toInt: at density 2.0 this gives 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        val name = TextView(context)
        val count = TextView(context)
        row.addView(name)
        row.addView(count)
        return FolderHolder(row, name, count)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // The cast holds because onCreateViewHolder only makes FolderHolder.
        val vh = holder as FolderHolder
        val folder = items[position]
        vh.name.text = folder.name
        vh.count.text = folder.images.size.toString()
        // A fresh listener on every bind, so a recycled row opens the folder it now shows.
        vh.itemView.setOnClickListener(ClickDispatcher(7, this, folder))
    }
}
