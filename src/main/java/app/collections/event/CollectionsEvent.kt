package app.collections.event

/** What the Collections tab asks of its view model. */
sealed class CollectionsEvent {
    /** Show the saved birds. */
    object Load : CollectionsEvent()
}
