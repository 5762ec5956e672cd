/*
 * Builds reusable RxJava transformers that set which scheduler upstream work subscribes on and
 * which scheduler observers receive items on.
 */
package com.wellatro.common.http

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

class TransformUtil {
    companion object {
        fun <T : Any> allIo(): ObservableTransformer<T, T> {
            // Both the upstream work and the observer callbacks run on the io pool, so these
            // observers must not touch views.
            return ObservableTransformer<T, T> { it.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())  }
        }

        /**
         * Differs from allIo only in the argument passed to observeOn.
         */
        fun <T : Any> defaultSchedulers(): ObservableTransformer<T, T> {
            return ObservableTransformer<T, T> { it.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())  }
        }
    }
}
