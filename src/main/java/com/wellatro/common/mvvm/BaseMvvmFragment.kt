/*
 * Base fragment for data-binding screens. It builds its binding lazily through viewBindings from
 * layoutId and the subclass's vm, and returns that binding's root as the view. Once the view
 * exists, it hands viewLifecycleOwner to vm.subscribeUiEvent before calling initView.
 */
package com.wellatro.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.viewBindings
import app.mvvm.MvvmView
import com.wellatro.common.widget.LoadingDialog

abstract class BaseMvvmFragment<V : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment(), MvvmView<VM>
{
    override fun getLoadingDialog(): LoadingDialog = loadingDialogDelegate.value
    /**
     * Built on the first getLoadingDialog call; requireActivity throws if the fragment is not
     * attached at that moment.
     */
    private val loadingDialogDelegate = lazy { LoadingDialog(requireActivity()) }

    /**
     * Being lazy, one binding lives as long as the fragment, so a recreated view returns the same
     * root; vm must be ready by onCreateView.
     */
    val binding: V by lazy { viewBindings(layoutId, vm) }

    protected abstract val vm: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.subscribeUiEvent(viewLifecycleOwner)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    protected abstract fun initView()
}
