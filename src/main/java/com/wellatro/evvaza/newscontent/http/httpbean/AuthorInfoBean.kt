/*
 * Pairs a request holding only a wm_id with its response, which carries counts as strings and a
 * list of Navigation entries.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

class AuthorInfoBean(var request: Request, var response: Response) {

    data class Request(var wm_id: String)
    /**
     * Every field is nullable, so callers must handle absent values.
     */
    data class Response(
        val account_click: String?,
        val follower_count: String?,
        val following_count: String?,
        val is_subscribed: Boolean?,
        val media_name: String?,
        val media_pic: String?,
        val authentication: String?,
        val navigation: ArrayList<Navigation>?,
        val postcount: String?,
        val share_url: String?,
        val uid: String?,
        val wm_id: String?

    )

    /**
     * Unlike Response, every Navigation field is non-null.
     */
    data class Navigation(
        val name: String,
        val wm_id: String,
        val nav: String,
        val page_size: Int
    )
}
