package model3dlist

import videolist.BirdItemsViewModel

/** The 3D models of a bird, with native ads mixed in. */
class Model3DViewModel : BirdItemsViewModel({ it.listModel3D })
