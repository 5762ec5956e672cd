package com.wellatro.evvaza.newscontent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ItemClickListener
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ItemLifeAccountIdentityBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean

/**
 * The life accounts a user may enter, one row each: the account's name and how it was
 * authenticated. A tapped row is marked selected and reported to the listener.
 */
class LifeAccountIdentityAdapter(private val context: Context) :
    RecyclerView.Adapter<LifeAccountIdentityAdapter.IdentityViewHolder>() {

    private val mData = ArrayList<LifeAccountItemBean.Response>()
    private var listener: ItemClickListener<LifeAccountItemBean.Response>? = null
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdentityViewHolder =
        IdentityViewHolder(ItemLifeAccountIdentityBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: IdentityViewHolder, position: Int) {
        val item = mData[position]
        holder.binding.accountText.text = item.life_account_name
        holder.binding.identityText.text = when (item.id_type) {
            0 -> context.getString(R.string.personal_auth)
            1 -> context.getString(R.string.individual_business)
            2 -> context.getString(R.string.enterprise_auth)
            else -> ""
        }
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            val last = selectedPosition
            selectedPosition = at
            if (last != RecyclerView.NO_POSITION) notifyItemChanged(last)
            notifyItemChanged(at)
            listener?.onItemClick(it, at, mData[at])
        }
    }

    /** Replaces the rows; null shows none. */
    fun setData(data: List<LifeAccountItemBean.Response>?) {
        mData.clear()
        data?.let { mData.addAll(it) }
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener<LifeAccountItemBean.Response>) {
        this.listener = listener
    }

    class IdentityViewHolder(val binding: ItemLifeAccountIdentityBinding) : RecyclerView.ViewHolder(binding.root)
}
