package com.wellatro.evvaza.fenralin.ui

import com.wellatro.common.mvvm.BaseViewModel

/**
 * CommonWebViewActivity's view model: the page lives in the web view, so it holds nothing.
 */
class CommonWebViewModel : BaseViewModel()
