package com.wellatro.common.bean

import app.bridge.resolve.ResultCallback
import java.io.File

/**
 * A queued upload: the picked image, the file to send and the request to answer.
 */
data class LocalUploadImageBean(
    val info: LocalSelectedImageBean,
    val file: File,
    val resolver: ResultCallback
)
