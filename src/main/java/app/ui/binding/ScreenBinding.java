/*
 * Abstract binding for a screen with a content frame, floating button, details panel, list, status
 * row and toolbar, plus the showDetails flag and the AeroTask status model whose setters
 * subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.AeroTask;

public abstract class ScreenBinding extends androidx.databinding.e_2 {

    public static final int LAYOUT_ID;
    public boolean showDetails;
    public AeroTask statusModel;
    public final FrameLayout contentFrame;
    public final FloatingActionButton fab;
    public final LinearLayout details;
    public final RecyclerView list;
    public final LinearLayout status;
    public final MaterialToolbar toolbar;

    static {
        LAYOUT_ID = 0;
    }

    /**
     * Stores the six views in the order given; ItemListScreenBinding passes slots 8, 7, 4, 3, 1
     * and 6 of its bound array here.
     */
    public ScreenBinding(View view, FrameLayout contentFrame, FloatingActionButton fab, LinearLayout details, RecyclerView list, LinearLayout status, MaterialToolbar toolbar) {
        super(0, view, null);
        this.contentFrame = contentFrame;
        this.fab = fab;
        this.details = details;
        this.list = list;
        this.status = status;
        this.toolbar = toolbar;
    }

    public abstract void setStatusModel(AeroTask statusModel);

    public abstract void setShowDetails(boolean showDetails);
}
