/*
 * Envelope an API answer is parsed into; absent fields keep their defaults, so a missing code
 * reads as 0.
 */
package com.wellatro.common.http

/**
 * One answer of the merchant API: code 0 is success, any other code comes with a reason. On
 * success, result is the payload; on the wire it is the sealed text rsaDecryptResult opens.
 */
class HttpResult<T> {
    var code: Int = 0
    var reason: String? = null
    var status: String? = null
    var result: T? = null
}
