/*
 * Shows one FileWithPosition in a SubsamplingScaleImageView, driven by a flag word. setImageSource
 * stores the value, raises bit 0x1 and calls w and P. M replaces the flags with exactly 2 to
 * request a full rebind, and the constructor ends by calling M. H snapshots and clears the flags,
 * and if either bit is set it passes the image view and the current source to c_2.d. A null source
 * is passed on as null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.model.FileWithPosition;

public final class ImageViewerBindingImpl extends androidx.databinding.e_2 {
    public static final int DEFAULT_VALUE;

    // bindings
    public FileWithPosition mImageSource;

    // views
    public final SubsamplingScaleImageView imageView;

    /**
     * Bit 0x1 marks a new image source and bit 0x2 a full rebind; every read and write of this
     * word happens inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageViewerBindingImpl(View root) {
        this(root, androidx.databinding.e_2.O(root, 2, null));
    }

    private ImageViewerBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        this.imageView = (SubsamplingScaleImageView) bindings[1];
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        R(root);
        M();
    }

    @Override
    public final void H() {
        long dirtyFlags;
        // The flags are read and zeroed under one lock. A setter that runs while H is still
        // applying values therefore raises its bit again for the next pass, and that change is not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FileWithPosition imageSource = mImageSource;
        // Mask 0x3 covers both bits, so a pass started by M alone (flags 2) still applies the
        // image even if no source was ever set.
        if ((dirtyFlags & 0x3L) != 0L) {
            com.bumptech.glide.c_2.d(this.imageView, imageSource);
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
            mDirtyFlags = 2L;
        }
        P();
    }

    @Override
    public final boolean S(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 52 is accepted, and any other id returns false with nothing changed. A
        // value of the wrong type fails the cast with ClassCastException before any flag is
        // raised.
        if (52 == variableId) {
            setImageSource((FileWithPosition) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setImageSource(FileWithPosition ImageSource) {
        this.mImageSource = ImageSource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
}
