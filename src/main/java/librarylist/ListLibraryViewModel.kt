package librarylist

import com.welnonia.finder.base.BaseViewModel

/** The birds of a group come with the screen's intent; the view model gives the premium state. */
class ListLibraryViewModel : BaseViewModel()
