// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (obfuscated name and members):
// the obfuscated callbacks are the real ones under other names.
package j1;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 extends RecyclerView.Adapter<m0> {

    /** the adapter's observers, notified of ranges */
    public final Observable a = new Observable(this);

    /** hasStableIds */
    public boolean getB() {
        return hasStableIds();
    }

    /** setHasStableIds */
    public void w(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    /** bindViewHolder */
    public void a(m0 holder, int position) {
        bindViewHolder(holder, position);
    }

    /** getItemCount */
    public abstract int c();

    /** getItemId */
    public long d(int position) {
        return RecyclerView.NO_ID;
    }

    /** getItemViewType */
    public int e(int position) {
        return 0;
    }

    /** findRelativeAdapterPositionIn */
    public int b(M_2 adapter, m0 viewHolder, int localPosition) {
        return adapter == this ? localPosition : RecyclerView.NO_POSITION;
    }

    /** onAttachedToRecyclerView */
    public void n(RecyclerView recyclerView) {
    }

    /** onBindViewHolder */
    public abstract void o(m0 holder, int position);

    /** onCreateViewHolder */
    public abstract m0 q(RecyclerView parent, int viewType);

    /** onDetachedFromRecyclerView */
    public void r(RecyclerView recyclerView) {
    }

    /** onFailedToRecycleView */
    public boolean s(m0 holder) {
        return false;
    }

    /** onViewAttachedToWindow */
    public void t(m0 holder) {
    }

    /** onViewDetachedFromWindow */
    public void u(m0 holder) {
    }

    /** onViewRecycled */
    public void v(m0 holder) {
    }

    /** notifyItemChanged */
    public final void g(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemRangeChanged */
    public final void j(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /** notifyItemRangeInserted */
    public final void k(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /** notifyItemRangeRemoved */
    public final void l(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public int getItemCount() {
        return c();
    }

    @Override
    public long getItemId(int position) {
        return d(position);
    }

    @Override
    public int getItemViewType(int position) {
        return e(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        n(recyclerView);
    }

    @Override
    public void onBindViewHolder(m0 holder, int position) {
        o(holder, position);
    }

    /**
     * Unlike RecyclerView.Adapter, which takes any ViewGroup as parent, this stub casts the parent
     * to RecyclerView, so any other ViewGroup throws ClassCastException.
     */
    @Override
    public m0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return q((RecyclerView) parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        r(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(m0 holder) {
        return s(holder);
    }

    @Override
    public void onViewAttachedToWindow(m0 holder) {
        t(holder);
    }

    @Override
    public void onViewDetachedFromWindow(m0 holder) {
        u(holder);
    }

    @Override
    public void onViewRecycled(m0 holder) {
        v(holder);
    }

    public static final class Observable {
        private final M_2 adapter;

        Observable(M_2 adapter) {
            this.adapter = adapter;
        }

        /** notifyItemRangeChanged with a payload */
        public void d(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
