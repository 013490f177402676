/*
 * Gives typed access to the views of a screen with a floating action button, a bottom bar, a page
 * list, an action button, a top toolbar and a pager. No variables are bound, so the class only
 * stores views. The one-argument inflate uses no parent and no attach. The three-argument form
 * passes the layout resource to L and casts the result to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainBarBinding extends androidx.databinding.e_2 {
    public final FloatingActionButton fab;

    public final BottomAppBar bottomBar;

    public final RecyclerView pageList;

    public final MaterialButton actionButton;

    public final MaterialToolbar topBar;

    public final ViewPager2 pager;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Each of the six views is stored exactly as passed; a subclass must supply them in this
     * parameter order, since several share a type.
     */
    public MainBarBinding(
            final View _boundObj,
            final FloatingActionButton fab,
            final BottomAppBar bottomBar,
            final RecyclerView pageList,
            final MaterialButton actionButton,
            final MaterialToolbar topBar,
            final ViewPager2 pager
    ) {
        super(0, _boundObj, null);
        this.fab = fab;
        this.bottomBar = bottomBar;
        this.pageList = pageList;
        this.actionButton = actionButton;
        this.topBar = topBar;
        this.pager = pager;
    }

    public static MainBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (MainBarBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_editing, parent, attachToParent, null);
    }
}
