package com.wellatro.common.webview

import com.wellatro.common.mvvm.BaseViewModel

/**
 * View model of the public web page (activity_public_web_view, its `vm` variable).
 */
class PublicWebViewModel : BaseViewModel()
