package app.webbridge

import com.wellatro.xarc.xbrid.XBrid

/**
 * Fetched once on first access; every caller shares this instance.
 */
val xbrid = XBrid.getInstance()
