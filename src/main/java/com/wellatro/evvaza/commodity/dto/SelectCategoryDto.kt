package com.wellatro.evvaza.commodity.dto

/**
 * A chosen category pair. The field names reach H5 pages as they are (selectCategoryService).
 */
data class SelectCategoryDto(
    val firstCategoryId: Long,
    val firstCategoryName: String,
    val secondCategoryId: Long,
    val secondCategoryName: String
)
