package com.welnonia.finder.ui.webview

import com.welnonia.finder.base.BaseViewModel

/** The web view loads the page its intent names; the view model adds nothing. */
class WebViewViewModel : BaseViewModel()
