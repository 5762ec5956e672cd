/*
 * Fragment factory that returns null for every path.
 */
package app.ui.fragment

import app.router.FragmentFactory
import com.wellatro.common.base.BaseFragment

class PathFragmentFactory : FragmentFactory() {
    override fun createPageFragment(path: String): BaseFragment<*>? = null
}
