package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for an action button over a list. The enabled flag is applied by the subclass setter, not
 * read here.
 */
public abstract class ActionListBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public boolean enabled;
    public final MaterialButton actionButton;
    public final RecyclerView itemList;

    static {
        LAYOUT_ID = 0;
    }

    public ActionListBinding(View view, MaterialButton actionButton, RecyclerView itemList) {
        super(0, view, null);
        this.actionButton = actionButton;
        this.itemList = itemList;
    }

    public abstract void setEnabled(boolean enabled);
}
