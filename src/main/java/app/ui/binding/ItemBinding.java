/*
 * Binds one captured-image cell: the item is passed with the icon view to c_2.f, and clicks on the
 * avatar view reach the current selection listener. Setters record bit 0x1 for the item and 0x2
 * for the listener, M records 0x4, and H clears the pending bits under the lock before applying
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.category.ImageSelectionListener;
import app.listener.ClickListener;
import app.listener.OnItemClickListener;
import app.model.CapturedImage;
import tech.cybevel.ixdavan.R;

public class ItemBinding extends ItemBindingBase implements OnItemClickListener {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_badge, 3);
    }

    public long dirtyFlags = -1L;

    @Override
    public final boolean S(int i, Object obj) {
        boolean variableSet = true;
        // Id 42 sets the item and id 11 the listener; any other id is left unhandled and returns
        // false.
        if (42 == i) {
            setItem((CapturedImage) obj);
        } else if (11 == i) {
            setClickListener((ImageSelectionListener) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void H() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CapturedImage item = this.item;

        // Mask 0x5 reruns the image step for a new item or the first pass; a listener change (0x2)
        // alone updates no view, because onItemClick reads the listener at click time.
        if ((dirtyFlags & 0x5L) != 0) {
            com.bumptech.glide.c_2.f(this.iconView, item);
        }
        // The avatar's click handler is attached only on passes that follow M.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatarView.setOnClickListener(itemClickHandler);
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        P();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public final ImageView iconView;
    public final CircleImageView avatarView;
    public final ClickListener itemClickHandler;

    public ItemBinding(View root) {
        this(root, androidx.databinding.e_2.O(root, 4, VIEW_IDS));
    }

    private ItemBinding(View root, Object[] bindings) {
        super(0, root, null);
        final MaterialCardView itemBadge = (MaterialCardView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.avatarView = (CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        R(root);
        // Assigned before M is called, so itemClickHandler is already set when H later attaches
        // it.
        this.itemClickHandler = new ClickListener(1, 0, this);
        M();
    }

    @Override
    public final void setItem(CapturedImage item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    @Override
    public final void setClickListener(ImageSelectionListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        w();
        P();
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        CapturedImage item = this.item;
        ImageSelectionListener clickListener = this.clickListener;

        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.invoke(item);
        }
    }
}
