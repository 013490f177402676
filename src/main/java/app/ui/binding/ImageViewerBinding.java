/*
 * Binds a CapturedImage to a scale image view. setImageSource, or setVariable with index 52,
 * stores the image and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings passes the
 * current image and the view to c_2.g whenever either bit is pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.model.CapturedImage;

public final class ImageViewerBinding extends androidx.databinding.e_2 {

    public static final int DEFAULT_ID = 0;
    public long dirtyMark = -1L;
    public final SubsamplingScaleImageView imageView;
    public CapturedImage imageSource;
    public ImageViewerBinding(View view) {
        // The array is read by the private constructor as index 0 the root ConstraintLayout and
        // index 1 the SubsamplingScaleImageView.
        this(view, androidx.databinding.e_2.O(view, 2, null));
    }

    private ImageViewerBinding(View view, Object[] stores) {
        super(0, view, null);
        SubsamplingScaleImageView scaleView = (SubsamplingScaleImageView) stores[1];
        this.imageView = scaleView;
        this.imageView.setTag(null);
        ConstraintLayout base = (ConstraintLayout) stores[0];
        base.setTag(null);
        R(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.dirtyMark;
            this.dirtyMark = 0L;
        }
        CapturedImage sourceProgress = this.imageSource;
        // Mask 3 covers both setter bit 1 and invalidateAll bit 2, so the first pass after
        // construction also hands over the image, even while it is still null.
        if ((bits & 3L) != 0L) {
            com.bumptech.glide.c_2.g(this.imageView, sourceProgress);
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
            this.dirtyMark = 2L;
        }
        P();
    }

    @Override
    public final boolean setVariable(int index2, Object tl) {
        if (52 == index2) {
            setImageSource((CapturedImage) tl);
            return true;
        }
        return false;
    }

    public final void setImageSource(CapturedImage instance) {
        imageSource = instance;
        {
            synchronized (this) {
                dirtyMark |= 1L;
            }
            w();
            P();
        }
    }
}
