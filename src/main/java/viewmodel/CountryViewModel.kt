/*
 * continents is driven by refreshes: each refresh restarts the repository load, emitting Loading,
 * then the grouped continents or an Error. shareIn with Eagerly and a replay of one keeps the
 * latest state for every collector, including a recreated screen. Nothing loads until refreshData
 * is called. Selections are replaying shared flows, and the three expanded flags start open and
 * flip with the toggles.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.repository.LibraryRepository
import app.resource.Resource
import app.ui.CountryGrouper
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.finder.data.model.ContinentModel
import com.welnonia.finder.data.model.RegionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * The country picker: continents, regions and countries of the catalog, the selected continent and
 * region, and whether each of the three lists is open.
 */
class CountryViewModel(private val repository: LibraryRepository) : BaseViewModel() {
    /**
     * One buffer slot lets tryEmit succeed without suspending while a refresh is waiting to be
     * taken.
     */
    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * flatMapLatest cancels a load still running when a new refresh arrives.
     */
    val continents: Flow<Resource<List<ContinentModel>>> = refreshes.flatMapLatest {
        // The explicit type on map lets Success share the flow's type with the Loading and Error
        // emitted around it.
        repository.getCountries()
            .map<_, Resource<List<ContinentModel>>> { Resource.Success(CountryGrouper.groupCountries(it)) }
            .onStart { emit(Resource.Loading) }
            .catch { emit(Resource.Error(it)) }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * replay 1 hands the last selection to a collector that subscribes later.
     */
    val selectedContinent = MutableSharedFlow<ContinentModel>(replay = 1, extraBufferCapacity = 1)
    val selectedRegion = MutableSharedFlow<RegionModel>(replay = 1, extraBufferCapacity = 1)

    /**
     * All three lists start expanded.
     */
    val continentsExpanded = MutableStateFlow(true)
    val regionsExpanded = MutableStateFlow(true)
    val countriesExpanded = MutableStateFlow(true)

    fun toggleContinents() {
        continentsExpanded.value = !continentsExpanded.value
    }

    fun toggleRegions() {
        regionsExpanded.value = !regionsExpanded.value
    }

    fun toggleCountries() {
        countriesExpanded.value = !countriesExpanded.value
    }

    /** Loads the catalog again; false when a load is already waiting. */
    fun refreshData(): Boolean = refreshes.tryEmit(Unit)
}
