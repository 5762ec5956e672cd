/*
 * Lazily inflates a layout into a data binding the first time the activity's delegated property is
 * read, caching it for later reads. Attaching the binding's root as content and its lifecycle
 * owner is deferred to a lifecycle observer.
 */
package com.wellatro.common.mvvm.delegate

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityDataBindingDelegate<A: AppCompatActivity, T : ViewDataBinding>(
    @LayoutRes private val layoutRes: Int
) : ReadOnlyProperty<A, T> {

    // Created on first access and reused afterwards
    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T {
        binding?.let { return it }
        // A null parent means no layout params from a root are applied at inflation.
        val view = thisRef.layoutInflater.inflate(layoutRes, null)
        val b = DataBindingUtil.bind<T>(view)!!
        // If the property is first read after ON_CREATE, the lifecycle replays ON_CREATE to this
        // new observer, so the content view is still set.
        thisRef.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate(){
                b.lifecycleOwner = thisRef
                thisRef.setContentView(b.root)
            }
        })
        binding = b
        return b
    }
}
