/*
 * Each API call here is wrapped in a cold Flow that performs the request when collected and emits
 * its one result. All calls but detectGem run on Dispatchers.IO, while detectGem runs on the
 * dispatcher passed to the constructor. getInfoAudio reads duration and title metadata from a URL
 * and emits them in a map keyed by the MediaMetadataRetriever key constants.
 */
package app.remote

import android.media.MediaMetadataRetriever
import com.welnonia.finder.data.model.BirdLibrary
import com.welnonia.finder.data.model.Country
import com.welnonia.finder.data.model.response.BirdNetResponse
import com.welnonia.finder.data.model.response.DetectBirdResponse
import com.welnonia.finder.data.model.response.SignetResponse
import com.welnonia.finder.data.network.AppApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody

class RemoteDataSource(
    private val api : AppApi,
    private val dispatcher : CoroutineDispatcher
){

    /**
     * Every collection issues a fresh request; nothing is cached between collectors.
     */
    fun getCountries(): Flow<List<Country>> = flow {
        emit(api.getCountries())
    }.flowOn(Dispatchers.IO)

    fun getDataByCountry(url : String, signet: String): Flow<SignetResponse> = flow {
        emit(api.getDataByCountry(url, signet))
    }.flowOn(Dispatchers.IO)

    fun getBirdLibrary(url: String): Flow<BirdLibrary> = flow {
        emit(api.getBirdLibrary(url))
    }.flowOn(Dispatchers.IO)

    fun detectBirdNet(body: MultipartBody): Flow<BirdNetResponse> = flow {
        emit(api.detectBirdNet(body = body))
    }.flowOn(Dispatchers.IO)

    /**
     * This flow runs on the injected dispatcher instead of Dispatchers.IO.
     */
    fun detectGem(body: MultipartBody.Part): Flow<DetectBirdResponse> = flow {
        emit(api.detectBird(body))
    }.flowOn(dispatcher)

    fun getInfoAudio(url: String): Flow<Map<Int, String>> = flow {
        val mmr = MediaMetadataRetriever()
        val durationStr: String?
        val title: String?
        try {
            // An empty header map is passed, so no extra request headers are sent with the URL.
            mmr.setDataSource(url, HashMap<String,String>())
            durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
        } finally {
            // Released before emitting, also when reading fails, so the retriever is not held
            // while the collector runs.
            mmr.release()
        }

        // Both keys are always present: a missing duration becomes "0" and a missing title "", so
        // a file without a title tag yields {DURATION to "12345", TITLE to ""}.
        val result = mapOf(
            MediaMetadataRetriever.METADATA_KEY_DURATION to (durationStr ?: "0"),
            MediaMetadataRetriever.METADATA_KEY_TITLE to (title ?: "")
        )
        emit(result)
    }.flowOn(Dispatchers.IO)

}
