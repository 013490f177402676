/*
 * Base for bindings that hold a RecyclerView, a SwipeRefreshLayout and a MaterialToolbar. Its
 * inflate methods build them from the activity_support layout and cast the result of L to this
 * type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class RecyclerRefreshBinding extends e_2 {
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout refreshLayout;
	public final MaterialToolbar toolbar;

	public RecyclerRefreshBinding(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
			MaterialToolbar toolbar) {
		super(0, root, null);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
	}

    public static RecyclerRefreshBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, as the three-argument form does when
        // given null and false.
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding built for activity_support is not a
        // RecyclerRefreshBinding.
        return (RecyclerRefreshBinding) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_support, parent, attachToParent, null);
    }
}
