package app.webbridge

import com.wellatro.xarc.xbrid.XBrid

/**
 * Fetched once on first access; every caller shares this instance.
 */
val xbrid = XBrid.INSTANCE

/**
 * Where callers reach the one XBrid: getXBrid() and getXbrid() both return xbrid.
 */
object XBridHolder {
    @JvmStatic
    fun getXBrid(): XBrid = xbrid

    @JvmStatic
    fun getXbrid(): XBrid = xbrid
}
