/*
 * Shows share platforms in a RecyclerView from a list the adapter owns. setData copies the
 * caller's list into mData and redraws everything, and setItemClickListener stores the single
 * listener that row clicks go to. A row binds its icon and name from its SharePlatformBean. The
 * click handler looks the bean up again by the row's current position, so it reports what the row
 * shows at click time.
 */
package com.wellatro.evvaza.newscontent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ItemClickListener
import com.wellatro.evvaza.newscontent.bean.SharePlatformBean
import com.wellatro.evvaza.newscontent.databinding.ItemSharePlatformBinding

/**
 * The platforms of a share dialog, one icon and name each; a tap reports the row's position.
 */
class ShareAdapter : RecyclerView.Adapter<ShareAdapter.PlatformViewHolder>() {

    /**
     * This is an owned copy: setData adds into it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private val mData = ArrayList<SharePlatformBean>()
    private var itemClickListener: ItemClickListener<SharePlatformBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformViewHolder {
        return PlatformViewHolder(ItemSharePlatformBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: PlatformViewHolder, position: Int) {
        val bean = mData[position]
        holder.binding.ivPlatform.setImageResource(bean.iconRes)
        holder.binding.tvPlatform.text = bean.name
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // A row being removed or not yet laid out reports NO_POSITION (-1), and indexing mData
            // with that would throw. Such clicks are dropped.
            if (pos != RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(it, pos, mData[pos])
            }
        }
    }

    /**
     * Replaces every platform and redraws the list.
     */
    fun setData(data: ArrayList<SharePlatformBean>) {
        mData.clear()
        mData.addAll(data)
        // The old and new lists are not compared, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * This replaces any earlier listener. Until one is set, clicks do nothing.
     */
    fun setItemClickListener(listener: ItemClickListener<SharePlatformBean>) {
        itemClickListener = listener
    }

    class PlatformViewHolder(val binding: ItemSharePlatformBinding) : RecyclerView.ViewHolder(binding.root)
}
