/*
 * Abstract holder for the document screen's views and its two bound inputs, editing and
 * fileStatus, whose setters DocumentListBinding implements. The static inflate overloads build the
 * binding from the activity_secret_list layout through the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AeroTask;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeBinding extends androidx.databinding.e_2 {

    public static final int NO_ID = 0;

    public final FrameLayout fabContainer;

    public final FloatingActionButton fab;

    public final LinearLayout leftPanel;

    public final RecyclerView documentList;

    public final LinearLayout rightPanel;

    public final MaterialToolbar toolbar;

    /**
     * Read by DocumentListBinding.H() to choose which of leftPanel and documentList is visible.
     */
    public boolean editing;

    /**
     * A null value hides rightPanel in DocumentListBinding.H(); a non-null task shows it with the
     * task's status.
     */
    public AeroTask fileStatus;

    public HomeBinding(View view, FrameLayout frameLayout, FloatingActionButton floatingActionButton, LinearLayout linearLayout, RecyclerView recyclerView, LinearLayout linearLayout2, MaterialToolbar materialToolbar) {
        super(0, view, null);
        this.fabContainer = frameLayout;
        this.fab = floatingActionButton;
        this.leftPanel = linearLayout;
        this.documentList = recyclerView;
        this.rightPanel = linearLayout2;
        this.toolbar = materialToolbar;
    }

    public abstract void setEditing(boolean editing);

    public abstract void setFileStatus(AeroTask fileStatus);

    /**
     * Shorthand with no parent and attachToParent false.
     */
    public static HomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout yields a binding of another type.
        return (HomeBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_secret_list, parent, attachToParent, null);
    }
}
