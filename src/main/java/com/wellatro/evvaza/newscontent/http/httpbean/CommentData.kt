/*
 * Mutable comment fields; every field has a default, so CommentData() needs no arguments.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

data class CommentData(
    var from:String = "addComment",
    var docid:String = "0THovyek",
    var reply_toid:String = "0",
    var top_comment_id:String = "0",
    var user_name:String = ""
    )
