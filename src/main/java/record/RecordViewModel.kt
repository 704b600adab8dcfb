/*
 * Turns each submitted file name and body into a multipart upload, sends it to the repository's
 * prediction call and exposes the result as a shared stream of Loading, Success or Error
 * resources. Submissions enter through a buffered shared flow, and the prediction stream starts in
 * viewModelScope when it is first collected.
 */
package record

import androidx.lifecycle.viewModelScope
import collection.ResultMap
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.BirdNet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.repository.LibraryRepository
import app.resource.Resource
import app.media.RemoteSettings

class RecordViewModel(
    private val repository: LibraryRepository
) : BaseViewModel() {

    /**
     * The buffer of 64 lets tryEmit succeed without suspending while a request is running.
     */
    private val queries = MutableSharedFlow<Pair<String, RequestBody>>(extraBufferCapacity = 64)

    // Each submitted file is uploaded as a multipart form; a newer query cancels the previous one.
    val predictions = queries.map {
        it.toUploadPart()
    }
        .flatMapLatest {
            // Each request first emits Loading, and a thrown error becomes an Error item, so one
            // failure does not end the shared stream.
            repository.predict(it)
                .map { prediction -> prediction.prediction }
                .map<ResultMap<String, BirdNet>, Resource<ResultMap<String, BirdNet>>> { prediction ->
                    Resource.Success(prediction)
                }
                .onStart { emit(Resource.Loading) }
                .catch { error ->
                    emit(Resource.Error(error))
                }
        }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    fun submitQuery(params: Pair<String, RequestBody>): Boolean {
        // Returns false instead of suspending when all 64 buffer slots are full.
        return queries.tryEmit(params)
    }

    private fun Pair<String, RequestBody>.toUploadPart(): MultipartBody {
        return MultipartBody.Builder(RemoteSettings.INSTANCE.boundary).setType(MultipartBody.FORM).run {
            // The first value of the pair is the file name and the second is its body, sent under
            // the field "upload".
            addFormDataPart("upload", first, second)
            addFormDataPart("meta", RemoteSettings.INSTANCE.metaData)
            build()
        }
    }
}
