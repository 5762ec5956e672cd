/*
 * Lets the user pick one merchant account from a list shown below a top offset, and remembers the
 * choice. The current account id is handed to the adapter together with the list. The dialog is
 * the adapter's click listener, so a row tap calls OnAccountSelectListener, then saves the account
 * id through StorageUtil, then dismisses. A tap that reaches the root view closes the dialog
 * without making a selection.
 */
package com.wellatro.evvaza.newscontent.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.dialog.BaseBindingDialog
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.MerchantSwitchAdapter
import com.wellatro.evvaza.newscontent.databinding.DialogMerchantSwitchBinding
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import com.wellatro.evvaza.newscontent.utils.StorageUtil
import com.wellatro.utils.DensityUtil

/**
 * 商户号切换 Dialog
 * @param context   Context  上下文
 * @param curLifeAccountId  String   当前商户号ID
 * @param data  List<LifeAccountItemBean.Response>  可选择的商户号
 * @param listener OnAccountSelectListener?  选择商户号回调
 */
class MerchantSwitchDialog(context: Context,
                           private val curLifeAccountId: String,
                           val data: List<LifeAccountItemBean.Response>,
                           val listener: OnAccountSelectListener? = null)
    : BaseBindingDialog<DialogMerchantSwitchBinding>(context, R.style.merchant_switch_dialog),
    MerchantSwitchAdapter.OnItemClickListener, View.OnClickListener
{
    /**
     * 选择完商户调用
     */
    interface OnAccountSelectListener {
        /**
         * 选择完商户调用
         * @param account LifeAccountItemBean.Response 选择的商户
         */
        fun onSelected(account: LifeAccountItemBean.Response)
    }

    override fun bindListeners() {
        // The root is the whole window content, so any tap that lands on it rather than on a row
        // dismisses the dialog.
        viewBinding.root.setOnClickListener(this)
    }

    override fun setupViews() {
        viewBinding.lifeAccountList.layoutManager = LinearLayoutManager(context)
        viewBinding.lifeAccountList.adapter = MerchantSwitchAdapter(curLifeAccountId, data, this)
        val decoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_recycler_view_item_divider)
        if (drawable != null) decoration.setDrawable(drawable)
        viewBinding.lifeAccountList.addItemDecoration(decoration)
    }

    override fun createBinding(): DialogMerchantSwitchBinding = DialogMerchantSwitchBinding.inflate(layoutInflater)

    override fun onItemClick(view: View, position: Int, data: LifeAccountItemBean.Response) {
        listener?.onSelected(data)
        // The listener is called before the new id is stored through StorageUtil.
        StorageUtil.putLifeAccountId(data.life_account_id)
        dismiss()
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    override fun show() {
        super.show()
        window?.setGravity(Gravity.TOP)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = DensityUtil.getScreenHeight()
        // With top gravity, y moves the window down by 44 dp in pixels, so that strip at the top
        // of the screen is not covered by the dialog.
        params?.y = DensityUtil.dp2px(44f)
        window?.attributes = params
    }
}
