package com.wellatro.common.services

import com.wellatro.common.YdBaseApplication

/**
 * 原图文件地址
 */
val ImageServicePicOriginalPath: () -> String = {
    YdBaseApplication.currentApplication.externalCacheDir?.absolutePath + PIC_ORIGINAL_PATH
}
