/*
 * A fragment base that inflates through a ViewBinding and then hands setup to init. The binding is
 * stored before the view is returned, so init and later code can read viewBinding.
 */
package com.wellatro.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Subclasses supply the binding through createViewBinding; onCreateView returns its root and
 * init runs once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var viewBinding: VB

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun init(savedInstanceState: Bundle?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewBinding is lateinit, so reading it before this line throws.
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class's onViewCreated, with the view already held in viewBinding.
        init(savedInstanceState)
    }
}
