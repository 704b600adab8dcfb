/*
 * Passes each request straight to RemoteDataSource and returns its Flow unchanged, without caching
 * and without any state of its own.
 */
package app.repository

import app.remote.RemoteDataSource
import com.welnonia.finder.data.model.BirdLibrary
import com.welnonia.finder.data.model.Country
import com.welnonia.finder.data.model.response.BirdNetResponse
import com.welnonia.finder.data.model.response.DetectBirdResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * The catalog and the identification server, as the view models ask for them.
 */
class LibraryRepository(private val remote: RemoteDataSource) {

    fun getCountries(): Flow<List<Country>> = remote.getCountries()

    /**
     * The cast is unchecked, so nothing verifies T here. A mismatch surfaces as a
     * ClassCastException only where the collector uses an element.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSignetResponse(url: String, signet: String): Flow<T> =
        remote.getDataByCountry(url, signet) as Flow<T>

    fun getBirdLibrary(url: String): Flow<BirdLibrary> = remote.getBirdLibrary(url)

    fun getInfoAudio(url: String): Flow<Map<Int, String>> = remote.getInfoAudio(url)

    fun detectGem(body: MultipartBody.Part): Flow<DetectBirdResponse> = remote.detectGem(body)

    /**
     * Sends the whole multipart body, whereas detectGem sends a single part.
     */
    fun predict(body: MultipartBody): Flow<BirdNetResponse> = remote.detectBirdNet(body)
}
