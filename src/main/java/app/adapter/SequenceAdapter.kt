/*
 * Drives either one simple list or a combination of other adapters, chosen by the constructor and
 * kept in viewType. Modes 0 to 3 show CapturedImage, FileWithPosition, AuditEvent or FaqItem rows
 * from the list in state. Mode 4 keeps a D5.o0_2 controller in state and forwards each call to the
 * sub-adapter that owns the position or holder, translating positions and view types between
 * combined and sub-adapter values. A holder bound in mode 4 is recorded in an identity map that b,
 * s and v read, and that s and v clear. Simple lists are replaced through submitList.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.model.CapturedImage
import app.model.FileWithPosition
import app.model.storage.AuditEvent
import app.model.storage.FaqItem
import app.ui.binding.DocumentRowBinding
import app.ui.binding.FaqItemBinding
import app.ui.binding.ImageViewerBinding
import app.ui.binding.ImageViewerBindingImpl
import java.lang.ref.WeakReference
import java.util.IdentityHashMap

class SequenceAdapter : j1.M_2 {
    val viewType: Int
    /**
     * A List in modes 0 to 3 and the controller in mode 4. After the Int constructor it stays null
     * until submitList runs, and c() fails its cast before then.
     */
    var state: Any? = null


    /**
     * Each adapter is wrapped at most once and appended, in array order, to the end of the
     * controller's wrapper list, since size is always the list's current size.
     */
    constructor(adapters: Array<j1.M_2>) : super() {
        viewType = 4
        val list = adapters.asList()
        state = D5.o0_2(this)
        for (adapter in list) {
            val controller = state as D5.o0_2
            val wrappers = controller.g as ArrayList<j1.H_2>
            val size = wrappers.size
            if (size < 0 || size > wrappers.size) {
                throw IndexOutOfBoundsException(
                    "Index must be between 0 and " + wrappers.size + ". Given:" + size
                )
            }
            if (controller.b != 1) {
                O3.b_2.i(
                    "All sub adapters must have stable ids when stable id mode is ISOLATED_STABLE_IDS or SHARED_STABLE_IDS",
                    adapter.b
                )
            } else if (adapter.b) {
                Log.w(
                    "ConcatAdapter",
                    "Stable ids in the adapter will be ignored as the ConcatAdapter is configured not to have stable ids"
                )
            }
            // an adapter that is already wrapped is not added again
            if (wrappers.any { it.c === adapter }) {
                // The check uses ===, so an equal but distinct adapter instance is still added; a
                // skipped adapter is neither attached nor counted again.
                continue
            }
            val stableIdLookup = (controller.i as d2.a_2).z()
            val viewTypeStorage = controller.d as C2.a_2
            // The wrapper gets the controller's shared view-type storage and a stable-id lookup,
            // which e, d and q later use to translate values.
            val wrapper = j1.H_2(adapter, controller, viewTypeStorage, stableIdLookup)
            wrappers.add(size, wrapper)
            (controller.e as ArrayList<WeakReference<RecyclerView>>).forEach { reference ->
                val recyclerView = reference.get()
                // Only RecyclerViews still reachable through their weak references are passed to
                // the new adapter's n.
                if (recyclerView != null) {
                    adapter.n(recyclerView)
                }
            }
            // wrapper.e is the wrapper's item count, the same value c() sums. An empty adapter
            // triggers no call; a non-empty one passes its start offset from controller.c,
            // together with that count, to k.
            if (wrapper.e > 0) {
                (controller.c as SequenceAdapter).k(controller.c(wrapper), wrapper.e)
            }
            controller.b()
        }
        w((state as D5.o0_2).b != 1)
    }


    /**
     * Leaves state null; the caller must supply the list with submitList before the count is read.
     */
    constructor(viewType: Int) : super() {
        this.viewType = viewType
    }

    constructor() : super() {
        this.viewType = 1
        this.state = ArrayList<FileWithPosition>()
    }


    /**
     * In mode 4, converts a position in the combined list into an index inside the owning
     * sub-adapter and asks that adapter. With wrappers of 3 and 4 items, position 5 falls in the
     * second wrapper at offset 3, giving index 2. A holder missing from the identity map gives
     * NO_POSITION, and an index outside the sub-adapter's count throws.
     */
    override fun b(
        adapter: j1.M_2,
        viewHolder: j1.m0,
        localPosition: Int
    ): Int = when (viewType) {

        4 -> {
            val state = state as D5.o0_2
            val wrapper = (state.f as IdentityHashMap<j1.m0, j1.H_2>)[viewHolder]
            if (wrapper == null) {
                RecyclerView.NO_POSITION
            } else {
                val index = localPosition - state.c(wrapper)
                val localItemCount = wrapper.c.c()
                if (index < 0 || index >= localItemCount) {
                    throw java.lang.IllegalStateException(
                        "Detected inconsistent adapter updates. The local position of the"
                                + " view holder maps to " + index + " which is out of bounds for"
                                + " the adapter with size " + localItemCount + "."
                                + "Make sure to immediately call notify methods in your adapter when you"
                                + " change the backing dataviewHolder:" + viewHolder
                                + "adapter:" + adapter
                    )
                }
                wrapper.c.b(adapter, viewHolder, index)
            }
        }

        else -> super.b(adapter, viewHolder, localPosition)
    }

    /**
     * Mode 4 sums every wrapper's e, so wrappers of 3, 0 and 4 items give 7; the other modes count
     * their own list.
     */
    override fun c(): Int = when (viewType) {
        0 -> (state as List<CapturedImage>).size
        1 -> (state as List<FileWithPosition>).size
        2 -> (state as List<AuditEvent>).size
        3 -> (state as List<FaqItem>).size
        else -> {
            var total = 0
            ((state as D5.o0_2).g as ArrayList<j1.H_2>).forEach { wrapper ->
                total += wrapper.e
            }
            total
        }
    }


    /**
     * Finds the owning wrapper and relative position through state.d, reads the sub-adapter's own
     * id, and returns it after passing it through the wrapper's b.r.
     */
    override fun d(position: Int): Long = when (viewType) {
        4 -> {
            val state = state as D5.o0_2
            val wrapper = state.d(position)
            val subAdapter = wrapper.d as j1.H_2
            val relativePosition = wrapper.b
            val itemId = subAdapter.c.d(relativePosition)
            val result = subAdapter.b.r(itemId)
            // hand the reusable lookup result back to the controller
            wrapper.c = false
            wrapper.d = null
            wrapper.b = -1
            state.h = wrapper
            result
        }

        else -> super.d(position)
    }


    /**
     * Turns the sub-adapter's view type into a combined-list type through the wrapper's a.c. q
     * later reverses this through the shared storage, so both directions must use the same
     * wrapper's mapping.
     */
    override fun e(position: Int): Int =
        when (viewType) {
            4 -> {
                val state = state as D5.o0_2
                val wrapper = state.d(position)
                val subAdapter = wrapper.d as j1.H_2
                val relativePosition = wrapper.b
                val nestedViewType = subAdapter.c.e(relativePosition)
                val globalType = subAdapter.a.c(nestedViewType)
                wrapper.c = false
                wrapper.d = null
                wrapper.b = -1
                state.h = wrapper
                globalType
            }

            else -> super.e(position)
        }

    /**
     * Registers each RecyclerView only once: a second call with the same view returns before
     * reaching the sub-adapters, so they are told only on the first registration. The other modes
     * do nothing.
     */
    override fun n(recyclerView: RecyclerView) {
        when (viewType) {
            4 -> {
                val state = state as D5.o0_2
                val references = state.e as ArrayList<WeakReference<RecyclerView>>
                references.forEach { reference ->
                    if (reference.get() === recyclerView) {
                        return
                    }
                }
                references.add(WeakReference(recyclerView))

                (state.g as ArrayList<j1.H_2>).forEach { wrapper ->
                    wrapper.c.n(recyclerView)
                }
            }

            else -> {}
        }
    }


    override fun o(holder: j1.m0, position: Int) {
        when (viewType) {
            0 -> {
                val lvh = holder as ListViewHolder
                val item = (state as List<CapturedImage>)[position]
                lvh.binding.run {
                    setImageSource(item)
                    this.executePendingBindings()
                }
                return
            }

            1 -> {
                val svh = holder as SwitchViewHolder
                val item = (state as List<FileWithPosition>)[position]
                svh.binding.run {
                    setImageSource(item)
                    this.executePendingBindings()
                }
                return
            }

            2 -> {
                val tvh = holder as TextViewHolder
                val item = (state as List<AuditEvent>)[position]
                tvh.binding.run { setSortOption(item) }
                return
            }

            3 -> {
                val vh = holder as BannerViewHolder
                val item = (state as List<FaqItem>)[position]
                vh.binding.run {
                    setFaq(item)
                    // A new listener is set on every bind, so a reused holder never keeps the
                    // previous row's listener.
                    vh.a.setOnClickListener(BannerClickListener(vh, 0))
                    this.executePendingBindings()
                }


                return
            }

            else -> {
                val state = state as D5.o0_2
                // The holder is recorded against its owning wrapper before delegating, so b, s and
                // v can find the owning sub-adapter later; s and v throw if the entry is missing.
                val wrapper = state.d(position)
                (state.f as IdentityHashMap<j1.m0, j1.H_2>)[holder] = wrapper.d as j1.H_2
                val subAdapter = wrapper.d as j1.H_2
                val relativePosition = wrapper.b
                subAdapter.c.a(holder, relativePosition)
                wrapper.c = false
                wrapper.d = null
                wrapper.b = -1
                state.h = wrapper
            }
        }
    }



    override fun q(parent: RecyclerView, viewType: Int): j1.m0 =
        when (this.viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ImageViewerBinding>(
                    LayoutInflater.from(parent.context), R.layout.image_viewer_adapter_item,
                    parent, false
                )
                ListViewHolder(binding.root).apply { this.binding = binding }
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ImageViewerBindingImpl>(
                    LayoutInflater.from(parent.context), R.layout.viewer_layout,
                    parent, false
                )
                SwitchViewHolder(binding.root).apply { this.binding = binding }

            }

            2 -> {
                val binding = DataBindingUtil.inflate<DocumentRowBinding>(
                    LayoutInflater.from(parent.context), R.layout.list_item_event, parent, false
                )
                TextViewHolder(binding.root).apply { this.binding = binding }
            }

            3 -> {
                BannerViewHolder(
                    DataBindingUtil.inflate<FaqItemBinding>(
                        LayoutInflater.from(parent.context), R.layout.list_item_faq, parent, false
                    )
                )
            }

            else -> {
                val state = state as D5.o0_2
                // Mode 4 has no layouts of its own. The global type from e selects the wrapper in
                // the shared storage and is turned back into the sub-adapter's type, and that
                // adapter creates the holder.
                val wrapper = (state.d as C2.a_2).h(viewType)
                val localViewType = wrapper.a.b(viewType)
                wrapper.c.q(parent, localViewType)
            }

        }


    /**
     * Walks the references from the end so removeAt does not shift entries not yet visited.
     * Cleared references are dropped along the way, and the walk stops at the matching view. Every
     * sub-adapter is then told, even when the view was never registered.
     */
    override fun r(recyclerView: RecyclerView) {
        when (viewType) {
            4 -> {
                val state = state as D5.o0_2
                val references = state.e as ArrayList<WeakReference<RecyclerView>>
                for (i in references.indices.reversed()) {
                    val reference = references[i]
                    if (reference.get() == null) {
                        references.removeAt(i)
                    } else if (reference.get() === recyclerView) {
                        references.removeAt(i)
                        break
                    }
                }
                (state.g as ArrayList<j1.H_2>).forEach { wrapper ->
                    wrapper.c.r(recyclerView)
                }
            }

            else -> {}
        }
    }


    /**
     * Lets the owning sub-adapter decide the result and then forgets the holder, so a later b call
     * for it returns NO_POSITION; a holder never bound by o throws.
     */
    override fun s(holder: j1.m0): Boolean = when (viewType) {
        4 -> {
            val state = state as D5.o0_2
            @Suppress("UNCHECKED_CAST") val binderLookup =
                state.f as IdentityHashMap<j1.m0, j1.H_2>
            val wrapper = binderLookup[holder]
                ?: throw java.lang.IllegalStateException("Cannot find wrapper for $holder,"
                        + " seems like it is not bound by this adapter: $state"
                )
            val result = wrapper.c.s(holder)

            binderLookup.remove(holder)
            result
        }

        else -> super.s(holder)
    }

    /**
     * Forwards to the sub-adapter that state.e finds for the holder; other modes ignore the call.
     */
    override fun t(holder: j1.m0) {
        when (viewType) {
            4 -> {
                val state = state as D5.o0_2
                state.e(holder).c.t(holder)
            }

            else -> {}
        }
    }
    override fun u(holder: j1.m0) {
        when (viewType) {
            4 -> {
                val state = state as D5.o0_2
                state.e(holder).c.u(holder)
            }

            else -> {}
        }
    }

    /**
     * Works like s without a result: it delegates and then drops the holder from the identity map,
     * throwing when no entry exists.
     */
    override fun v(holder: j1.m0) {
        when (viewType) {
            4 -> {
                val mDelegate = state as D5.o0_2
                @Suppress("UNCHECKED_CAST") val binderLookup =
                    mDelegate.f as IdentityHashMap<j1.m0, j1.H_2>
                val wrapper = binderLookup[holder]
                    ?: throw java.lang.IllegalStateException("Cannot find wrapper for $holder,"
                            + " seems like it is not bound by this adapter: $mDelegate")

                wrapper.c.v(holder)
                binderLookup.remove(holder)
            }

            else -> {}
        }
    }


    /**
     * The diff is computed before state is replaced, so ListDiffCallback, which is handed this
     * adapter, can still reach the old list; the result is then dispatched to this adapter.
     * newList is cast to ArrayList, so other List types fail here.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitList(newList: List<Any>) {
        val diffResult = j1.n_2.e(ListDiffCallback(this, newList as ArrayList<Any>, 8))
        this.state = newList
        diffResult.b(this)
    }
}
