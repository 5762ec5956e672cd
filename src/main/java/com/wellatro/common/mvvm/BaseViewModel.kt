/*
 * ViewModel exposing back, next, error and loading events as read-only LiveData, each written by a
 * post method through setValue, so calls belong on the main thread.
 */
package com.wellatro.common.mvvm

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvvm.ErrorInfo

abstract class BaseViewModel : ViewModel() {
    private val _goBackEvent: MutableLiveData<Unit> = MutableLiveData()
    val goBackEvent: LiveData<Unit> = _goBackEvent

    private val _goNextEvent: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Carries Unit, a route name, a navigation id or a list, depending on which postNextEvent
     * overload ran; observers must tell them apart.
     */
    val goNextEvent: LiveData<Any?> = _goNextEvent

    private val _errorEvent: MutableLiveData<ErrorInfo> = MutableLiveData()
    val errorEvent: LiveData<ErrorInfo> = _errorEvent

    private val _loadingEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingEvent: LiveData<Boolean> = _loadingEvent

    fun postBackEvent() {
        _goBackEvent.value = Unit
    }

    fun resetNextEvent() {
        // After the reset, observers receive null, including ones attached later, instead of the
        // last next-event value.
        _goNextEvent.value = null
    }

    fun postNextEvent() {
        _goNextEvent.value = Unit
    }

    fun postNextEvent(routerName: String) {
        _goNextEvent.value = routerName
    }

    fun postNextEvent(@IdRes navId: Int) {
        _goNextEvent.value = navId
    }

    fun postNextEvent(list: List<*>) {
        _goNextEvent.value = list
    }

    fun postErrorEvent(errorInfo: ErrorInfo) {
        _errorEvent.value = errorInfo
    }

    /**
     * Loading starts as false; calling this with no argument turns it on.
     */
    fun postLoadingEvent(isLoading: Boolean = true) {
        _loadingEvent.value = isLoading
    }
}
