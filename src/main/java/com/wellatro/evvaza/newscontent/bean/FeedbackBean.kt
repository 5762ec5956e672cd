package com.wellatro.evvaza.newscontent.bean

/**
 * The item a feedback popup is about: its id, its source and its keywords. The shield page offers
 * the source and each keyword to block.
 */
data class FeedbackBean(val docId: String?, val source: String?, val keywords: List<String>?)
