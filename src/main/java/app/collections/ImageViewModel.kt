package app.collections

import app.ads.mergeAds
import app.collections.event.CollectionsEvent
import com.welnonia.finder.base.BaseViewModel
import dao.BirdDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The saved birds of the collection, newest state after each change, with native ads mixed in.
 */
class ImageViewModel(private val birdDao: BirdDao) : BaseViewModel() {
    private val events = MutableStateFlow<CollectionsEvent?>(null)

    fun items(): Flow<List<Any>> = events.filterNotNull().flatMapLatest { event ->
        when (event) {
            CollectionsEvent.Load -> birdDao.getBirds().mergeAds()
        }
    }

    fun load(event: CollectionsEvent) {
        events.value = event
    }
}
