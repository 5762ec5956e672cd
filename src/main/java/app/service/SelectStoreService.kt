/*
 * Route handler that opens the store chooser page for the selectStore action and returns the
 * chooser's result later. onInitialize registers the instance with EventHub's event manager and
 * onReset unregisters it. While it is registered, a choose_store_success event sends its body
 * list, as a JSONArray, through the resolver saved by the latest dispatch.
 */
package app.service

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.cache.BaseEvent
import app.cache.EventHub
import app.xpage.xPage
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class SelectStoreService : BaseRouteHandler() {
    companion object {
        const val TAG = "selectStoreService"
    }

    lateinit var resolver: ResultCallback

    override fun dispatch(path: String, action: String, params: Any, options: Any, resolver: ResultCallback) {

        this.resolver = resolver
        val retJson = params as JSONObject
        when(action){
            "selectStore"->{

                openStoreChooser(retJson)

            }
        }

    }

    private fun openStoreChooser(retJson: JSONObject) {
        val store = retJson.optJSONArray("selectedStore")
        // A missing or empty selectedStore array opens the chooser with no extras at all.
        if (null != store && store.length() > 0) {
            val selectedStore = mutableListOf<String>()
            for (i in 0 until store.length()) {
                val oneStore = store.getString(i)
                selectedStore.add(oneStore)
            }

            // For example, selectedStore ["s1","s2"] becomes lastSelectStore = [s1, s2], a list of
            // strings.
            val map = HashMap<String, Any>()
            map["lastSelectStore"] = selectedStore
            xPage.navigate("/chooseStoreActivity", map)

        } else {
            xPage.navigate("/chooseStoreActivity",null)
        }
    }

    override fun onInitialize() {

        EventHub.eventManager.register(this)
    }

    override fun onReset() {

        EventHub.eventManager.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onEvent(event: BaseEvent?) {

        when (event?.name) {
            "choose_store_success" -> {

                val list = event.body as List<*>
                // The body must be a List; Gson writes it to JSON text and JSONArray parses that
                // text again. For example, listOf("s1","s2") becomes ["s1","s2"]. Delivery is on
                // the main thread, as the subscription sets.
                val listString = Gson().toJson(list)
                resolver.onPayload(JSONArray(listString))
            }
        }

    }

}
