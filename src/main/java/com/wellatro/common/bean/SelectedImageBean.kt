package com.wellatro.common.bean

/**
 * A picked image as sent to the page: its id for uploadImage and its compressed copy in Base64.
 */
data class SelectedImageBean(
    val uuid: String,
    val data: String
)
