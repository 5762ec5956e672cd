package com.wellatro.common.bean

import com.luck.picture.lib.entity.LocalMedia

/**
 * A picked image kept by imageService until the page asks to upload it by uuid.
 */
data class LocalSelectedImageBean(
    val uuid: String,
    val data: LocalMedia
)
