package viewmodel

import app.ads.mergeAds
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.Bird
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** The birds found in a photo, with native ads mixed in; an empty result says no bird was found. */
class DetectResultsViewModel : BaseViewModel() {
    private val found = MutableStateFlow<List<Bird>?>(null)

    val birds: Flow<List<Any>> = found.filterNotNull().mergeAds()

    val noBirdDetected: Flow<Unit> = found.filterNotNull().filter { it.isEmpty() }.map { }

    fun setBirds(birds: List<Bird>) {
        found.value = birds
    }
}
