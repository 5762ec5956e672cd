/*
 * Shows a single-choice list in a PopupWindow whose rows come from choices, depending on type.
 * Tapping any row shows a toast and dismisses, and the back button dismisses and opens a new
 * FeedbackPopup. Every dismissal, by whichever path, restores the activity window's alpha to 1.
 */
package com.wellatro.evvaza.newscontent.ui.popwindow

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.popup.FeedbackPopup
import app.feedback.popup.showDimmedAtBottom
import com.wellatro.common.utils.YdToastUtil
import com.wellatro.evvaza.newscontent.bean.FeedbackBean
import com.wellatro.evvaza.newscontent.databinding.FeedbackDetailPopupWindowBinding
import com.wellatro.evvaza.newscontent.databinding.ItemFeedbackDetailBinding

/**
 * Second step of FeedbackPopup: type "shield" lists the item's source and keywords to block,
 * "feedback" the reasons to report it. A choice thanks the user and closes; back returns to
 * FeedbackPopup. While open the activity window is dimmed, as with FeedbackPopup.
 */
class FeedbackDetailPopupWindow(
    private val activity: Activity,
    private val parent: android.view.View,
    private val feedbackBean: FeedbackBean,
    private val type: String
) {
    private val binding = FeedbackDetailPopupWindowBinding.inflate(LayoutInflater.from(activity))
    /**
     * Declared after binding because property initializers run in order, and this one needs
     * binding.root.
     */
    private val popupWindow = PopupWindow(binding.root)

    /**
     * For example, source "S" and keywords ["a", "b"] give three rows: one with the 来源： prefix and
     * two with 关键词：. An empty source and null keywords give an empty list.
     */
    private val choices: List<String>
        get() = if (type == "shield") {
            val list = ArrayList<String>()
            if (!feedbackBean.source.isNullOrEmpty()) {
                list.add("来源：" + feedbackBean.source)
            }
            feedbackBean.keywords?.forEach { list.add("关键词：$it") }
            list
        } else {
            // Every type other than "shield" gets this fixed list.
            listOf("标题夸张", "内容质量差", "旧闻、重复", "低俗色情", "内容不实")
        }

    init {
        // The same "shield" test as choices, so the title always matches the rows.
        binding.titleText.text = if (type == "shield") "屏蔽" else "反馈垃圾内容"
        binding.contentList.layoutManager = LinearLayoutManager(activity)
        binding.contentList.adapter = ChoiceAdapter(choices)
        binding.backButton.setOnClickListener {
            dismiss()
            // Opens a new FeedbackPopup for the same bean each time back is pressed.
            FeedbackPopup(activity, parent, feedbackBean).show()
        }
        // Runs on every dismissal, so the window is undimmed however the popup closes.
        popupWindow.setOnDismissListener {
            val lp = activity.window.attributes
            lp.alpha = 1f
            activity.window.attributes = lp
        }
    }

    /**
     * Every row behaves the same; which text was tapped is not used.
     */
    private fun onChoice() {
        YdToastUtil.showToast(activity, "将为您减少此类内容推荐")
        dismiss()
    }

    fun dismiss() {
        // Makes repeated calls harmless when the popup is already closed.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Shows the window at the bottom of parent, as FeedbackPopup.show does.
     */
    fun show() {
        popupWindow.showDimmedAtBottom(activity, parent)
    }

    private inner class ChoiceAdapter(private val items: List<String>) :
        RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceHolder =
            ChoiceHolder(ItemFeedbackDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ChoiceHolder, position: Int) {
            holder.binding.tvContent.text = items[position]
            holder.itemView.setOnClickListener { onChoice() }
        }

        inner class ChoiceHolder(val binding: ItemFeedbackDetailBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
