package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AeroTag;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Shared views for a document list screen. Subclasses implement setFolder for the Tag and
 * setLoading for the loading flag; this base class never writes folder or loading.
 */
public abstract class BaseDocumentListBinding extends e_2 {
	public final FrameLayout header;
	public final LinearLayout loadingLayout;
	public final FrameLayout emptyContainer;
	public final RecyclerView documentList;
	public final ExtendedFloatingActionButton fab;
	public final MaterialToolbar toolbar;
	public AeroTag folder;
	public boolean loading;

	public BaseDocumentListBinding(View root, FrameLayout header, LinearLayout loadingLayout,
			FrameLayout emptyContainer, RecyclerView documentList, ExtendedFloatingActionButton fab,
			MaterialToolbar toolbar) {
		super(0, root, null);
		this.header = header;
		this.loadingLayout = loadingLayout;
		this.emptyContainer = emptyContainer;
		this.documentList = documentList;
		this.fab = fab;
		this.toolbar = toolbar;
	}
	public abstract void setFolder(AeroTag folder);
	public abstract void setLoading(boolean loading);

	/** The header bar, where the tag documents screen's banner goes. */
	public final FrameLayout getAdViewContainer() { return header; }

	public final RecyclerView getRecyclerView() { return documentList; }

	public static BaseDocumentListBinding inflate(android.view.LayoutInflater inflater) {
		return (BaseDocumentListBinding) e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_tag_documents, null, false, null);
	}
}
