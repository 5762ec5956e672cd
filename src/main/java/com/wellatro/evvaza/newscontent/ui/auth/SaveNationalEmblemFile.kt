package com.wellatro.evvaza.newscontent.ui.auth

import android.content.Intent
import com.wellatro.evvaza.newscontent.utils.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveNationalEmblemFile(
    fragment: LifeAccountIDCardAuthFragmentV2,
    data: Intent?
) {
    withContext(Dispatchers.IO) {
        val uri = data?.data
        // Uses the same URI as the shown bitmap. The target name is fixed for the national emblem
        // face under cachePath.
        FileUtil.generateFileFromUri(
            fragment.activity,
            uri,
            fragment.cachePath + "/ocr/id_card/national_emblem_face.jpg"
        )
    }
}
