/*
 * Drives the document screen's buttons, layouts and labels from state fields inherited from
 * MainScreenBinding. Each setter stores its value, sets its own dirty bit (ready 1, loading 2,
 * item 4, shared 8, selectionMode 16, editable 32, position 64) and calls w and P, while
 * invalidateAll sets bit 128. executeBindings takes and clears the bits and computes only the
 * values whose bit or bit 128 is pending. It then writes those values to the views under the same
 * masks, and setVariable routes index-based calls to the typed setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.binding.BindingAdapters;
import app.model.AeroDocument;
import tech.cybevel.ixdavan.R;

final public class MainActivityBinding extends MainScreenBinding {

    /**
     * Pairs each listed view id with an index from 14 to 24.
     */
    public static final SparseIntArray view2int = new SparseIntArray();
    static {
        view2int.put(R.id.action_button, 14);
        view2int.put(R.id.cropView, 15);
        view2int.put(2131296459, 16);
        view2int.put(2131297143, 17);
        view2int.put(R.id.bottom_bar, 18);
        view2int.put(R.id.edit_actions, 19);
        view2int.put(R.id.cancel, 20);
        view2int.put(R.id.edit_actions_divider, 21);
        view2int.put(R.id.done, 22);
        view2int.put(R.id.fullNameTv, 23);
        view2int.put(R.id.location, 24);
    }

    /**
     * Has no initializer and the constructor does not call invalidateAll, so it stays 0 and
     * hasPendingBindings reports false until a setter or invalidateAll runs.
     */
    public long dirtyMark;

    public MainActivityBinding(View view, MaterialButton backButton, MaterialButton saveButton,
            ConstraintLayout headerLayout, MaterialButton cancelButton, View overlayView, View dividerView,
            MaterialButton moreButton, LinearLayout actionsLayout, RecyclerView recyclerView,
            LinearLayout footerLayout, MaterialButton doneButton, LinearLayout bottomBar,
            MaterialButton shareButton, TextView titleText, MaterialButton deleteButton, ImageView thumbnailView,
            LinearLayout infoLayout, MaterialButton editButton, MaterialButton retryButton,
            MaterialButton menuButton, ImageView iconView, MaterialToolbar appToolbar, ViewPager2 viewPager) {
        super(view, backButton, saveButton, headerLayout, cancelButton, overlayView, dividerView, moreButton,
                actionsLayout, recyclerView, footerLayout, doneButton, bottomBar, shareButton, titleText,
                deleteButton, thumbnailView, infoLayout, editButton, retryButton, menuButton, iconView, appToolbar,
                viewPager);
    }

    @Override
    public final void executeBindings() {
        long bits;
        // Taking and clearing under the lock keeps a concurrent setter's bit from being lost: it
        // lands either in this pass or in the next.
        synchronized (this) {
            bits = this.dirtyMark;
            this.dirtyMark = 0;
        }
        boolean ready = this.ready;
        boolean loading = this.loading;
        AeroDocument item = this.item;
        boolean shared = this.shared;
        boolean selectionMode = this.selectionMode;
        boolean editable = this.editable;
        int position = this.position;
        // Delete is enabled exactly when ready is false. Mask 129 is ready's bit 1 plus
        // invalidateAll's bit 128, and every mask below likewise pairs one state bit with 128.
        boolean deleteEnabled = (bits & 129L) != 0L ? !ready : false;
        long loadingMask = bits & 130L;
        int hiddenVisibility = 8;
        int infoVisibility;
        int bottomBarVisibility;
        if (loadingMask != 0L) {
            if (loadingMask != 0L) {
                // The extra bits ORed into bits here and below all lie above 128, so they never
                // satisfy any of the later mask checks.
                bits |= loading ? 8192L : 4096L;
            }
            // Example: loading true hides the bottom bar (8, GONE) and shows the info layout (0);
            // loading false does the opposite.
            bottomBarVisibility = loading ? 8 : 0;
            boolean notLoading = !loading;
            if ((bits & 130L) != 0L) {
                bits |= notLoading ? 32768L : 16384L;
            }
            infoVisibility = notLoading ? 8 : 0;
        } else {
            infoVisibility = 0;
            bottomBarVisibility = 0;
        }
        long itemMask = bits & 132L;
        String menuText = null;
        int moreVisibility;
        int shareVisibility;
        int syncStatus;
        if (itemMask != 0L) {
            String contentType;
            // A null item falls back to sync status 0 and no content type, which counts as not
            // images.
            if (item != null) {
                syncStatus = item.getSyncStatus();
                contentType = item.getContentType();
            } else {
                contentType = null;
                syncStatus = 0;
            }
            boolean isImages;
            if (contentType != null) {
                // Only the exact, case-sensitive string images counts; any other or null type
                // takes the share-button branch.
                isImages = contentType.equals("images");
            } else {
                isImages = false;
            }
            if (itemMask != 0L) {
                bits |= isImages ? 2099200L : 1049600L;
            }
            // image documents show the more button, others the share button
            moreVisibility = isImages ? 0 : 8;
            shareVisibility = isImages ? 8 : 0;
        } else {
            shareVisibility = 0;
            moreVisibility = 0;
            syncStatus = 0;
        }
        long sharedMask = bits & 136L;
        Drawable thumbnail;
        if (sharedMask != 0L) {
            if (sharedMask != 0L) {
                bits |= shared ? 512L : 256L;
            }
            // The drawable comes from c_2.u, with one of two resource ids chosen by shared and the
            // thumbnail view's context.
            if (shared) {
                thumbnail = com.bumptech.glide.c_2.u(thumbnailView.getContext(), 2131230863);
            } else {
                thumbnail = com.bumptech.glide.c_2.u(thumbnailView.getContext(), 2131230864);
            }
        } else {
            thumbnail = null;
        }
        long selectionMask = bits & 144L;
        String saveText;
        boolean notSelecting;
        if (selectionMask != 0L) {
            if (selectionMask != 0L) {
                bits |= selectionMode ? 131072L : 65536L;
            }
            // Both labels are looked up through the save button's resources, and the chosen text
            // is applied together with the enabled states below.
            saveText = selectionMode ? saveButton.getResources().getString(2131886637)
                    : saveButton.getResources().getString(2131886158);
            // Selection mode disables the back, save and retry buttons, since all three take
            // notSelecting.
            notSelecting = !selectionMode;
        } else {
            saveText = null;
            notSelecting = false;
        }
        long editableMask = bits & 160L;
        int listVisibility;
        int actionsVisibility;
        if (editableMask != 0L) {
            if (editableMask != 0L) {
                bits |= editable ? 524288L : 262144L;
            }
            boolean notEditable = !editable;
            // Example: editable true hides the list and the retry button (8) and shows the actions
            // layout (0); editable false reverses both.
            if (editable) {
                listVisibility = 8;
            } else {
                listVisibility = 0;
            }
            if ((bits & 160L) != 0L) {
                bits |= notEditable ? 8388608L : 4194304L;
            }
            actionsVisibility = !notEditable ? 0 : hiddenVisibility;
        } else {
            listVisibility = 0;
            actionsVisibility = 0;
        }
        boolean positionChanged = (bits & 192L) != 0L;
        if (positionChanged) {
            // The format string receives the boxed position as its only argument.
            menuText = menuButton.getResources().getString(2131886715, Integer.valueOf(position));
        }

        // Each block below repeats the mask of its compute step, so a view is only written when
        // that step ran, and the defaults from the else branches are never applied.
        if ((bits & 144L) != 0L) {
            this.backButton.setEnabled(notSelecting);
            saveButton.setEnabled(notSelecting);
            BindingAdapters.setText(saveButton, saveText);
            retryButton.setEnabled(notSelecting);
        }
        if ((bits & 132L) != 0L) {
            moreButton.setVisibility(moreVisibility);
            shareButton.setVisibility(shareVisibility);
            // The sync status, 0 when there is no item, is handed to c_2.V together with the icon
            // view.
            com.bumptech.glide.c_2.V(iconView, syncStatus);
        }
        if ((bits & 160L) != 0L) {
            this.actionsLayout.setVisibility(actionsVisibility);
            recyclerView.setVisibility(listVisibility);
            // The retry button's visibility follows editable here while its enabled state follows
            // selectionMode above, so both must allow it for it to be shown and enabled.
            retryButton.setVisibility(listVisibility);
        }
        if ((bits & 130L) != 0L) {
            bottomBar.setVisibility(bottomBarVisibility);
            infoLayout.setVisibility(infoVisibility);
        }
        if ((129L & bits) != 0L) {
            this.deleteButton.setEnabled(deleteEnabled);
        }
        if ((bits & 136L) != 0L) {
            thumbnailView.setImageDrawable(thumbnail);
        }
        if (positionChanged) {
            BindingAdapters.setText(menuButton, menuText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyMark != 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops pending state bits, but 128 is part of every mask,
            // so the next pass recomputes all values anyway.
            this.dirtyMark = 128L;
        }
        P();
    }

    @Override
    public final boolean setVariable(int possible, Object tl) {
        switch (possible) {
            // Boolean and Integer arguments are unboxed for the typed setters, so a null value
            // throws NullPointerException; an unknown index returns false.
            case 61: {
                setReady((Boolean) tl);
                return true;
            }
            case 35: {
                setLoading((Boolean) tl);
                return true;
            }
            case 28: {
                setItem((AeroDocument) tl);
                return true;
            }
            case 65: {
                setShared((Boolean) tl);
                return true;
            }
            case 27: {
                setSelectionMode((Boolean) tl);
                return true;
            }
            case 41: {
                setEditable((Boolean) tl);
                return true;
            }
            case 20: {
                setPosition((Integer) tl);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setPosition(int instance) {
        // Each setter follows the same order: store the value, set its bit under the lock, then
        // call w and P.
        position = instance;
        {
            synchronized (this) {
                dirtyMark |= 64L;
            }
            w();
            P();
        }
    }

    @Override
    public final void setSelectionMode(boolean instance) {
        selectionMode = instance;
        {
            synchronized (this) {
                dirtyMark |= 16L;
            }
            w();
            P();
        }
    }

    @Override
    public final void setItem(AeroDocument instance) {
        item = instance;
        {
            synchronized (this) {
                dirtyMark |= 4L;
            }
            w();
            P();
        }
    }

    @Override
    public final void setLoading(boolean instance) {
        loading = instance;
        {
            synchronized (this) {
                dirtyMark |= 2L;
            }
            w();
            P();
        }
    }
    @Override
    public final void setEditable(boolean instance) {
        editable = instance;
        {
            synchronized (this) {
                dirtyMark |= 32L;
            }
            w();
            P();
        }
    }
    @Override
    public final void setReady(boolean instance) {
        ready = instance;
        {
            synchronized (this) {
                dirtyMark |= 1L;
            }
            w();
            P();
        }
    }
    @Override
    public final void setShared(boolean instance) {
        shared = instance;
        {
            synchronized (this) {
                dirtyMark |= 8L;
            }
            w();
            P();
        }
    }

}
