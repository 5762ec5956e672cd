package com.wellatro.common.webview

import androidx.lifecycle.MutableLiveData
import com.wellatro.common.mvvm.BaseViewModel

/**
 * View model of the public web page (activity_public_web_view, its `vm` variable): the address
 * to show and the title the page reports.
 */
class PublicWebViewModel : BaseViewModel() {
    val url: MutableLiveData<String> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
}
