/*
 * Navigation contract: navigate with optional path and name, and goBack.
 */
package app.bridge.resolve

interface Navigator {
    fun navigate(path: String? = null, name: String? = null)
    fun goBack()
}
