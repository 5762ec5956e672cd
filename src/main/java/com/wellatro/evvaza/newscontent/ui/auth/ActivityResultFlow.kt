package com.wellatro.evvaza.newscontent.ui.auth

import android.content.Intent

// Face codes: 1 is the portrait face, 2 the national emblem face.
internal suspend fun pickImageResultTask(
    fragment: LifeAccountIDCardAuthFragmentV2,
    data: Intent?
) {
    // Any curFace other than 1 takes the emblem branch. Each suspend step finishes before the
    // next, so the save completes before startIDCardVerify runs.
    val curFace = fragment.curFace
    if (curFace == 1) {
        val bitmap = loadPortraitBitmap(fragment, data)
        fragment.binding.ivIdCardPortraitFace.setBitmap(bitmap)
        savePortraitFile(fragment, data)
        fragment.startIDCardVerify(1)
    } else {
        val bitmap = loadNationalEmblemBitmap(fragment, data)
        fragment.binding.ivIdCardNationalEmblemFace.setBitmap(bitmap)
        saveNationalEmblemFile(fragment, data)
        fragment.startIDCardVerify(2)
    }
}
