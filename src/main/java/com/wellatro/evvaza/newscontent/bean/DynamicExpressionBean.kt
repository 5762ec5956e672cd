/*
 * Holds a response with a code, reason and status, plus a list of expression entries.
 */
package com.wellatro.evvaza.newscontent.bean

data class DynamicExpressionBean (
    val code: Int,
    val reason: String,
    val result: List<Result>,
    val status: String
         ) {
    /**
     * One expression entry; its businessId, display and id are typed as Double.
     */
    data class Result(
        val appId: String,
        val businessId: Double,
        val content: String,
        val display: Double,
        val expressionGroup: String,
        val expressionId: String,
        val id: Double,
        val url: String
                     )
}
