/*
 * Wraps one thumbnail row's binding. At creation it fills the indicator used by the current mode,
 * the footer badge or the icon, with the configured color string.
 */
package app.gallery.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.databinding.items.ListItemBinding
import recycler.ItemHolder

class PhotoViewHolder(
    val binding: ListItemBinding,
    multiSelect: Boolean,
    indicatorColor: String,
) : ItemHolder(binding.root) {
    init {
        val v = if (multiSelect) binding.footerView else binding.iconView
        // Color the indicator background
        val bg = v.background.mutate() as GradientDrawable
        bg.setColor(Color.parseColor(indicatorColor))
    }
}
