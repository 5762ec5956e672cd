/*
 * Shows a list of Goods in a RecyclerView, using one of four data-binding row layouts picked from
 * the tab id of the CommodityStatus it was built with. Every row in one adapter therefore shares
 * one layout. Online and offline rows each get a new CommodityListItemViewModel. Its operation
 * event opens a confirm dialog, and the dialog's right button asks the view model to change the
 * shelf state. Its success event shows a toast, removes the bound Goods and republishes the list
 * through commodityDataChange. The list is filled by insertData, which appends, or updateData,
 * which replaces it.
 */
package com.wellatro.evvaza.commodity.ui.coupon.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.evvaza.commodity.BR
import com.wellatro.evvaza.commodity.R
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityAuditListBinding
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityOfflineListBinding
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityOnlineListBinding
import com.wellatro.evvaza.commodity.databinding.CommodityItemCommodityRejectListBinding
import com.wellatro.evvaza.commodity.dto.CommodityStatus
import com.wellatro.evvaza.commodity.dto.Goods
import com.wellatro.evvaza.commodity.ui.coupon.viewmodel.CommodityListItemViewModel
import com.wellatro.utils.DensityUtil
import com.wellatro.utils.ToastUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import app.dialog.ConfirmDialog

import kotlin.jvm.JvmStatic

/**
 * The context must also be a LifecycleOwner, because onBindViewHolder casts it to one when
 * registering observers; any other Context throws a ClassCastException on the first online or
 * offline bind.
 */
