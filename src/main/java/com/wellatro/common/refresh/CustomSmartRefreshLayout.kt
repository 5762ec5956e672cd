/*
 * Extends the refresh layout so that outside code can watch spinner movement. The init block swaps
 * the layout's kernel for an inner wrapper that passes every call to a real kernel. Spinner moves
 * routed through that wrapper are first reported to one optional listener. Register the listener
 * with its setter; until then moves pass through without being reported.
 */
package com.wellatro.common.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshContent
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmOverloads

class CustomSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * Gets the offset passed to each moveSpinner call on the wrapper; null turns reporting off.
     */
    private var onLoadMoreMovingListener: ((Int) -> Unit)? = null

    init {
        // Replaces mKernel with a delegate around RefreshKernelImpl(), so calls to moveSpinner made
        // through mKernel reach the listener.
        mKernel = KernelDelegate(RefreshKernelImpl())
    }

    /**
     * Keeps only one listener: a second call replaces the first.
     */
    fun setOnLoadMoreMovingListener(onMoving: (Int) -> Unit) {
        this.onLoadMoreMovingListener = onMoving
    }

    // Forwards every call to the real kernel and reports moves to the listener
    inner class KernelDelegate(private val realKernelImpl: RefreshKernel) : RefreshKernel {
        /**
         * Methods whose real counterpart returns a kernel return the wrapper instead, so chained
         * calls stay on it and keep reporting moves.
         */
        override fun requestFloorBottomPullUpToCloseRate(f: Float): RefreshKernel {
            realKernelImpl.requestFloorBottomPullUpToCloseRate(f)
            return this
        }

        override fun requestRemeasureHeightFor(internal: RefreshComponent): RefreshKernel {
            realKernelImpl.requestRemeasureHeightFor(internal)
            return this
        }

        override fun requestNeedTouchEventFor(internal: RefreshComponent, z: Boolean): RefreshKernel {
            realKernelImpl.requestNeedTouchEventFor(internal, z)
            return this
        }

        /**
         * Getters pass straight through to the real kernel.
         */
        override fun getRefreshContent(): RefreshContent {
            return realKernelImpl.refreshContent
        }

        override fun finishTwoLevel(): RefreshKernel {
            realKernelImpl.finishTwoLevel()
            return this
        }

        /**
         * The animator comes from the real kernel unchanged, without being wrapped.
         */
        override fun animSpinner(i: Int): ValueAnimator {
            return realKernelImpl.animSpinner(i)
        }

        override fun requestDefaultTranslationContentFor(internal: RefreshComponent, z: Boolean): RefreshKernel {
            realKernelImpl.requestDefaultTranslationContentFor(internal, z)
            return this
        }

        override fun getRefreshLayout(): RefreshLayout {
            return realKernelImpl.refreshLayout
        }

        override fun requestFloorDuration(i: Int): RefreshKernel {
            realKernelImpl.requestFloorDuration(i)
            return this
        }

        override fun startTwoLevel(z: Boolean): RefreshKernel {
            realKernelImpl.startTwoLevel(z)
            return this
        }

        /**
         * Being an inner class, the wrapper reads the outer listener at call time, so a listener
         * set after construction is seen. It is called before the real move with the raw offset,
         * e.g. moveSpinner(-120, true) reports -120, then moves.
         */
        override fun moveSpinner(i: Int, z: Boolean): RefreshKernel {
            onLoadMoreMovingListener?.invoke(i)
            realKernelImpl.moveSpinner(i, z)
            return this
        }

        override fun requestDrawBackgroundFor(internal: RefreshComponent, i: Int): RefreshKernel {
            realKernelImpl.requestDrawBackgroundFor(internal, i)
            return this
        }

        /**
         * State changes are forwarded without notifying the listener.
         */
        override fun setState(state: RefreshState): RefreshKernel {
            realKernelImpl.setState(state)
            return this
        }
    }
}
