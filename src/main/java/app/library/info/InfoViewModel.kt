/*
 * Loads the info of a sound record for each url passed to download and exposes the result as
 * Resource states. For every url, state first publishes Loading, then Success with the map, or
 * Error if the repository flow throws. flatMapLatest cancels the fetch for an earlier url when a
 * new one arrives. shareIn starts at once in viewModelScope and replays the latest state to each
 * new collector.
 */
package app.library.info

import androidx.lifecycle.viewModelScope
import app.repository.LibraryRepository
import app.resource.Resource
import com.welnonia.finder.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/** The title and length of a bird's sound record, read from the record itself. */
class InfoViewModel(private val repository: LibraryRepository) : BaseViewModel() {
    /**
     * tryEmit never suspends. With a buffer of one, one url can wait while the eager collector is
     * busy; a url arriving while that slot is full is dropped.
     */
    private val urls = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * catch follows onStart, so Error is emitted only for failures of the fetch. After an Error,
     * that url's flow ends.
     */
    private val state = urls.flatMapLatest { url ->
        repository.getInfoAudio(url)
            .map<Map<Int, String>, Resource<Map<Int, String>>> { Resource.Success(it) }
            .onStart { emit(Resource.Loading) }
            .catch { emit(Resource.Error(it)) }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    fun state(): Flow<Resource<Map<Int, String>>> = state

    fun download(url: String) {
        urls.tryEmit(url)
    }
}
