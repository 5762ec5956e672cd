/*
 * Lists stores in a RecyclerView and opens their edit screen. setData copies the fetched list into
 * data and redraws all rows. onBindViewHolder fills a row's text and puts a click handler on its
 * edit icon; the handler builds an Intent that carries the store's fields as extras, with a from
 * marker for the editing case. Both inflating and starting the activity use the Context given at
 * construction.
 */
package com.wellatro.evvaza.newscontent.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.evvaza.newscontent.databinding.StoreManagementItemBinding
import com.wellatro.evvaza.newscontent.http.httpbean.GetShopListBean
import com.wellatro.evvaza.newscontent.ui.store.EditStoreActivity

/**
 * The store list of StoreManagementActivity: name, address and phone of each store; the edit icon
 * opens EditStoreActivity with that store's fields.
 */
class StoreAdapter(private val context: Context) : RecyclerView.Adapter<StoreAdapter.ViewHolder>() {

    class ViewHolder(val binding: StoreManagementItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val data = ArrayList<GetShopListBean>()

    /**
     * The list is copied, so the adapter does not see later changes to the caller's list until
     * setData is called again.
     */
    fun setData(list: ArrayList<GetShopListBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(StoreManagementItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.storeName.text = item.shop_name
        holder.binding.storeAddress.text = item.address
        holder.binding.storePhone.text = item.phone
        holder.binding.storeEditIcon.setOnClickListener {
            // No flags are set on the Intent, so context must be one that can start an activity as
            // it is, such as an Activity.
            context.startActivity(Intent(context, EditStoreActivity::class.java).apply {
                // The extra keys are plain strings that EditStoreActivity must read under the same
                // names. The values come from item as it was at bind time.
                putExtra("shop_name", item.shop_name)
                putExtra("shop_id", item.shop_id)
                putExtra("sub_shop_id", item.sub_shop_id)
                putExtra("address", item.address)
                putExtra("phone", item.phone)
                putExtra("latitude", item.latitude)
                putExtra("longitude", item.longitude)
                // Marks the opening as an edit of an existing store, one of EditStoreActivity's
                // modes.
                putExtra("from", EditStoreActivity.FROM_EDIT_STORE)
            })
        }
    }
}
