/*
 * Gives Java and Kotlin callers the same process-wide ZapManager, created when the holder is first
 * used.
 */
package app.bridge.action

/**
 * Holds the one Zap registry; getInstance and getZapManager both return it.
 */
object ZapManagerHolder {
    private val zapManager = ZapManager()

    @JvmStatic
    fun getInstance(): ZapManager = zapManager

    @JvmStatic
    fun getZapManager(): ZapManager = zapManager
}
