/*
 * Lists SharedUser rows, each bound to a user binding whose action button gets an
 * ActionClickListener carrying this adapter, the user and the holder. When hasFooter is true, the
 * last position is typed 1 and shown as a ContainerBinding row with nothing bound. c still counts
 * only itemList, so the footer takes the place of the final entry.
 */
package app.adapter

import app.adapter2.AccessibilityAction
import app.model.storage.SharedUser
import app.ui.binding.ContainerBinding
import app.ui.binding.UserProfileBaseBinding

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import j1.M_2
import j1.m0

class SharedUsersAdapter(itemList: ArrayList<SharedUser>, listener: AccessibilityAction) : M_2() {
    /**
     * Read only by e. With three users and this set to true, position 2 becomes a type-1 row and o
     * binds nothing there.
     */
    @JvmField var hasFooter = false
    @JvmField val itemList: ArrayList<SharedUser> = itemList
    @JvmField val listener: AccessibilityAction = listener

    override fun q(parent: RecyclerView, viewType: Int): m0 {
        return if (viewType == 0){
            val itemDataBinding = UserProfileBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupViewHolder(itemDataBinding.root).apply {
                binding = itemDataBinding
            }
        }else{
            val itemDataBinding = ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlaceholderViewHolder(itemDataBinding.root)
        }
    }

    override fun o(holder: m0, position: Int) {
        when(e(position)){
            0 ->{
                holder as GroupViewHolder
                itemList[position].apply {
                    holder.binding.setUser(this)
                    holder.binding.actionButton.setOnClickListener(ActionClickListener(this@SharedUsersAdapter, this
                        , holder, 0))
                }
            }
        }
    }

    override fun c(): Int = itemList.size
    override fun e(position: Int): Int = if (position == itemList.size -1 && hasFooter) 1 else 0
}
