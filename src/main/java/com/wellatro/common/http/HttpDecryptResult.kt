/*
 * Holder a decrypted answer is read into; the strings start empty and data null until filled.
 */
package com.wellatro.common.http

/**
 * The opened result of a successful answer: the request id and time the server signed (secret
 * signs reqid + ts) and the payload.
 */
class HttpDecryptResult<T> {
    var reqid: String = ""
    var ts: String = ""
    var secret: String = ""
    var data: T? = null
}
