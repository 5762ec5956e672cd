/*
 * Keeps an in-memory list of CallbackRecord route nodes and answers name and payload lookups on
 * it. Callers add nodes one at a time or in batches, where the first node under a name wins, and
 * later find a node by name with seekNode. Flutter page names are appended with payload "flutter"
 * and no duplicate check. The single instance is built lazily under a lock, but the list itself
 * has no locking.
 */
package com.wellatro.xpage

import android.app.Activity
import app.xpage.Keyed
import app.xpage.callback.CallbackRecord

internal class XPageRouterManager {

    companion object {
        private val instanceLazy =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { XPageRouterManager() }
        @JvmStatic
        val instance by instanceLazy
    }

    /**
     * Router cache list
     */
    private val routerList = ArrayList<CallbackRecord>()

    /**
     * Convert flutter pages as nodes
     */
    fun addFlutterPageNodes(array: ArrayList<String>) {
        // A name already present is added again, and seekNode keeps returning the earlier entry.
        for (page in array) {
            routerList.add(CallbackRecord(page, "flutter"))
        }
    }

    fun addRouterNode(node: CallbackRecord) {
        // This is a linear scan, so a later node whose name matches is dropped silently.
        var canAdd = true
        for (routerNode in routerList) {
            if (routerNode.name == node.name) {
                canAdd = false
                break
            }
        }
        if (canAdd) {
            routerList.add(node)
        }
    }

    fun addRouterNodes(nodes: List<CallbackRecord>) {
        nodes.forEach {
            addRouterNode(it)
        }
    }

    /**
     * Names of the nodes registered as native pages
     */
    fun getNativeArrayPageNodes(): ArrayList<String> {
        val nativePageList = ArrayList<String>()
        for (page in routerList) {
            // Nodes with a null payload or a null name are left out.
            page.payload?.let {
                if (it == "native") {
                    page.name?.let { name ->
                        nativePageList.add(name)
                    }
                }
            }
        }
        return nativePageList
    }

    /**
     * Protocol name of the activity, or of its parent, falling back to the class name
     */
    fun getXPageProtocolName(activity: Activity): String {
        // The activity's own name is checked first, then its parent's, then the fully qualified
        // class name.
        if (activity is Keyed) {
            return activity.getXPageName()
        }
        if (activity.parent is Keyed) {
            return (activity.parent as Keyed).getXPageName()
        }
        return activity.javaClass.name
    }

    fun seekNode(routerUrl: String?) : CallbackRecord? {
        if (routerUrl.isNullOrEmpty()) return null
        val nodeList = ArrayList<CallbackRecord>()
        for (node in routerList) {
            if (node.name == routerUrl) {
                nodeList.add(node)
            }
        }
        // Only the first match is returned, so with two "home" nodes the earlier-registered one is
        // chosen.
        return if (nodeList.isEmpty()) null else nodeList[0]
    }
}
