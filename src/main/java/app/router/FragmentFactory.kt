/*
 * Adds an abstract hook returning a page fragment, or null, for a page name.
 */
package app.router

import com.wellatro.common.base.BaseFragment

abstract class FragmentFactory: AbstractRouteHandler() {

    abstract fun createPageFragment(pageName: String): BaseFragment<*>?
}
