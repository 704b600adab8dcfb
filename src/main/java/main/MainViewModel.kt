package main

import com.welnonia.finder.base.BaseViewModel

/** The main screen reads the premium state its base gives. */
class MainViewModel : BaseViewModel()
