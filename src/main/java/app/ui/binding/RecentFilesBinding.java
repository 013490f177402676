/*
 * Binds a screen with a list, a pull-to-refresh layout and a toolbar that take no variables. S
 * accepts every id and returns true without storing anything, and H only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import tech.cybevel.ixdavan.R;

public final class RecentFilesBinding extends RecyclerRefreshBinding {
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags;

	public RecentFilesBinding(View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
			MaterialToolbar toolbar) {
		super(root, recyclerView, refreshLayout, toolbar);
	}
	@Override
	public final boolean K() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	@Override
	public final void M() {
		synchronized (this) {
			// Bit 1 makes K report pending work until H resets the flag to 0.
			dirtyFlags = 1;
		}
		P();
	}
	@Override
	public final boolean S(int variableId, Object value) {
		// The value is discarded for every id, yet true tells the caller the variable was handled.
		return true;
	}
	@Override
	public final void H() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
	static {
		// Maps four view ids to slots 1 through 4.
		VIEW_IDS.put(2131296377, 1);
		VIEW_IDS.put(R.id.recent_toolbar, 2);
		VIEW_IDS.put(R.id.mail, 3);
		VIEW_IDS.put(R.id.imageView6, 4);
	}
}
