/*
 * Turns each signet submitted from the UI into loading, success or error states for a catalog
 * request scoped to the saved country. submitSignet feeds a shared flow, flatMapLatest drops any
 * request still running when a newer signet arrives, and results are shared in the view model's
 * scope once first collected.
 */
package app.library

import androidx.lifecycle.viewModelScope
import app.repository.LibraryRepository
import app.resource.Resource
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.response.SignetResponse
import com.welnonia.finder.utils.MyPref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted

class LibraryViewModel(private val repository: LibraryRepository) : BaseViewModel() {
    /**
     * The buffer lets tryEmit return without suspending; signets sent before signetResponse has a
     * collector are not delivered.
     */
    private val signetChannel = MutableSharedFlow<String>(extraBufferCapacity = 64)
    @ExperimentalCoroutinesApi
    val signetResponse: SharedFlow<Resource<SignetResponse>> =
        signetChannel.flatMapLatest {
            // The country code is read per signet, so a changed country applies from the next
            // submission.
            val urlApi =
                "https://catalog.example/api/birds/country/${MyPref.instance.country.code}"
            // Failures are caught per request and emitted as Error, so the shared stream keeps
            // serving later signets.
            repository.getSignetResponse<SignetResponse>(urlApi, it)
                .map<SignetResponse, Resource<SignetResponse>> { response -> Resource.Success(response) }
                .onStart { emit(Resource.Loading) }
                .catch { error -> emit(Resource.Error(error)) }
        }.shareIn(viewModelScope, SharingStarted.Lazily)

    fun submitSignet(signet: String) {
        signetChannel.tryEmit(signet)
    }
}
