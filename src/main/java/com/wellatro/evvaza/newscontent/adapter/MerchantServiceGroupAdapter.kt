package com.wellatro.evvaza.newscontent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.evvaza.newscontent.databinding.ItemMerchantServiceFunctionBinding
import com.wellatro.evvaza.newscontent.databinding.ItemMerchantServiceGroupBinding

/**
 * The merchant centre's services, in titled groups of icons; a tap on a service reports it.
 */
class MerchantServiceGroupAdapter(
    private val groups: List<Group>,
    private val onServiceClick: (Service) -> Unit
) : RecyclerView.Adapter<MerchantServiceGroupAdapter.GroupHolder>() {

    /** A service: its name and icon, and the XPage path it opens. */
    data class Service(val name: String, @DrawableRes val icon: Int, val path: String)

    data class Group(val title: String, val services: List<Service>)

    class GroupHolder(val binding: ItemMerchantServiceGroupBinding) : RecyclerView.ViewHolder(binding.root)

    class ServiceHolder(val binding: ItemMerchantServiceFunctionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        val binding = ItemMerchantServiceGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.rvService.layoutManager = GridLayoutManager(parent.context, SPAN_COUNT)
        return GroupHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.binding.tvTitle.text = group.title
        holder.binding.rvService.adapter = ServiceAdapter(group.services)
    }

    private inner class ServiceAdapter(private val services: List<Service>) : RecyclerView.Adapter<ServiceHolder>() {
        override fun getItemCount(): Int = services.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceHolder =
            ServiceHolder(ItemMerchantServiceFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ServiceHolder, position: Int) {
            val service = services[position]
            holder.binding.ivService.setImageResource(service.icon)
            holder.binding.tvService.text = service.name
            holder.itemView.setOnClickListener { onServiceClick(service) }
        }
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
