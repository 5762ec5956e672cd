package com.wellatro.common.http

import m.a.x0.c.m0
import m.a.x0.n.b

class TransformUtil {
    companion object {
        fun <T> allIo(): m0<T, T>? {
            return m0<T, T> { it.q4(b.e()).f6(b.e())  }
        }

        /**
         * Differs from allIo only in the argument passed to q4.
         */
        fun <T> defaultSchedulers(): m0<T, T>? {
            return m0<T, T> { it.q4(m.a.x0.a.e.b.d()).f6(b.e())  }
        }
    }
}
