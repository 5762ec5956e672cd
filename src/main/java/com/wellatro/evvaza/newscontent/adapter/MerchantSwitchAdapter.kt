/*
 * Binds a fixed list of life accounts into RecyclerView rows. The list and the id of the account
 * in use are passed in once at construction, and the adapter has no method to change them.
 * onCreateViewHolder inflates one row binding. onBindViewHolder fills the row's name and status
 * text, sets whether the tick shows, and attaches a click handler that passes the row's view,
 * position and account to the listener, which may be null.
 */
package com.wellatro.evvaza.newscontent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.evvaza.newscontent.databinding.ItemMerchantSwitchBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.utils.LifeAccountStatus

/**
 * The life accounts MerchantSwitchDialog offers: name and state of each, the current one ticked.
 * A tap on a row reports that account.
 */
class MerchantSwitchAdapter(
    private val curLifeAccountId: String,
    private val data: List<LifeAccountItemBean.Response>,
    private val listener: OnItemClickListener?
) : RecyclerView.Adapter<MerchantSwitchAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, data: LifeAccountItemBean.Response)
    }

    class ViewHolder(val binding: ItemMerchantSwitchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMerchantSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.lifeAccountName.text = item.life_account_name
        holder.binding.lifeAccountStatus.text = LifeAccountStatus.text(holder.itemView.context, item)
        // The tick shows only on the row whose id equals curLifeAccountId. INVISIBLE keeps the
        // tick's space in the layout, where GONE would drop it.
        holder.binding.lifeAccountSelect.visibility =
            if (item.life_account_id == curLifeAccountId) View.VISIBLE else View.INVISIBLE
        // The position is read when the click happens, but item is the account captured at bind
        // time. With a null listener the click does nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition, item) }
    }
}
