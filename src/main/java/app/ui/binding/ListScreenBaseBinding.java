/*
 * Abstract base for a list screen. It keeps the empty-state layout, the RecyclerView, the
 * SwipeRefreshLayout, the toolbar and the mIsEmpty flag. Subclasses implement setEmpty and turn
 * mIsEmpty into the visibility of the list and the empty view when they bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ListScreenBaseBinding extends e_2 {

    
    public final LinearLayout emptyView;
    
    public final RecyclerView recyclerView;
    
    public final SwipeRefreshLayout swipeRefresh;
    
    public final MaterialToolbar toolbar;
    
    /**
     * Defaults to false until setEmpty stores a value.
     */
    public boolean mIsEmpty;
    
    public ListScreenBaseBinding(View _root, LinearLayout emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        super(0, _root, null);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setEmpty(boolean IsEmpty);
    
    public static final int sDefaultFlag = 0;
    
}
