package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.ProfileHeaderBindingImpl;

/** The binding the mapper makes for this layout: ProfileHeaderBindingImpl, under the layout's own name. */
public final class ViewDrawerHeaderBinding extends ProfileHeaderBindingImpl {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public ViewDrawerHeaderBinding(View view, android.widget.TextView firstTextView, android.widget.TextView secondTextView, android.widget.LinearLayout linearLayout, de.hdodenhof.circleimageview.CircleImageView circleImageView) {
        super(view, firstTextView, secondTextView, linearLayout, circleImageView);
    }
}
