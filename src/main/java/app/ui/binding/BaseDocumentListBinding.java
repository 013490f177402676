package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Tag;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Shared views for a document list screen. Subclasses implement U for the Tag and T for the
 * loading flag; this base class never writes state or loading.
 */
public abstract class BaseDocumentListBinding extends e_2 {
	public final FrameLayout header;
	public final LinearLayout actionBar;
	public final FrameLayout emptyContainer;
	public final RecyclerView recyclerView;
	public final ExtendedFloatingActionButton fab;
	public final MaterialToolbar toolbar;
	public Tag state;
	public boolean loading;

	public BaseDocumentListBinding(View root, FrameLayout header, LinearLayout actionBar,
			FrameLayout emptyContainer, RecyclerView recyclerView, ExtendedFloatingActionButton fab,
			MaterialToolbar toolbar) {
		super(0, root, null);
		this.header = header;
		this.actionBar = actionBar;
		this.emptyContainer = emptyContainer;
		this.recyclerView = recyclerView;
		this.fab = fab;
		this.toolbar = toolbar;
	}
	public abstract void U(Tag state);
	public abstract void T(boolean loading);
}
