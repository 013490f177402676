package bindings;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.binding.UserProfileCardBinding;

/** The binding the mapper makes for this layout: UserProfileCardBinding, under the layout's own name. */
public final class ListItemSharedUserBinding extends UserProfileCardBinding {
    /** None of this layout's views is found by id: each carries its binding tag. */
    public static final SparseIntArray viewsWithIds = null;

    public ListItemSharedUserBinding(View view, android.widget.TextView firstTextView, android.widget.TextView secondTextView, android.widget.TextView thirdTextView, com.google.android.material.button.MaterialButton button, de.hdodenhof.circleimageview.CircleImageView circleImageView) {
        super(view, firstTextView, secondTextView, thirdTextView, button, circleImageView);
    }
}
