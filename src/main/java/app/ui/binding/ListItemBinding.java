/*
 * Abstract holder for a list row's two text views, icon and container, together with four bound
 * values that subclasses set through the matching abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Secret;

import secret.list.Folder2;

public abstract class ListItemBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final LinearLayout rowContainer;

    /**
     * Plain fields with no change tracking here; marking the binding dirty is up to the setter
     * implementations.
     */
    public int count;

    public Secret account;

    public Folder2 folder;

    public boolean selected;

    public ListItemBinding(View view, TextView textView, TextView textView2, ImageView imageView, LinearLayout linearLayout) {
        super(0, view, null);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.rowContainer = linearLayout;
    }

    public abstract void setAccount(Secret secret);

    public abstract void setCount(int count);

    public abstract void setFolder(Folder2 folder);

    public abstract void setSelected(boolean selected);
}
