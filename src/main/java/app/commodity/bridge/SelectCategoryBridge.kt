/*
 * Opens the native category chooser for an H5 page and sends the chosen category back to that
 * page. dispatch stores the resolver, then opens the chooser. It passes the current selection only
 * when all four of its fields are usable. The handler joins the event bus in onInitialize and
 * leaves it in onReset. While it is registered, a choose_category_success event is turned into a
 * JSONObject and delivered through the stored resolver. So dispatch must run before that event
 * arrives.
 */
package app.commodity.bridge

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.cache.BaseEvent
import app.cache.EventHub
import app.xpage.XPageHolder
import com.google.gson.Gson
import com.wellatro.evvaza.commodity.dto.SelectCategoryDto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class SelectCategoryBridge : BaseRouteHandler() {

    /**
     * Holds the callback from the most recent dispatch only; a later dispatch replaces it, and
     * onEvent replies through whichever one is current.
     */
    private lateinit var resolver: ResultCallback

    /**
     * 收到h5传入android的方法
     *
     * @param path 当前请求的path值
     * @param action 当前请求的method值，用于区分页面内做的事情
     * @param  params 当前请求的params值
     * @param  options 当前请求的options值
     * @param resolver 回调接口
     */
    override fun dispatch(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultCallback
    ) {
        this.resolver = resolver
        // Casting here makes any non-JSONObject params throw a ClassCastException before the
        // action is checked.
        params as JSONObject
        when (action) {
            SELECT_CATEGORY_ACTION -> {
                openCategoryChooser(params)
            }
        }
    }

    private fun openCategoryChooser(params: JSONObject) {
        val params2 = params.optJSONObject("selectedCategory")
        params2?.let {
            val firstCategoryId = it.optLong("firstCategoryId")
            val firstCategoryName = it.optString("firstCategoryName")
            val secondCategoryId = it.optLong("secondCategoryId")
            val secondCategoryName = it.optString("secondCategoryName")
            // A missing key reads as 0 or as a blank name, so a partial selection counts as none.
            // Example: if secondCategoryId is absent it reads as 0, and the chooser opens with no
            // arguments.
            if (firstCategoryId == 0L || firstCategoryName.isNullOrBlank()
                || secondCategoryId == 0L || secondCategoryName.isNullOrBlank()
            ) {
                XPageHolder.getXPage()
                    .openPage("/commodity/ChooseCategoryActivity", null)
                return@openCategoryChooser
            } else {
                val paramMap = HashMap<String, Any>()
                paramMap["firstCategoryId"] = firstCategoryId
                paramMap["firstCategoryName"] = firstCategoryName
                paramMap["secondCategoryId"] = secondCategoryId
                paramMap["secondCategoryName"] = secondCategoryName
                XPageHolder.getXPage()
                    .openPage("/commodity/ChooseCategoryActivity", paramMap)
            }
        } ?: run {
            // With no selectedCategory object at all, the chooser opens empty, the same as for an
            // incomplete selection.
            XPageHolder.getXPage()
                .openPage("/commodity/ChooseCategoryActivity", null)
            return
        }
    }

    override fun onInitialize() {
        EventHub.eventManager.register(this)
    }

    override fun onReset() {
        EventHub.eventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    @Throws(JSONException::class)
    fun onEvent(baseEvent: BaseEvent?) {
        // A null event or an event with any other name is ignored.
        when (baseEvent?.name) {
            "choose_category_success" -> {
                val selectCategoryDto = baseEvent?.body as SelectCategoryDto
                val jsonString = Gson().toJson(selectCategoryDto)
                // Serializing with Gson and parsing the result again converts the DTO into the
                // JSONObject form that onPayload receives.
                val jsonObject = JSONObject(jsonString)
                this.resolver.onPayload(jsonObject)
            }
        }
    }

    companion object {
        const val SELECT_CATEGORY_SERVICE = "selectCategoryService"
        private const val SELECT_CATEGORY_ACTION = "selectGoodsCategory"
    }
}
