/*
 * Builds a two-column picker from a bundled JSON file: the left list shows trades, and the right
 * list shows the occupations of the trade at index chosenTrade. Both adapters read the same lazily
 * parsed careers object. Tapping a trade only changes chosenTrade and refreshes both lists, so the
 * right column always follows that one index. Choosing an occupation posts it on EventHub and
 * closes the screen, with no result returned through the intent.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.EventHub
import app.ui.extensions.initTitleBar
import com.google.gson.Gson
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.bean.CareerListBean
import com.wellatro.evvaza.newscontent.databinding.ActivityChooseCareerBinding
import com.wellatro.evvaza.newscontent.databinding.ItemCareerFirstListBinding
import com.wellatro.evvaza.newscontent.databinding.ItemCareerSecondListBinding
import com.wellatro.evvaza.newscontent.utils.JsonUtils
import com.wellatro.xarc.xevent.XBaseEvent

/**
 * Occupation picker ("/chooseCareerActivity"): trades on the left, the occupations of the chosen
 * trade on the right (from the asset career.json). Picking an occupation posts it as the
 * "chooseCareer" event (body: its name), which the personal auth page waits for, and closes.
 */
class ChooseCareerActivity : BaseActivity<ActivityChooseCareerBinding>() {

    companion object {
        /**
         * Receivers must match this exact name; being public, the constant can be used by them.
         */
        const val EVENT_CHOOSE_CAREER = "chooseCareer"
    }

    private val careers: CareerListBean by lazy {
        // If the asset can't be read, or is empty so fromJson returns null, the picker falls back
        // to an empty CareerListBean and both lists show nothing; a malformed file still throws in
        // fromJson.
        JsonUtils.file2JsonStr(this, "career.json")?.let { Gson().fromJson(it, CareerListBean::class.java) } ?: CareerListBean()
    }

    /**
     * Index into careers; it starts at 0, so the first trade's occupations show on open, or none
     * if the list is empty.
     */
    private var chosenTrade = 0

    override fun createViewBinding(): ActivityChooseCareerBinding = ActivityChooseCareerBinding.inflate(layoutInflater)

    override fun getXPageName(): String = "/chooseCareerActivity"

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initTitleBar(viewBind.include.toolbar, viewBind.include.title, getString(R.string.choose_career))
        viewBind.rvListFirst.layoutManager = LinearLayoutManager(this)
        viewBind.rvListFirst.adapter = TradeAdapter()
        viewBind.rvListSecond.layoutManager = LinearLayoutManager(this)
        viewBind.rvListSecond.adapter = OccupationAdapter()
    }

    private fun chooseTrade(position: Int) {
        chosenTrade = position
        // Both adapters are fully refreshed: the left one to move the selection highlight, the
        // right one because all its content depends on chosenTrade.
        viewBind.rvListFirst.adapter?.notifyDataSetChanged()
        viewBind.rvListSecond.adapter?.notifyDataSetChanged()
    }

    private fun chooseOccupation(occupation: String) {
        // The occupation name is the event body; the screen closes right after posting.
        EventHub.eventManager.post(XBaseEvent(EVENT_CHOOSE_CAREER, occupation))
        finish()
    }

    /**
     * One holder class serves both adapters; the binding is kept alongside so onBindViewHolder can
     * reach typed views.
     */
    private class Holder<B>(val binding: B, root: android.view.View) : RecyclerView.ViewHolder(root)

    private inner class TradeAdapter : RecyclerView.Adapter<Holder<ItemCareerFirstListBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ItemCareerFirstListBinding> {
            val binding = ItemCareerFirstListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding, binding.root)
        }

        override fun getItemCount() = careers.size

        override fun onBindViewHolder(holder: Holder<ItemCareerFirstListBinding>, position: Int) {
            holder.binding.tvFirstCareer.text = careers[position].name
            // Only the row at chosenTrade is selected, so after tapping row 2, rows 0 and 1 lose
            // the highlight on refresh.
            holder.binding.tvFirstCareer.isSelected = position == chosenTrade
            // bindingAdapterPosition is read at tap time, so the index is current even if rows
            // moved since binding. For a row being removed it is -1, which getOrNull turns into an
            // empty right list.
            holder.itemView.setOnClickListener { chooseTrade(holder.bindingAdapterPosition) }
        }
    }

    private inner class OccupationAdapter : RecyclerView.Adapter<Holder<ItemCareerSecondListBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ItemCareerSecondListBinding> {
            val binding = ItemCareerSecondListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding, binding.root)
        }

        /**
         * getOrNull and the null-safe children keep the count at 0 when careers is empty or
         * chosenTrade is out of range.
         */
        override fun getItemCount() = careers.getOrNull(chosenTrade)?.children?.size ?: 0

        override fun onBindViewHolder(holder: Holder<ItemCareerSecondListBinding>, position: Int) {
            // Direct indexing relies on getItemCount: binding happens only for positions it
            // reported, so chosenTrade was in range when counted.
            val occupation = careers[chosenTrade].children[position]
            holder.binding.tvSecondCareer.text = occupation
            // The captured name, not the position, is posted, so a later refresh cannot change
            // what this tap sends.
            holder.itemView.setOnClickListener { chooseOccupation(occupation) }
        }
    }
}
