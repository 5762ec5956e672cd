/*
 * Groups a nullable secret with the HTTP method, date, resource, content type, MD5 and header
 * strings.
 */
package com.wellatro.evvaza.newscontent.bean

data class KSYunTokenBean(
    val secret: String?,
    val http_method: String,
    val date: String,
    val resource: String,
    val content_type: String,
    val content_md5: String,
    val headers: String
)
