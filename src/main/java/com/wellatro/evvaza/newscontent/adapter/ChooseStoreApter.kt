/*
 * Lists shops by name and address, each with a check icon drawn from the bean's isSelected flag. A
 * tap on the icon, the name or the address flips that flag and redraws only that row. The
 * selection state therefore lives in the beans themselves, and nothing clears other rows, so
 * several shops can be checked at once. The edit icon opens EditStoreActivity, with the shop's
 * fields passed as string-keyed extras plus a "from" marker.
 */
package com.wellatro.evvaza.newscontent.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.extensions.setThrottleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.http.httpbean.GetShopListBean
import com.wellatro.evvaza.newscontent.ui.store.EditStoreActivity

class ChooseStoreApter :
    BaseQuickAdapter<GetShopListBean, BaseViewHolder>(R.layout.layout_choose_store_list_item) {

    override fun convert(holder: BaseViewHolder, item: GetShopListBean) {
        // This value is read once per bind and kept by the click lambdas as the row to refresh
        // after a toggle.
        val layoutPosition = holder.layoutPosition
        val tvStoreName = holder.getView<TextView>(R.id.tv_store_name)
        val tvStoreAddress = holder.getView<TextView>(R.id.tv_store_address)
        tvStoreName.text = item.shop_name
        tvStoreAddress.text = item.address


        val ivStoreSelect = holder.getView<ImageView>(R.id.iv_store_select)
        if (item.isSelected) {
            // Both branches set the background because rows are recycled, and a reused view would
            // otherwise keep the icon from an earlier shop.
            ivStoreSelect.background = ContextCompat.getDrawable(context, R.drawable.icon_protocol_checked)
        } else {
            ivStoreSelect.background =
                ContextCompat.getDrawable(context, R.drawable.icon_protocol_unchecked)
        }

        // The icon, the name and the address all run the same toggle, so a tap on any of them has
        // the same effect.
        ivStoreSelect.setThrottleClickListener {
            updateSelected(item, layoutPosition)
        }

        tvStoreName.setThrottleClickListener {
            updateSelected(item, layoutPosition)
        }

        tvStoreAddress.setThrottleClickListener {
            updateSelected(item, layoutPosition)
        }

        val ivStoreEdit = holder.getView<View>(R.id.iv_store_edit)
        ivStoreEdit.setThrottleClickListener {
            val intent = Intent(context, EditStoreActivity::class.java)
            //需要传递的参数，shop_id、sub_shop_id, shop_name, address, phone, latitude, longitude,
            intent.putExtra("shop_name", item.shop_name)
            intent.putExtra("shop_id", item.shop_id)
            intent.putExtra("sub_shop_id", item.sub_shop_id)
            intent.putExtra("address", item.address)
            intent.putExtra("phone", item.phone)
            intent.putExtra("latitude", item.latitude)
            intent.putExtra("longitude", item.longitude)
            intent.putExtra("from", "fromEditStore")
            context.startActivity(intent)
        }
    }

    private fun updateSelected(item: GetShopListBean, position: Int) {
        // The flag is flipped in place on the bean. notifyItemChanged then runs convert again for
        // that row, which redraws the icon from the new value.
        item.isSelected = !item.isSelected
        notifyItemChanged(position)
    }
}
