/*
 * Shows one text row per item, labelled with the item's `item` value. The rows come from a private
 * list that the constructor fills and that updateData replaces. A tap on a row goes to the
 * optional listener along with the row view, the position from that bind and the item.
 */
package com.wellatro.evvaza.newscontent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.BottomSelectBean
import com.wellatro.evvaza.newscontent.databinding.ItemBottomSelectBinding

class BottomSelectAdapter<T : BottomSelectBean> @JvmOverloads constructor(
    data: ArrayList<T>? = null,
    listener: OnItemClickListener<T>? = null
) :
    RecyclerView.Adapter<BottomSelectAdapter.BottomSelectViewHolder>() {

    /**
     * The caller's elements are copied into this list, so later changes to the caller's list only
     * show after updateData.
     */
    private val mData: ArrayList<T> by lazy { ArrayList<T>() }
    private val mListener: OnItemClickListener<T>? = listener

    init {
        if (data != null) {
            mData.addAll(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSelectViewHolder {
        val inflate = ItemBottomSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSelectViewHolder(inflate.root);
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: BottomSelectViewHolder, position: Int) {
        // The `!!` throws if the inflated layout has no tv_content view.
        val tv = holder.itemView.findViewById<TextView>(R.id.tv_content)!!
        tv.text = mData[position].item

        // The lambda keeps the position from this bind and reads mData only when the tap happens.
        holder.itemView.setOnClickListener {
            mListener?.onItemClick(it, position, mData[position])
        }
    }

    fun updateData(data: ArrayList<T>) {
        mData.clear();
        mData.addAll(data);
        // Every row is rebound, because the old and new contents are never compared.
        notifyDataSetChanged();
    }

    class BottomSelectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
