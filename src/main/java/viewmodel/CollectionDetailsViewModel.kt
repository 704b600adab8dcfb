package viewmodel

import androidx.lifecycle.viewModelScope
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.Bird
import dao.BirdDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One bird of the collection or of the identification results: the saved row when the bird is in
 * the collection, else the bird as it came. toggleFavorite adds it to or removes it from the
 * collection.
 */
class CollectionDetailsViewModel(private val birdDao: BirdDao) : BaseViewModel() {
    private val bird = MutableStateFlow<Bird?>(null)
    private val events = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun setBird(bird: Bird) {
        this.bird.value = bird
    }

    fun birdFlow(): Flow<Bird?> = bird.flatMapLatest { given ->
        if (given == null) MutableStateFlow(null)
        else birdDao.getBird(given.name).map { saved -> saved ?: given.copy(isFavorite = false) }
    }

    /** true after the bird was added to the collection, false after it was removed. */
    fun eventsFlow(): Flow<Boolean> = events

    fun toggleFavorite() {
        val given = bird.value ?: return
        viewModelScope.launch {
            val saved = birdDao.getBird(given.name).first()
            if (saved != null) birdDao.delete(saved) else birdDao.insert(given.copy(isFavorite = true))
            events.tryEmit(saved == null)
        }
    }
}
