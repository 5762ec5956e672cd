/*
 * Exposes one top-level value, signUtils, taken from SignUtils.getInstanceLazy().
 */
package app.util

import com.wellatro.xarc.xbase.utils.SignUtils

val signUtils = SignUtils.getInstanceLazy()
