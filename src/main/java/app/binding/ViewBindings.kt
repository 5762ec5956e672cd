/*
 * Extension functions that inflate a data-binding layout for an MVVM activity or fragment, give it
 * a lifecycle owner, set a non-null view model as variable Levels.HIGH and return it cast to the
 * caller's binding type.
 */
@file:Suppress("UNCHECKED_CAST")

package app.binding

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.Levels
import com.wellatro.common.mvvm.BaseMvvmActivity
import com.wellatro.common.mvvm.BaseMvvmFragment
import com.wellatro.common.mvvm.BaseViewModel

/**
 * 给 Activity 用的ViewBinding
 */
fun <V : ViewDataBinding, VM : BaseViewModel> BaseMvvmActivity<V, VM>.viewBindings(
    @LayoutRes layoutRes: Int,
    model: VM?
): V {
    val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutRes)
    binding.lifecycleOwner = this
    if (model != null) {
        binding.setVariable(Levels.HIGH, model)
    }
    // The cast to V is unchecked and erased, so a mismatched layout fails only where the caller
    // uses the binding.
    return binding as V
}

/**
 * 给 Fragment 用的ViewBinding
 */
fun <V : ViewDataBinding, VM : BaseViewModel> BaseMvvmFragment<V, VM>.viewBindings(
    @LayoutRes layoutRes: Int,
    model: VM?
): V {
    val binding =
        DataBindingUtil.inflate<ViewDataBinding>(this.layoutInflater, layoutRes, null, false)
    binding.lifecycleOwner = this.viewLifecycleOwner
    if (model != null) {
        binding.setVariable(Levels.HIGH, model)
    }
    return binding as V
}
