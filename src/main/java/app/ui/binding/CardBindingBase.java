package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.e_2;

/** Base of a card binding whose card shows an image. */
public abstract class CardBindingBase extends e_2 {
    public final View root;
    public final ImageView imageView;

    public CardBindingBase(View root, ImageView imageView) {
        super(0, root, null);
        this.root = root;
        this.imageView = imageView;
    }
}
