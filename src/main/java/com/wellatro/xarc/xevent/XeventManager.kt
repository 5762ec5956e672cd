/*
 * Wraps the default greenrobot EventBus behind one lazily created shared instance, so every post,
 * register and unregister call here goes to the same process-wide bus.
 */
package com.wellatro.xarc.xevent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XeventManager {

    companion object {
        @JvmStatic
        val INSTANCE: XeventManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XeventManager()
        }
    }

    fun post(event: XBaseEvent) {
        EventBus.getDefault().post(event)
    }

    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: XBaseEvent?) {

    }

}
