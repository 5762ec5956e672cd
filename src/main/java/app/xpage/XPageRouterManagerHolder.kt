/*
 * Gives this module internal access to the shared XPageRouterManager instance.
 */
package app.xpage

import com.wellatro.xpage.XPageRouterManager

/** Holds the router manager that keeps the registered page nodes. */
internal object XPageRouterManagerHolder {
    fun getRouterManager(): XPageRouterManager = XPageRouterManager.instance
}
