/*
 * Each id given to loadLibrary goes through requests; flatMapLatest builds the detail URL from
 * DETAIL_URL and the id, wraps the repository result in Success, emits Loading first and turns a
 * failure into Error. shareIn starts eagerly with a replay of one, so later collectors get the
 * latest state, and isLoading follows it.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.repository.LibraryRepository
import app.resource.Resource
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.BirdLibrary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/** One bird of the catalog, loaded again on each request. */
class LibraryDetailViewModel(private val repository: LibraryRepository) : BaseViewModel() {
    private val requests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * A new id cancels a load still running for the previous one.
     */
    val libraryResult: Flow<Resource<BirdLibrary>> = requests.flatMapLatest { id ->
        repository.getBirdLibrary("$DETAIL_URL$id")
            .map<BirdLibrary, Resource<BirdLibrary>> { Resource.Success(it) }
            .onStart { emit(Resource.Loading) }
            .catch { emit(Resource.Error(it)) }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * True only while Loading is the latest state.
     */
    val isLoading: Flow<Boolean> = libraryResult.map { it is Resource.Loading }

    fun loadLibrary(id: String) {
        requests.tryEmit(id)
    }

    companion object {
        const val DETAIL_URL = "https://catalog.example/api/birds/"
    }
}
