// Stands in for androidx.paging.PagingDataAdapter (obfuscated name and members) on top of j1.M_2:
// A() is getItem, B() refresh, C() submitData, z() addLoadStateListener, D() withLoadStateFooter.
// The app collects its pages with collectLatest, so a newer PagingData cancels submitData; if that
// falls while the differ's refresh diff runs, the differ already holds the new list but never told
// the list, so a cancelled submit tells it that its data changed.
package Z0

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

abstract class S0_2(diffCallback: DiffUtil.ItemCallback<Any>) : j1.M_2() {

    private val differ = AsyncPagingDataDiffer(diffCallback, AdapterListUpdateCallback(this), Dispatchers.Main, Dispatchers.Default)

    override fun c(): Int = differ.itemCount

    /** getItem */
    fun A(position: Int): Any? = differ.getItem(position)

    /** refresh */
    fun B() = differ.refresh()

    /** submitData */
    suspend fun C(pagingData: PagingData<Any>) = submitData(pagingData)

    /** submitData, under its own name, for pages of any row type */
    suspend fun submitData(pagingData: PagingData<*>) = try {
        differ.submitData(pagingData as PagingData<Any>)
    } catch (e: CancellationException) {
        notifyDataSetChanged()
        throw e
    }

    /** addLoadStateListener */
    fun z(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    /** withLoadStateFooter */
    fun D(footer: RecyclerView.Adapter<*>): ConcatAdapter {
        if (footer is LoadStateAdapter<*>) z { footer.loadState = it.append }
        @Suppress("UNCHECKED_CAST")
        return ConcatAdapter(this, footer as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }
}
