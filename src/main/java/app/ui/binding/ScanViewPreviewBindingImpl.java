/*
 * Drives a scanner screen's controls from six bound values: a CropRatio scan result and five
 * booleans (preview ready, scanning, torch on, overlay visible, gallery visible). Each setter
 * stores its value, raises its own bit and calls w and P. M replaces the flags with 0x40, and the
 * constructor calls M last. H snapshots and clears the flags, works out each view property only
 * for the bits that are set, then applies them in a second pass. Every apply mask includes 0x40,
 * so the pass after M refreshes every bound view.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import app.model.storage.CropRatio;
import tech.cybevel.ixdavan.views.AeroPreviewOverlay;

public final class ScanViewPreviewBindingImpl extends ScannerBaseBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The bits are 0x1 scan result, 0x2 preview ready, 0x4 scanning, 0x8 torch, 0x10 overlay, 0x20
     * gallery, and 0x40 full rebind. The word starts with all bits set, and the constructor's M
     * call replaces that with 64.
     */
    public long mDirtyFlags = -1L;
    // views
    public final AeroPreviewOverlay previewOverlay2;
    public final FrameLayout container;
    public final View selectionIndicator;
    public final MaterialCardView cardView;

    static {
        viewIds.put(2131297098, 12);
        viewIds.put(2131296743, 13);
        viewIds.put(2131296579, 14);
        viewIds.put(2131296637, 15);
        viewIds.put(2131296920, 16);
        viewIds.put(2131296459, 17);
        viewIds.put(2131296881, 18);
        viewIds.put(2131296400, 19);
        viewIds.put(2131296901, 20);
        viewIds.put(2131296776, 21);
        viewIds.put(2131296423, 22);
        viewIds.put(2131296802, 23);
    }

    public ScanViewPreviewBindingImpl(View root) {
        // The constructor reads slot indexes 0 to 23 of the returned array, so each of them must
        // stay below this count of 24.
        this(root, androidx.databinding.e_2.O(root, 24, viewIds));
    }

    private ScanViewPreviewBindingImpl(View root, Object[] bindings) {
        // This layout passes null for two of the base views. It binds its own AeroPreviewOverlay
        // from slot 1 as previewOverlay2, and H shows or hides that view.
        super(root,
            (ImageView) bindings[9],
            (RecyclerView) bindings[22],
            (FrameLayout) bindings[17],
            (MaterialButton) bindings[7],
            (MaterialButton) bindings[10],
            (View) bindings[3],
            (View) bindings[5],
            (View) bindings[4],
            (View) bindings[2],
            (MaterialButtonToggleGroup) bindings[13],
            (MaterialButton) bindings[23],
            null,
            (PreviewView) bindings[18],
            (RecyclerView) bindings[20],
            null,
            (ConstraintLayout) bindings[16],
            (MaterialToolbar) bindings[12]
        );
        this.flashButton.setTag(null);
        this.galleryButton.setTag(null);
        this.captureButton.setTag(null);
        this.reticleTop.setTag(null);
        this.reticleBottom.setTag(null);
        this.reticleStart.setTag(null);
        this.reticleEnd.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.previewOverlay2 = (AeroPreviewOverlay) bindings[1];
        this.previewOverlay2.setTag(null);
        this.container = (FrameLayout) bindings[11];
        this.container.setTag(null);
        this.selectionIndicator = (View) bindings[6];
        this.selectionIndicator.setTag(null);
        this.cardView = (MaterialCardView) bindings[8];
        this.cardView.setTag(null);
        R(root);
        M();
    }

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CropRatio scanResult = mScanResult;
        boolean previewReady = mIsPreviewReady;
        boolean scanning = mIsScanning;
        boolean torchOn = mIsTorchOn;
        boolean overlayVisible = mIsOverlayVisible;
        boolean galleryVisible = mIsGalleryVisible;
        // 0x42 fires on a preview-ready change or a full rebind. The indicator becomes INVISIBLE
        // (4) once the preview is ready and is VISIBLE (0) before that.
        long previewReadyFlags = dirtyFlags & 0x42L;
        int selectionIndicatorVisibility;
        if (previewReadyFlags != 0L) {
            if (previewReadyFlags != 0L) {
                dirtyFlags |= previewReady ? 262144L : 131072L;
            }
            if (previewReady) {
                selectionIndicatorVisibility = 4;
            } else {
                selectionIndicatorVisibility = 0;
            }
        } else {
            selectionIndicatorVisibility = 0;
        }
        long scanningFlags = dirtyFlags & 0x44L;
        Drawable galleryIcon;
        if (scanningFlags != 0L) {
            if (scanningFlags != 0L) {
                dirtyFlags |= scanning ? 4096L : 2048L;
            }
            Context context;
            int iconId;
            if (scanning) {
                context = galleryButton.getContext();
                iconId = 2131230892;
            } else {
                context = galleryButton.getContext();
                iconId = 2131230891;
            }
            // Both branches take the gallery button's context and differ only in the drawable id.
            // Which id is passed to c_2.u depends only on scanning.
            galleryIcon = com.bumptech.glide.c_2.u(context, iconId);
        } else {
            galleryIcon = null;
        }
        // Turning the torch on sets the container to GONE (8), and turning it off sets it back to
        // VISIBLE (0).
        long torchOnFlags = dirtyFlags & 0x48L;
        int containerVisibility;
        if (torchOnFlags != 0L) {
            if (torchOnFlags != 0L) {
                dirtyFlags |= torchOn ? 256L : 128L;
            }
            if (torchOn) {
                containerVisibility = 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        long overlayVisibleFlags = dirtyFlags & 0x50L;
        boolean flashButtonEnabled;
        float cardViewAlpha;
        // While the overlay is shown, the flash button is neither clickable nor focusable and the
        // card drops to alpha 0.5; otherwise the button responds and the card is at 1.0. The 0.0
        // and false defaults below are never applied, because the block that uses these values
        // checks the same 0x50 mask.
        if (overlayVisibleFlags != 0L) {
            if (overlayVisibleFlags != 0L) {
                dirtyFlags |= overlayVisible ? 16384L : 8192L;
            }
            flashButtonEnabled = !overlayVisible;
            cardViewAlpha = overlayVisible ? 0.5F : 1.0F;
        } else {
            cardViewAlpha = 0.0F;
            flashButtonEnabled = false;
        }
        long galleryVisibleFlags = dirtyFlags & 0x60L;
        int previewOverlayVisibility;
        Drawable captureIcon;
        if (galleryVisibleFlags != 0L) {
            if (galleryVisibleFlags != 0L) {
                dirtyFlags |= galleryVisible ? 66560L : 33280L;
            }
            // With the gallery visible, one capture icon is picked and previewOverlay2 is VISIBLE
            // (0). With it hidden, the other icon is picked and the overlay is GONE (8).
            captureIcon = galleryVisible ? com.bumptech.glide.c_2.u(captureButton.getContext(), 2131230902)
                    : com.bumptech.glide.c_2.u(captureButton.getContext(), 2131230901);
            previewOverlayVisibility = galleryVisible ? 0 : 8;
        } else {
            captureIcon = null;
            previewOverlayVisibility = 0;
        }
        // Worked example: after setTorchOn(true) the flags are 0x8, and only mask 0x48 overlaps
        // that bit. H therefore sets the container to GONE and leaves every other view as it was.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.flashButton.setClickable(flashButtonEnabled);
            this.flashButton.setFocusable(flashButtonEnabled);
            if (androidx.databinding.e_2.h >= 11) {
                this.cardView.setAlpha(cardViewAlpha);
            }
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            this.galleryButton.setIcon(galleryIcon);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.captureButton.setIcon(captureIcon);
            this.previewOverlay2.setVisibility(previewOverlayVisibility);
        }
        // The scan result goes to c_2.O for the top and end reticles and to c_2.N for the bottom
        // and start ones. A null result is passed through as it is.
        if ((dirtyFlags & 0x41L) != 0L) {
            com.bumptech.glide.c_2.O(this.reticleTop, scanResult);
            com.bumptech.glide.c_2.N(this.reticleBottom, scanResult);
            com.bumptech.glide.c_2.N(this.reticleStart, scanResult);
            com.bumptech.glide.c_2.O(this.reticleEnd, scanResult);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            this.selectionIndicator.setVisibility(selectionIndicatorVisibility);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        P();
    }

    @Override
    public final boolean S(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id forwards to its setter, and an unknown id returns false. The boolean
        // setters receive the Boolean by unboxing, so a null value throws NullPointerException.
        if (21 == variableId) {
            setScanResult((CropRatio) variable);
        }
        else if (16 == variableId) {
            setScanning((Boolean) variable);
        }
        else if (37 == variableId) {
            setOverlayVisible((Boolean) variable);
        }
        else if (31 == variableId) {
            setGalleryVisible((Boolean) variable);
        }
        else if (13 == variableId) {
            setTorchOn((Boolean) variable);
        }
        else if (44 == variableId) {
            setPreviewReady((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setScanResult(CropRatio ScanResult) {
        // Bit 0x1 makes the next H pass hand the new result to all four reticle views.
        this.mScanResult = ScanResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }

    @Override
    public final void setPreviewReady(boolean PreviewReady) {
        // Bit 0x2 makes the next pass recompute only the selection indicator's visibility, unless
        // other bits are also pending.
        this.mIsPreviewReady = PreviewReady;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        w();
        P();
    }

    @Override
    public final void setScanning(boolean Scanning) {
        // Bit 0x4 makes the next pass reload the gallery button icon for the new scanning state.
        this.mIsScanning = Scanning;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        w();
        P();
    }

    @Override
    public final void setTorchOn(boolean TorchOn) {
        // Bit 0x8 limits the next pass's work to the container's visibility.
        this.mIsTorchOn = TorchOn;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        w();
        P();
    }

    @Override
    public final void setOverlayVisible(boolean OverlayVisible) {
        // Bit 0x10 refreshes the flash button's clickable and focusable state together with the
        // card's alpha.
        this.mIsOverlayVisible = OverlayVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        w();
        P();
    }

    @Override
    public final void setGalleryVisible(boolean GalleryVisible) {
        // Bit 0x20 refreshes the capture icon and previewOverlay2's visibility together.
        this.mIsGalleryVisible = GalleryVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        w();
        P();
    }
}
