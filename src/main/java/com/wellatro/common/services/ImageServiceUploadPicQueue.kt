/*
 * Keeps one process-wide concurrent queue of local images awaiting upload; the lambda returns that
 * same instance on every call.
 */
package com.wellatro.common.services

import com.wellatro.common.bean.LocalUploadImageBean

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 待上传图片队列, 默认是线程安全的
 */
private val uploadPicQueue = ConcurrentLinkedQueue<LocalUploadImageBean>()

val ImageServiceUploadPicQueue: () -> ConcurrentLinkedQueue<LocalUploadImageBean> = {
    uploadPicQueue
}
