/*
 * Exposes one LogUtil, fetched through getInstance the first time this object is accessed.
 */
package app.device.id

import com.wellatro.yac.ftdevicefinger.core.utils.LogUtil

object LogUtilHolder {

    val logger: LogUtil = LogUtil.Companion.getInstance()

}
