/*
 * Shows lines of text in a RecyclerView, one TextView per row, from a list the adapter owns.
 * setData copies the given lines into mData and redraws every row. Binding only sets a row's text
 * by its position.
 */
package com.wellatro.evvaza.newscontent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.evvaza.newscontent.databinding.ItemUpdateVersionDesBinding

/**
 * The release-note lines of UpdateVersionDialog, one row each.
 */
class UpdateVersionDesAdapter : RecyclerView.Adapter<UpdateVersionDesAdapter.DesViewHolder>() {

    /**
     * This is an owned copy, filled only by setData. An empty list shows no rows.
     */
    private val mData = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesViewHolder {
        return DesViewHolder(ItemUpdateVersionDesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: DesViewHolder, position: Int) {
        holder.binding.tvVersionDes.text = mData[position]
    }

    /**
     * Replaces every line and redraws the list.
     */
    fun setData(data: ArrayList<String>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    class DesViewHolder(val binding: ItemUpdateVersionDesBinding) : RecyclerView.ViewHolder(binding.root)
}