class CommodityListAdapter(private val context: Context,
                           private val status: CommodityStatus) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are matched against status.tabId in onCreateViewHolder, so each tab id decides
     * which row layout and holder class is used.
     */
    companion object {
        const val TYPE_ONLINE = 1;
        const val TYPE_AUDIT = 2;
        const val TYPE_REJECT = 3;
        const val TYPE_OFFLINE = 4;

        /**
         * With requireAll = true, data binding uses this adapter only when a view sets both url
         * and corner, so the default corner of 12 applies only to direct Kotlin calls. The corner
         * is given in dp and converted to pixels. Center crop runs before the rounded corners, so
         * the rounding is cut from the cropped image.
         */
        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["url", "corner"])
        fun loadImage(target: ImageView, url: String?, corner: Int = 12) {
            Glide.with(target.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtil.dp2px(corner.toFloat()))
                        )
                )
                .into(target)
        }
    }

    /**
     * The list is owned by the adapter and is the same instance later posted to
     * commodityDataChange, so observers receive the live list rather than a snapshot.
     */
    private val commodityData: ArrayList<Goods> by lazy {
        arrayListOf()
    }

    /**
     * Only the two success observers in onBindViewHolder set a value here; insertData and
     * updateData change the list without posting.
     */
    val commodityDataChange: MutableLiveData<ArrayList<Goods>> by lazy {
        MutableLiveData<ArrayList<Goods>>()
    }

    /**
     * The view type is always status.tabId, so this picks one layout for the whole list. A tab id
     * outside the four constants falls back to the audit layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_ONLINE -> getBinding<CommodityItemCommodityOnlineListBinding>(parent,
            R.layout.commodity_item_commodity_online_list)
            .let {
                CommodityOnlineItemViewHolder(it, it.root)
            }
        TYPE_AUDIT -> getBinding<CommodityItemCommodityAuditListBinding>(parent,
            R.layout.commodity_item_commodity_audit_list)
            .let {
                CommodityAuditItemViewHolder(it, it.root)
            }
        TYPE_REJECT -> getBinding<CommodityItemCommodityRejectListBinding>(parent,
            R.layout.commodity_item_commodity_reject_list)
            .let {
                CommodityRejectItemViewHolder(it, it.root)
            }
        TYPE_OFFLINE -> getBinding<CommodityItemCommodityOfflineListBinding>(parent,
            R.layout.commodity_item_commodity_offline_list)
            .let {
                CommodityOfflineItemViewHolder(it, it.root)
            }
        else ->
            getBinding<CommodityItemCommodityAuditListBinding>(parent,
                R.layout.commodity_item_commodity_audit_list)
                .let {
                    CommodityAuditItemViewHolder(it, it.root)
                }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself; parent is passed
     * only so the layout params are resolved.
     */
    private inline fun <reified VB : ViewDataBinding> getBinding(parent: ViewGroup, @LayoutRes layoutResId: Int): VB =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        )

    /**
     * Returns the same type for every position, which is why rows of different statuses cannot be
     * mixed in one adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return status.tabId
    }

    override fun getItemCount(): Int {
        return commodityData.size
    }

    /**
     * The holder's class was fixed in onCreateViewHolder, so this when takes the same branch for
     * every row. Each bind of an online or offline row creates a new view model and adds observers
     * tied to the context's lifecycle.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Goods = commodityData[position]
        when (holder) {
            is CommodityOnlineItemViewHolder -> {
                holder.binding.setVariable(BR.commodity, item)
                // The view model set here is read back through binding.viewModel below, so it must
                // be set before the observe calls.
                holder.binding.setVariable(BR.viewModel, CommodityListItemViewModel())
                holder.binding.viewModel?.commodityOfflineOperationEvent?.observe(
                    context as LifecycleOwner,
                    androidx.lifecycle.Observer<Goods> {
                        val tip =
                            context.resources.getString(R.string.commodity_down_shelves_confirm)
                        val cancel = context.resources.getString(R.string.cancel)
                        val commit = context.resources.getString(R.string.down_shelves)
                        val commodityStatusChangeConfirmDialog =
                            ConfirmDialog(
                                context,
                                tip,
                                arrayListOf(cancel, commit),
                                object :
                                    ConfirmDialog.Listener {
                                    // The right button carries the second label, the confirm text.
                                    // The request uses the goodsSpuId of the Goods emitted by the
                                    // event, not necessarily the bound item.
                                    override fun onRightClick() {
                                        (holder as CommodityOnlineItemViewHolder).binding.viewModel?.requestCommodityOffline(
                                            it.goodsSpuId
                                        )
                                    }

                                    // Cancel does nothing in this listener.
                                    override fun onLeftClick() {
                                    }
                                })
                        commodityStatusChangeConfirmDialog.show()
                    })
                // Runs after the view model reports a successful take-down, removing the Goods
                // this row was bound to at the time of the bind.
                holder.binding.viewModel?.commodityOfflineSuccessEvent?.observe(
                    context as LifecycleOwner,
                    androidx.lifecycle.Observer<Unit> {
                        ToastUtil.showToast(
                            context,
                            context.resources.getString(R.string.down_shelves_success)
                        )
                        // Drops the first element equal to the bound item. The position
                        // notified is that element's current index in the list.
                        val index = commodityData.indexOf(item)
                        // indexOf gives -1 when the item is already gone, for example after a
                        // second success event, so nothing is removed or notified then.
                        if (index >= 0) {
                            commodityData.removeAt(index)
                            notifyItemRemoved(index)
                        }
                        // Posts the list even when nothing was removed.
                        this.commodityDataChange.value = commodityData
                    }
                )
            }
            is CommodityAuditItemViewHolder -> holder.binding.setVariable(BR.commodity, item)
            is CommodityRejectItemViewHolder -> {
                // Reject rows get a view model, but no observers are registered for them.
                holder.binding.setVariable(BR.commodity, item)
                holder.binding.setVariable(BR.viewModel, CommodityListItemViewModel())
            }
            is CommodityOfflineItemViewHolder -> {
                holder.binding.setVariable(BR.commodity, item)
                holder.binding.setVariable(BR.viewModel, CommodityListItemViewModel())
                // Mirrors the online branch but opens the put-on-shelf confirmation and calls
                // requestCommodityOnline instead.
                holder.binding.viewModel?.commodityOnlineOperationEvent?.observe(
                    context as LifecycleOwner,
                    androidx.lifecycle.Observer<Goods> {
                        val tip =
                            context.resources.getString(R.string.commodity_up_shelves_confirm)
                        val cancel = context.resources.getString(R.string.cancel)
                        val commit = context.resources.getString(R.string.up_shelves)
                        val commodityStatusChangeConfirmDialog =
                            ConfirmDialog(
                                context,
                                tip,
                                arrayListOf(cancel, commit),
                                object :
                                    ConfirmDialog.Listener {
                                    // The second label is the put-on-shelf text, so this is the
                                    // confirm action.
                                    override fun onRightClick() {
                                        (holder as CommodityOfflineItemViewHolder).binding.viewModel?.requestCommodityOnline(
                                            it.goodsSpuId
                                        )
                                    }

                                    override fun onLeftClick() {
                                    }
                                })
                        commodityStatusChangeConfirmDialog.show()
                    })
                // On success, the same removal runs as for online rows.
                holder.binding.viewModel?.commodityOnlineSuccessEvent?.observe(
                    context as LifecycleOwner,
                    androidx.lifecycle.Observer<Unit> {
                        ToastUtil.showToast(
                            context,
                            context.resources.getString(R.string.up_shelves_success)
                        )
                        // Drops the first element equal to the bound item. The position
                        // notified is that element's current index in the list.
                        val index = commodityData.indexOf(item)
                        // This guard makes a repeated success event harmless, as in the online
                        // branch.
                        if (index >= 0) {
                            commodityData.removeAt(index)
                            notifyItemRemoved(index)
                        }
                        this.commodityDataChange.value = commodityData
                    }
                )
            }
        }
    }

    /**
     * Each holder keeps its typed binding so onBindViewHolder can set variables and read viewModel
     * without casting.
     */
    class CommodityOnlineItemViewHolder(val binding: CommodityItemCommodityOnlineListBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class CommodityAuditItemViewHolder(val binding: CommodityItemCommodityAuditListBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class CommodityRejectItemViewHolder(val binding: CommodityItemCommodityRejectListBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class CommodityOfflineItemViewHolder(val binding: CommodityItemCommodityOfflineListBinding, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Adds a 10 dp gap below every row, including the last one; the other edges are left at zero.
     */
    class CommodityItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = DensityUtil.dp2px(10.0f)
        }
    }

    /**
     * A null list is ignored. An empty list still sends a notification, with a count of zero.
     */
    fun insertData(list: List<Goods>?) {
        list?.let {
            commodityData.addAll(it)
            // The range start is the old size: with 5 rows and 3 appended, the size becomes 8 and
            // the range is 5 to 7, count 3.
            notifyItemRangeInserted(commodityData.size - it.size, it.size)
        }
    }

    /**
     * A null list leaves the current rows in place, while an empty list clears them.
     */
    fun updateData(list: List<Goods>?) {
        list?.let {
            // The removal is notified with the old size before clearing, because the size is 0
            // afterwards. With 4 old rows and 2 new ones, rows 0 to 3 are removed and rows 0 to 1
            // are inserted.
            notifyItemRangeRemoved(0, commodityData.size)
            commodityData.clear()
            commodityData.addAll(it)
            notifyItemRangeInserted(0, commodityData.size)
        }
    }
}
