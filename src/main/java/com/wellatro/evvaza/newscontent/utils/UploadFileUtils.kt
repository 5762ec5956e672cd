/*
 * Wraps a file as a multipart form-data part under the given field name, sending the file's own
 * name as the filename and its contents as the body.
 */
package com.wellatro.evvaza.newscontent.utils

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileUtils {
    companion object {
        fun fileToMultipartBodyPart(fileKey: String, file: File): MultipartBody.Part {
            val requestFile =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(fileKey, file.name, requestFile)
        }
    }
}
