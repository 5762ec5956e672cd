/*
 * RxJava observer that routes raw HttpResult emissions to subclass callbacks. onNext sends code 0
 * through HttpParamsUtils.rsaDecryptResult to onSuccess, and code 1104000 opens the
 * /loginLifeCircle page with no callback. Any other code goes to onFailer and shows a toast of the
 * server reason. onError picks a toast by matching the throwable's text, then reports through
 * onFailer with code -100.
 */
package com.wellatro.common.http

import android.annotation.SuppressLint
import app.xpage.XPageHolder
import com.google.gson.JsonParseException
import com.wellatro.common.YdBaseApplication
import com.wellatro.utils.ToastUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class HttpResultSubscriber<T>(private var showProgress: Boolean = false) : Observer<HttpResult<*>> {

    /**
     * Gates every toast in onError; the server-reason toast in onNext ignores it.
     */
    private var isShowErrorMsg = true// 是否显示错误信息Toast
    override fun onSubscribe(d: Disposable) {
    }


    abstract fun onSuccess(result: HttpResult<T>?)


    @SuppressLint("NewApi")
    fun onRequestSuccess(result: HttpResult<T>?) {
        onSuccess(result)
    }

    abstract fun onFailer(result: HttpResult<T>?)


    @SuppressLint("NewApi")
    fun onRequestFailure(throwable: Throwable?) {
        val result = HttpResult<T>()
        result.code = -100
        result.reason = throwable?.message
        result.status = "failed"
        onFailer(result)
    }


    override fun onNext(res: HttpResult<*>) {
        if (res.code == 0) {
            // Reads T from the concrete class's generic superclass, so this works only when that
            // class directly extends HttpResultSubscriber with a concrete argument, e.g. object :
            // HttpResultSubscriber<User>() gives User.
            val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            val result = HttpParamsUtils.rsaDecryptResult<T>(res, type)
            onRequestSuccess(result)
        } else if(res.code == 1104000){
            XPageHolder.getXPage().openPage("/loginLifeCircle", null)
        }
        else {
            val result = HttpResult<T>()
            result.code = res.code
            result.reason = res.reason
            result.status = res.status
            onFailer(result)
            ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), res.reason)
        }
    }

    override fun onError(throwable: Throwable) {
        // Checks run in order on the toString text, so an error mentioning both ConnectException
        // and Json gets the network toast.
        if (throwable.toString().contains("ConnectException") || throwable.toString().contains("Unable to resolve host")) {
            if (isShowErrorMsg) {
                ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), "当前网络链接不畅，请检查您的网络情况")
            }
        } else if ("connect timed out" == throwable.message) {
            if (isShowErrorMsg) {
                ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), "服务器连接超时")
            }
        } else  if(throwable is JsonParseException || throwable.toString().contains("Json") || throwable.toString().contains("Gson")){
            if (isShowErrorMsg) {
                ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), "数据解析异常")
            }
        }else {
            if (isShowErrorMsg) {
                ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), "网络请求异常")
            }
        }
        // Wrapping in a new Exception makes the failure reason the full toString, including the
        // exception class name.
        onRequestFailure(Exception(throwable.toString()))
    }


    override fun onComplete() {
    }
}
