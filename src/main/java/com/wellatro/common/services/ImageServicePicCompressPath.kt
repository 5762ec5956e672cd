/*
 * Builds, on each call, the compressed-image folder path under the current application's external
 * cache directory.
 */
package com.wellatro.common.services

import com.wellatro.common.YdBaseApplication

/**
 * 压缩图片地址
 */
private const val PIC_COMPRESS_PATH = "/picture_selector_compress/"
/**
 * 原图路径
 */
internal const val PIC_ORIGINAL_PATH = "/picture_selector_original/"

val ImageServicePicCompressPath: () -> String = {
    YdBaseApplication.currentApplication.externalCacheDir?.absolutePath + PIC_COMPRESS_PATH
}
