package app.remote

import com.welnonia.finder.data.model.Country
import com.welnonia.finder.data.model.response.BirdNetResponse
import com.welnonia.finder.data.network.AppApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.RequestBody

// The calls of AppApi that RemoteDataSource makes with default arguments: AppApi is declared in
// Java, so its defaults are in AppApi.Defaults.

@Suppress("UNCHECKED_CAST")
suspend fun AppApi.getCountries(url: String? = null): List<Country> = suspendCoroutineUninterceptedOrReturn {
    AppApi.Defaults.getCountries(this, url, it, if (url == null) 1 else 0, null)
}

suspend fun AppApi.detectBirdNet(url: String? = null, boundary: String? = null, body: RequestBody): BirdNetResponse =
    suspendCoroutineUninterceptedOrReturn {
        val mask = (if (url == null) 1 else 0) or (if (boundary == null) 2 else 0)
        AppApi.Defaults.detectBirdNet(this, url, boundary, body, it, mask, null)
    }
