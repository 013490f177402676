/*
 * Binds a share-preview card: two document thumbnails, a "+N more" counter, and share, open and
 * remove actions. The four setters store item, thumbnail, more_count or presenter and set bit 1,
 * 2, 4 or 8. H clears the bits and refreshes only the matching views; bit 16, set by M at the end
 * of construction, also attaches the three click listeners. Each ClickListener carries an id that
 * comes back through onClick, which reads the presenter at click time and treats it as a
 * SharePresenter to reach its summary fragment.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import animation.Presenter;
import app.folder.tasks.FolderTask;
import folder.FolderViewModel;
import app.model.AeroDocument;
import app.parcel.FileUtils;
import app.share.FragmentShareIntentCoroutine;
import app.share.SharePresenter;
import app.share.SummaryFragment;
import app.ui.adapters.BindingAdapters;
import app.ui.listeners.ClickListener;
import app.ui.listeners.OnItemClickListener;
import tech.cybevel.ixdavan.ui.share.BulkShareActivity;

public class SharePreviewBinding extends androidx.databinding.e_2 implements OnItemClickListener {
    public static final int VIEW_ID_INDEX;
    public AeroDocument item;
    public AeroDocument thumbnail;
    public int more_count;
    public Presenter presenter;
    public final TextView thumbnail3;
    public final MaterialCardView preview;
    public final MaterialCardView second;
    /**
     * Bit meanings: 1 item, 2 thumbnail, 4 more_count, 8 presenter, 16 full refresh. No mask
     * tested in H includes 8, so a new presenter takes effect only through onClick.
     */
    public long mDirtyFlags;
    public final ImageView mboundView1;
    public final ImageView thumbnail1;
    public final MaterialButton shareButton;
    public final ImageView thumbnail2;

    public final ClickListener onRemoveListener;
    public final ClickListener onOpenListener;
    public final ClickListener onShareListener;

    static {
        VIEW_ID_INDEX = 0;
    }

    public SharePreviewBinding(final View root) {
        this(root, androidx.databinding.e_2.O(root, 8, null));
    }

    /**
     * Slots of the Object array: 0 root ConstraintLayout, 1 second, 2 mboundView1, 3 preview, 4
     * thumbnail1, 5 thumbnail3, 6 shareButton, 7 thumbnail2.
     */
    private SharePreviewBinding(View root, Object[] n) {
        super(0, root, null);
        final TextView mboundView5 = (TextView) n[5];
        final MaterialCardView preview1 = (MaterialCardView) n[3];
        final MaterialCardView preview2 = (MaterialCardView) n[1];

        this.thumbnail3 = mboundView5;
        this.preview = preview1;
        this.second = preview2;
        this.mDirtyFlags = -1L;
        this.thumbnail3.setTag(null);
        ((ConstraintLayout) n[0]).setTag(null);

        this.mboundView1 = (ImageView) n[2];
        this.mboundView1.setTag(null);

        this.thumbnail1 = (ImageView) n[4];
        this.thumbnail1.setTag(null);

        this.shareButton = (MaterialButton) n[6];
        this.shareButton.setTag(null);

        this.thumbnail2 = (ImageView) n[7];
        this.thumbnail2.setTag(null);

        this.preview.setTag(null);
        this.second.setTag(null);

        R(root);

        // The first argument is the id that onClick receives: 3 for remove, 1 for open, 2 for
        // share. The listeners are assigned before M, whose bit 16 makes H attach them.
        this.onRemoveListener = new ClickListener(3, 0, this);
        this.onOpenListener = new ClickListener(1, 0, this);
        this.onShareListener = new ClickListener(2, 0, this);

        M();
    }

    /**
     * Dispatches clicks from the bound listeners.
     *
     * @param v the clicked view
     * @param which the listener id: 1 opens bulk share, 2 starts sharing,
     * 3 launches the folder task
     */
    @Override
    public void onClick(View v, int which) {
        // Each case does nothing while presenter is null, so clicks before setPresenter are
        // ignored.
        switch (which) {
            case 1: {
                if (this.presenter != null) {
                    SharePresenter presenter = (SharePresenter) this.presenter;
                    final Fragment fragment = presenter.summary;
                    // requireContext throws if the summary fragment is not attached. The intent is
                    // then started from the fragment itself.
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, BulkShareActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            }
            case 2: {
                if (this.presenter != null) {
                    SummaryFragment summary = ((SharePresenter)this.presenter).summary;
                    // Wraps the summary fragment in a FragmentShareIntentCoroutine with a null
                    // second argument and hands it to o6.C_2.y.
                    o6.C_2.y(new FragmentShareIntentCoroutine(summary, null));
                }
                break;
            }
            case (3): {
                if (this.presenter != null) {
                    // Casts the summary fragment's view model to FolderViewModel. It then passes a
                    // FolderTask for that view model, together with T_2.h of the view model, to
                    // o6.C_2.t.
                    FolderViewModel viewModel = (FolderViewModel)  ((SharePresenter)this.presenter).summary.getViewModel();
                    o6.C_2.t(androidx.lifecycle.T_2.h(viewModel), null, 0, new FolderTask(viewModel, null), 3);
                }
            }
        }
    }

    @Override
    public final void H() {
        // Same take-and-clear step as the other bindings. The locals below hold defaults that are
        // applied only under their matching masks.
        long flag = 0;
        String concat = null;

        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AeroDocument item = this.item;
        AeroDocument thumbnail = this.thumbnail;
        int actionByType = 0;
        int moreCount = this.more_count;

        // Mask 18 means thumbnail or full refresh. A null thumbnail gives 8, which hides the
        // second card; otherwise the value is 0.
        final long n3 = flag & 18L;
        int n2 = 0;

        if (n3 != 0L) {
            final boolean gateway = thumbnail != null;

            if (n3 != 0L) {
                flag |= (gateway ? 64L : 32L);
            }

            n2 = (gateway ? 0 : 8);
        }
        // Mask 20 means more_count or full refresh. For example, more_count 0 gives 8 and hides
        // thumbnail3, while 4 gives 0 and shows text built from "+", the count and " more".
        if ((flag & 20L) != 0L) {
            final String concat2 = com.google.android.gms.internal.mlkit_vision_common.a_2.k(moreCount, "+");
            final boolean b2 = moreCount > 0;

            if ((flag & 20L) != 0L) {
                flag |= (b2 ? 256L : 128L);
            }

            actionByType = b2 ? 0 : 8;
            concat = FileUtils.concat(concat2, " more");
        }
        if ((flag & 20L) != 0L) {
            BindingAdapters.setText(this.thumbnail3, concat);
            this.thumbnail3.setVisibility(actionByType);
        }
        // mboundView1 and the second card both follow the thumbnail, so a null thumbnail is still
        // passed to c_2.e before the card is hidden.
        if ((flag & 18L) != 0L) {
            com.bumptech.glide.c_2.e(this.mboundView1, thumbnail);
            this.second.setVisibility(n2);
        }
        // thumbnail1 follows item alone and is refreshed on bit 1 or bit 16.
        if ((17L & flag) != 0L) {
            com.bumptech.glide.c_2.e(this.thumbnail1, item);
        }
        // Listeners are attached only on the full refresh that M triggers; later setters never
        // reattach them.
        if ((flag & 16L) != 0L) {
            this.shareButton.setOnClickListener(this.onShareListener);
            this.thumbnail2.setOnClickListener(this.onRemoveListener);
            this.preview.setOnClickListener(this.onOpenListener);
        }
    }
    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        P();
    }
    /**
     * Variable ids: 57 item, 62 thumbnail, 49 more count, 11 presenter. Any other id returns
     * false.
     */
    @Override
    public final boolean S(final int n, final Object o) {
        final boolean b = true;
        if (57 == n) {
            this.setItem((AeroDocument)o);
        }
        else if (62 == n) {
            this.setThumbnail((AeroDocument)o);
        }
        else if (49 == n) {
            this.setMoreCount((Integer)o);
        }
        else {
            if (11 != n) {
                return false;
            }

            this.setPresenter((Presenter)o);
        }
        return b;
    }
    public final void setPresenter(final Presenter presenter) {
        // Sets its dirty bit like the other setters, even though H never reads presenter.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        w();
        P();
    }
    public final void setMoreCount(final int moreCount) {
        this.more_count = moreCount;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        w();
        P();
    }
    public final void setItem(final AeroDocument item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        w();
        P();
    }
    public final void setThumbnail(final AeroDocument thumbnail) {
        this.thumbnail = thumbnail;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        w();
        P();
    }
}
