package app.router

import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import app.xpage.XPageHolder
import org.json.JSONObject

class XPageRouter: BaseRouteHandler() {
    companion object {
        const val XPAGE_NAME = "xpage"
    }
    override fun dispatch(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultCallback
    ) {
        // Every action reads all three values. A non-JSON params, a missing pageName or a missing
        // pageParams throws, even for pop and popToRoot, which ignore pageName.
        val args = params as JSONObject
        val pageName = args.getString("pageName")
        val pageParams = args.getJSONObject("pageParams").let { p -> p.keys().asSequence().associateWith { p.get(it) } }

        // Unknown actions do nothing, and the resolver is never called for any action.
        when (action) {
            "push" -> {
                XPageHolder.getXPage().push(pageName, pageParams)
            }
            "pop" -> {
                XPageHolder.getXPage().pop(pageParams)
            }
            "popTo" -> {
                XPageHolder.getXPage().popTo(pageName, pageParams)
            }
            "popToRoot" -> {
                XPageHolder.getXPage().popToRoot(pageParams)
            }
        }
    }

    override fun onReset() {
    }

    override fun onInitialize() {
    }
}
