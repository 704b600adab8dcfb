package com.welnonia.finder.ui.watchVideo

import com.welnonia.finder.base.BaseViewModel

/** The player screen plays the video its intent carries; the view model adds nothing. */
class WatchVideoViewModel : BaseViewModel()
