package com.wellatro.common.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import h.k.a.b.d.a.a
import h.k.a.b.d.a.b
import h.k.a.b.d.a.e_2
import h.k.a.b.d.a.f_2
import kotlin.jvm.JvmOverloads

class CustomSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var onLoadMoreMovingListener: ((Int) -> Unit)? = null

    init {
        // Replaces g1 with a delegate around n_2(), so calls to k made through g1 reach the
        // listener.
        g1 = KernelDelegate(n_2())
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnLoadMoreMovingListener(onMoving: (Int) -> Unit) {
        this.onLoadMoreMovingListener = onMoving
    }

    // Forwards every call to the real kernel and reports moves to the listener
    inner class KernelDelegate(private val realKernelImpl: e_2) : e_2 {
        override fun a(f: Float): e_2 {
            realKernelImpl.a(f)
            // Returning this rather than the inner result keeps chained calls going through the
            // delegate.
            return this
        }

        override fun b(internal: a): e_2 {
            realKernelImpl.b(internal)
            return this
        }

        override fun c(internal: a, z: Boolean): e_2 {
            realKernelImpl.c(internal, z)
            return this
        }

        override fun d(): b {
            return realKernelImpl.d()
        }

        override fun e(): e_2 {
            realKernelImpl.e()
            return this
        }

        override fun f(i: Int): ValueAnimator {
            return realKernelImpl.f(i)
        }

        override fun g(internal: a, z: Boolean): e_2 {
            realKernelImpl.g(internal, z)
            return this
        }

        override fun h(): f_2 {
            return realKernelImpl.h()
        }

        override fun i(i: Int): e_2 {
            realKernelImpl.i(i)
            return this
        }

        override fun j(z: Boolean): e_2 {
            realKernelImpl.j(z)
            return this
        }

        override fun k(i: Int, z: Boolean): e_2 {
            // The listener receives i before the inner kernel handles it. With no listener set,
            // the call is only forwarded.
            onLoadMoreMovingListener?.invoke(i)
            realKernelImpl.k(i, z)
            return this
        }

        override fun l(internal: a, i: Int): e_2 {
            realKernelImpl.l(internal, i)
            return this
        }

        override fun m(state: RefreshState): e_2 {
            realKernelImpl.m(state)
            return this
        }
    }
}
