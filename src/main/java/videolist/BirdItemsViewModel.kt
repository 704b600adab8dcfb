/*
 * Holds the bird to show in a state flow; items picks a list out of it with the function a
 * subclass passes, then mixes in ads through mergeAds. load replaces the bird, and flatMapLatest
 * drops the previous bird's list.
 */
package videolist

import app.ads.mergeAds
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.Bird
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/** A list the bird carries (its videos, its 3D models), with native ads mixed in. */
open class BirdItemsViewModel(private val itemsOf: (Bird) -> List<Any>) : BaseViewModel() {
    /**
     * Null until load is called; filterNotNull keeps items silent until then.
     */
    private val bird = MutableStateFlow<Bird?>(null)
    /**
     * Starts true and turns false on each emitted list; nothing sets it back to true.
     */
    private val loadingState = MutableStateFlow(true)

    val items: Flow<List<Any>> = bird.filterNotNull()
        .flatMapLatest { flowOf(itemsOf(it)).mergeAds() }
        .onEach { loadingState.value = false }

    val isLoading: Flow<Boolean> = loadingState

    fun load(bird: Bird) {
        this.bird.value = bird
    }
}
