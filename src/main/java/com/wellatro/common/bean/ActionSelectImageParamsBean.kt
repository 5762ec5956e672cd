package com.wellatro.common.bean

/**
 * imageService selectImage params: how many images the page may hold and those it already holds.
 */
data class ActionSelectImageParamsBean(
    val maxCount: Int,
    val selectedImages: List<Any>
)
