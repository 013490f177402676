/*
 * Abstract binding holding the views of a search screen: a panel, a results frame, a results list,
 * a SearchView and a toolbar. It also holds a searching flag that the implementing binding reads
 * when it sets view visibility. Subclasses pass the views into the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SearchResultsBindingBase extends androidx.databinding.e_2 {
    public static final int DEFAULT_VALUE;

    /**
     * A plain field with no setter; SearchResultsBindingImpl writes it from S for variable id 41
     * and reads it in H.
     */
    public boolean searching;

    public final LinearLayout searchPanel;

    public final FrameLayout resultsFrame;

    public final RecyclerView resultsList;

    public final SearchView searchView;

    public final MaterialToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * searchResultsView is stored as resultsFrame and topAppBar as toolbar.
     */
    public SearchResultsBindingBase(View _root
        , LinearLayout searchPanel
        , FrameLayout searchResultsView
        , RecyclerView resultsList
        , SearchView searchView
        , MaterialToolbar topAppBar
        ) {
        super(0, _root, null);
        this.searchPanel = searchPanel;
        this.resultsFrame = searchResultsView;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.toolbar = topAppBar;
    }
}
