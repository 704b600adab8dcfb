package videolist

/** The videos of a bird, with native ads mixed in. */
class VideoViewModel : BirdItemsViewModel({ it.listVideo })
