package com.wellatro.common.bean

/**
 * uploadImage answer: the picked image's uuid and the id the image service gave the upload.
 */
data class UploadImageBean(
    val uuid: String,
    val imageId: String
)
