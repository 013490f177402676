/*
 * Binds a FileItem and the checked and selected flags to the row's views through dirty bits. Each
 * setter stores its value, sets its bit under the object's lock, then calls w and P. H takes and
 * clears the pending bits in one locked step and updates only the views those bits touch. M marks
 * a full rebind, and K reports whether any bits are pending.
 */
package app.databinding.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.e_2;

import app.filepicker.model.FileItem;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The file picker's image row (layout filepicker_item_image): the file's thumbnail, name and
 * folder; a checked row shows its selection number (footer) when several files may be picked, else
 * the check icon. Dirty bits: 1 item, 2 checked, 4 selected (multi-select), 8 full rebind.
 */
public class FilepickerItemImageBindingImpl extends ListItemBinding {
    public long dirtyFlags;

    public FilepickerItemImageBindingImpl(View root) {
        this(root, e_2.O(root, 6, null));
    }

    private FilepickerItemImageBindingImpl(View root, Object[] views) {
        super(root, (TextView) views[2], (TextView) views[3], (ImageView) views[4],
                (ShapeableImageView) views[1], (TextView) views[5]);
        dirtyFlags = -1L;
        ((View) views[0]).setTag(null);
        thumbnailView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        footerView.setTag(null);
        setRootTag(root);
        // M replaces the all-ones flags with 8, which both masks in H include, so the first H
        // refreshes every view.
        M();
    }

    @Override
    public void setItem(FileItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        w();
        P();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        w();
        P();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        w();
        P();
    }

    @Override
    public boolean S(int variableId, Object value) {
        // This binding takes no variable by id; it returns false for every one.
        return false;
    }

    @Override
    public void M() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        P();
    }

    @Override
    public boolean K() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void H() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        FileItem item = this.item;
        // Mask 9 is item (1) or full rebind (8). For example, setChecked alone gives dirty 2,
        // which skips this block.
        if ((dirty & 9L) != 0L) {
            titleView.setText(item != null ? item.getName() : null);
            subtitleView.setText(item != null ? item.getBucketName() : null);
            if (item != null && item.getUri() != null) {
                // A null item or URI clears the thumbnail instead, so a reused row shows no
                // earlier image.
                Glide.with(thumbnailView).load(item.getUri()).into(thumbnailView);
            } else {
                thumbnailView.setImageDrawable(null);
            }
        }
        // Mask 14 is checked, selected or full rebind.
        if ((dirty & 14L) != 0L) {
            boolean checked = e_2.Q(this.checked);
            boolean multiSelect = e_2.Q(this.selected);
            // Footer and icon never show together: the footer needs both values true, and the icon
            // needs checked without multi-select.
            footerView.setVisibility(checked && multiSelect ? View.VISIBLE : View.GONE);
            iconView.setVisibility(checked && !multiSelect ? View.VISIBLE : View.GONE);
        }
    }
}
