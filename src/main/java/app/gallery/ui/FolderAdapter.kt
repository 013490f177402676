/*
 * Shows a list of Folder2 entries in a RecyclerView. Each row is inflated from the folder item
 * layout, wrapped in a FolderViewHolder and bound to the folder's name and file count. A click on
 * a row goes to a ClickDispatcher built with code 6, this adapter and that folder.
 */
package app.gallery.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickDispatcher
import app.filepicker.model.Folder2
import recycler.ItemHolder
import routing.FolderRouter
import tech.cybevel.ixdavan.R

class FolderAdapter(
    context: FragmentActivity,
    val callbacks: FolderRouter,
) : InflaterAdapter(context, 0) {

    /**
     * Callers fill this list, and it is read on every count and bind.
     */
    val folders = ArrayList<Folder2>()

    override fun getItemCount() = folders.size

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ItemHolder {
        val inflated = inflater.inflate(R.layout.filepicker_item_folder, parent, false)
        return FolderViewHolder(inflated)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder as FolderViewHolder
        val folder: Folder2 = folders[position]
        val countFormatted: String = folder.fileItems.size.toString()
        holder.folderName.text = folder.name
        // The number of files in the folder is passed as the format argument of the string
        // resource.
        holder.photoCount.text = context.getString(2131886417, countFormatted)
        holder.itemView.setOnClickListener(
            ClickDispatcher(
                6,
                this,
                folder
            ))
    }
}
