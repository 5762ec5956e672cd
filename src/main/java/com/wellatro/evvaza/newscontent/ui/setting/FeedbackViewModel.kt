/*
 * Holds the typed text, its length and the submit check for the feedback form.
 */
package com.wellatro.evvaza.newscontent.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.mvvm.ErrorInfo
import com.wellatro.common.mvvm.BaseViewModel
import com.wellatro.common.utils.ToastUtils

/**
 * The feedback form (activity_feedback's `viewModel`): the text typed (two-way bound), its length
 * for the "n/100" label, and submit. The app names no feedback endpoint, so submit only checks
 * that something was written, thanks the user and closes the page.
 */
class FeedbackViewModel : BaseViewModel() {
    val inputText: MutableLiveData<String> = MutableLiveData("")

    /**
     * Recomputed whenever inputText changes; an empty string or null gives 0.
     */
    val wordCount: LiveData<Int> = Transformations.map(inputText) { it?.length ?: 0 }

    fun submit() {
        // Whitespace-only input counts as blank: it posts the error and returns before the toast
        // and the back event.
        if (inputText.value.isNullOrBlank()) {
            postErrorEvent(ErrorInfo(message = "请输入反馈内容"))
            return
        }
        ToastUtils.showShortSafe("感谢您的反馈")
        postBackEvent()
    }
}
