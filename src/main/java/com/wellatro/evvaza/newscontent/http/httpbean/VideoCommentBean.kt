/*
 * Models one paged comment exchange for a single document. Request carries the document id, page
 * size and page number. Response returns that page's top-level comments and their counts. Each
 * Comment nests its replies as ReplyComment items.
 */
package com.wellatro.evvaza.newscontent.http.httpbean

class VideoCommentBean(
    var request: Request,
    var response: Response
) {
    /**
     * Nothing here checks page_size or page, so zero or negative values go out unchanged.
     */
    data class Request(
        var docid: String,
        var page_size: Int,
        var page: Int
    )

    /**
     * mycomment is List<Any>, so its elements have no declared shape.
     */
    data class Response(
        val commentNumber: Int,
        val commentTotalNumber: Int,
        val comments: List<Comment>,
        val currentPage: Int,
        val mycomment: List<Any>
    )

    /**
     * Nothing here ties the replies count to the size of replyComments.
     */
    data class Comment(
        val appId: String,
        val auditStatus: Int,
        val businessId: Int,
        val comment: String,
        val commentId: String,
        val createTime: Int,
        val dislikes: Int,
        val docAuthor: Int,
        val docId: String,
        val id: Int,
        val isLike: Int,
        val likes: Int,
        val replies: Int,
        val replyComments: List<ReplyComment>,
        val replyToId: String,
        val src: Int,
        val status: Int,
        val topCommentId: String,
        val updateTime: Int,
        val userId: Int,
        val userImage: String,
        val userName: String,
        val utk: String
    )

    /**
     * Unlike Comment, this adds replyToUserId, drops isLike and has no nested list, so replies go
     * only one level deep.
     */
    data class ReplyComment(
        val appId: String,
        val auditStatus: Int,
        val businessId: Int,
        val comment: String,
        val commentId: String,
        val createTime: Int,
        val dislikes: Int,
        val docAuthor: Int,
        val docId: String,
        val id: Int,
        val likes: Int,
        val replies: Int,
        val replyToId: String,
        val replyToUserId: Int,
        val src: Int,
        val status: Int,
        val topCommentId: String,
        val updateTime: Int,
        val userId: Int,
        val userImage: String,
        val userName: String,
        val utk: String
    )
}
