/*
 * Maps a route path string to the activity class it opens.
 */
package app.calnovex.route

import com.wellatro.evvaza.fenralin.ui.CommonWebViewActivity

object RouteTable {
    val routes = mapOf(
            "/fenralin/CommonWebViewActivity" to CommonWebViewActivity::class.java
    )
}
