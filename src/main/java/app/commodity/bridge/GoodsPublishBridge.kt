/*
 * Turns an H5 call to the goods publish service into an app-wide event. dispatch looks only at the
 * action string and ignores path, params and options. The resolver is never called, so the page
 * gets no reply. The reset and initialize hooks do nothing.
 */
package app.commodity.bridge

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.cache.BaseEvent
import app.cache.EventHub

class GoodsPublishBridge : BaseRouteHandler() {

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
        when (action) {
            PUBLISH_SUCCESS_ACTION -> {
                // The event carries no body, so subscribers can react only to the event name.
                val publishSuccessEvent = BaseEvent("commodity_publish_success", null)
                EventHub.eventManager.post(publishSuccessEvent)
            }
        }
    }

    override fun onReset() {
    }

    override fun onInitialize() {
    }

    companion object {
        const val SERVICE_NAME = "goodsPublishService"
        const val PUBLISH_SUCCESS_ACTION = "publishSuccess"
    }
}
