/*
 * Lists Purchase2 rewards in MenuViewHolder rows and can replace the last position with a
 * placeholder footer. e picks the row type, q inflates the matching layout, and o binds a reward
 * only for type 0.
 */
package app.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.model.storage.Purchase2
import app.reward.PurchaseRenderer
import app.ui.binding.ContainerBinding
import app.ui.binding.SingleFieldBaseBinding

class RewardListAdapter(
    val rewardList: ArrayList<Purchase2>,
    itemListener: PurchaseRenderer
) : j1.M_2() {

    var showFooter: Boolean = false


    override fun c() = rewardList.size


    /**
     * The footer takes over the last position rather than adding one. With 5 rewards and
     * showFooter set, position 4 is type 2 and the fifth reward is not bound.
     */
    override fun e(position: Int): Int =
        if (position == rewardList.size - 1 && showFooter) 2 else 0

    override fun o(holder: j1.m0, position: Int) {
        if (e(position) == 0) {
            (holder as MenuViewHolder).binding.run {
                setSummary(rewardList[position])
            }
        }
    }


    override fun q(parent: RecyclerView, viewType: Int): j1.m0 {
        val viewHolder: j1.m0

        // Any type other than 0 gets the container layout and keeps no binding.
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<SingleFieldBaseBinding>(
                LayoutInflater.from(parent.context), R.layout.single_field_base, parent, false
            )
            viewHolder = MenuViewHolder(binding.root).apply { this.binding = (binding) }
        } else {
            val binding = DataBindingUtil.inflate<ContainerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.container, parent, false
            )
            viewHolder = PlaceholderViewHolder(binding.root)
        }
        return viewHolder
    }

}
