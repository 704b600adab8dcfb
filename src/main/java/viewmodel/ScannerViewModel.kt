/*
 * detect sends a file name and body; results uploads it as the multipart field "file" and turns a
 * response with a nonzero errorCode into an Error carrying its errorMessage, otherwise Success
 * with its data. Loading comes first and thrown failures become Error. shareIn keeps no replay, so
 * a collector sees only states emitted after it subscribes.
 */
package viewmodel

import android.os.Parcelable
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
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Photo identification: the picked image goes to the server, its birds come back. */
class ScannerViewModel(private val repository: LibraryRepository) : BaseViewModel() {
    private val images = MutableSharedFlow<Pair<String, RequestBody>>(extraBufferCapacity = 1)

    /**
     * A new image cancels the upload of an earlier one still in flight.
     */
    private val results = images.flatMapLatest { (name, body) ->
        repository.detectGem(MultipartBody.Part.createFormData("file", name, body))
            .map<_, Resource<Parcelable>> { response ->
                if (response.errorCode != 0) Resource.Error(IllegalStateException(response.errorMessage))
                else Resource.Success(response.data)
            }
            .onStart { emit(Resource.Loading) }
            .catch { emit(Resource.Error(it)) }
    }.shareIn(viewModelScope, SharingStarted.Eagerly)

    /**
     * Every caller gets the same shared flow; collect it before calling detect, since nothing is
     * replayed.
     */
    fun detectResult(): Flow<Resource<Parcelable>> = results

    fun detect(image: Pair<String, RequestBody>) {
        images.tryEmit(image)
    }
}
