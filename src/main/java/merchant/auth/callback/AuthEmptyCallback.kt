/*
 * A single completion hook with no arguments and no separate error path.
 */
package merchant.auth.callback

interface AuthEmptyCallback {
    //完成
    fun onComplete()
}
