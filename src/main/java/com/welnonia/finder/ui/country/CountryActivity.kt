/*
 * Shows a three-level picker of continent, region and country, and stores the chosen country in
 * MyPref, showing its names and flag in the header. Item clicks push choices into the view model's
 * selectedContinent and selectedRegion flows. The collectors in bindViewModel then fill the next
 * list down, so picking a continent fills the regions and selects one, which in turn fills the
 * countries. The continent list arrives as a Resource, and on success the continent of the saved
 * country is selected. Header rows toggle each list through the view model's expanded flows.
 */
package com.welnonia.finder.ui.country

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContinentAdapter
import app.adapter.CountryAdapter
import app.adapter.RegionAdapter
import app.ads.core.AdsManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.data.model.ContinentModel
import com.welnonia.finder.data.model.CountryModel
import com.welnonia.finder.data.model.RegionModel
import com.welnonia.finder.databinding.ActivityCountryBinding
import com.welnonia.finder.utils.MyPref
import com.welnonia.sound.finder.R
import app.ui.hide
import app.ui.playLayoutAnimation
import app.ui.show
import app.ui.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import com.caverock.androidsvg.SVG
import viewmodel.CountryViewModel

class CountryActivity : BaseActivity(R.layout.activity_country) {

    /**
     * The JVM getter is renamed because a Kotlin property named viewModel would otherwise compile
     * to a getViewModel() method that clashes with the override on the next line.
     */
    @get:JvmName("viewModelLazy") val viewModel: CountryViewModel by viewModel()
    override fun getViewModel() = viewModel
    val binding: ActivityCountryBinding by viewBinding(CreateMethod.BIND)
    /**
     * Each adapter is created on first use in setupViews and is given a handler that receives the
     * clicked item and its position.
     */
    private val continentAdapter by lazy {
        ContinentAdapter(::itemContinentClick)
    }

    private val regionAdapter by lazy {
        RegionAdapter(::itemRegionClick)
    }

    private val countryAdapter by lazy {
        CountryAdapter(::itemCountryClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindViewModel()
    }

    private fun setupViews() {
        AdsManager.getInstance().bannerAds().loadBanner(this, binding.bannerView)
        // Fills the header from the saved country before any list data has loaded.
        showCurrentCountry()
        binding.rvContinent.layoutManager = LinearLayoutManager(this)
        binding.rvContinent.adapter = continentAdapter
        binding.rvContinent.setHasFixedSize(true)
        binding.rvContinent.isNestedScrollingEnabled = false

        binding.rvRegion.layoutManager = LinearLayoutManager(this)
        binding.rvRegion.adapter = regionAdapter
        binding.rvRegion.setHasFixedSize(true)
        binding.rvRegion.isNestedScrollingEnabled = false

        binding.rvCountry.layoutManager = LinearLayoutManager(this)
        binding.rvCountry.adapter = countryAdapter
        binding.rvCountry.setHasFixedSize(true)
        binding.rvCountry.isNestedScrollingEnabled = false

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.swipeLayout.setOnRefreshListener {
            // The refresh spinner is cleared at once instead of waiting for the reload to finish.
            binding.swipeLayout.isRefreshing = false
            viewModel.refreshData()
        }

        binding.rlContinent.setOnClickListener {
            viewModel.toggleContinents()
        }
        binding.rlRegion.setOnClickListener {
            viewModel.toggleRegions()
        }
        binding.rlCountry.setOnClickListener {
            viewModel.toggleCountries()
        }
    }

    private fun itemContinentClick(continent: ContinentModel, index: Int) {
        // The selectedContinent collector in bindViewModel reacts to this by refilling the region
        // list and selecting a region.
        viewModel.selectedContinent.tryEmit(continent)
        binding.tvContinent.text = continent.name
        continentAdapter.setSelectedIndex(index)
    }

    private fun itemRegionClick(region: RegionModel, index: Int) {
        viewModel.selectedRegion.tryEmit(region)
        regionAdapter.setSelectedIndex(index)
    }

    private fun itemCountryClick(country: CountryModel, index: Int) {
        // If the clicked item has no country value, the saved country is written back unchanged.
        // The header and flag are then redrawn from MyPref.
        MyPref.instance.setCountry(country.country ?: MyPref.instance.country)
        countryAdapter.updateSelection()
        showCurrentCountry()
    }

    /**
     * All collectors are attached first, and then refreshData starts the load. Its result is
     * returned to the caller.
     */
    private fun bindViewModel(): Boolean {
        viewModel.apply {

            viewModel.continents.onEach { result ->
                when (result) {
                    Resource.Loading -> viewModel.showLoading()
                    is Resource.Error -> {
                        viewModel.hideLoading()
                        this@CountryActivity.showToast(resources.getString(R.string.an_error_occurred))
                    }

                    is Resource.Success -> {
                        viewModel.hideLoading()
                        continentAdapter.setContinents(result.data)
                        // The match is by name against the saved country's continent. If no
                        // continent matches, nothing is emitted, and the region and country lists
                        // keep their old contents.
                        result.data.firstOrNull { continent -> continent.name == MyPref.instance.country.continent }
                            ?.let { continent ->
                                selectedContinent.tryEmit(continent)
                            }
                    }
                }
            }.launchIn(lifecycleScope)

            selectedContinent.onEach { continent ->
                regionAdapter.setRegions(continent.cregions)
                lifecycleScope.launch {
                    // Waits 100 ms and then plays the layout animation on the refilled list.
                    delay(100)
                    binding.rvRegion.playLayoutAnimation()
                }

                // Select the saved region, or the continent's first one
                continent.cregions.firstOrNull { region -> region.name == MyPref.instance.country.region }?.let {
                    selectedRegion.tryEmit(it)
                } ?: run {
                    // first() throws NoSuchElementException when the continent has no regions, so
                    // a continent with no regions fails here.
                    selectedRegion.tryEmit(continent.cregions.first())
                }
            }.launchIn(lifecycleScope)

            selectedRegion.onEach { region ->
                binding.tvRegion.text = region.name
                // Replaces the country list with the countries of the selected region. Every
                // region change resets the list.
                countryAdapter.submitList(region.countries)
                lifecycleScope.launch {
                    delay(100)
                    binding.rvCountry.playLayoutAnimation()
                    // Runs after submitList and the delay, so the marked country is applied to
                    // the new list.
                    countryAdapter.updateSelection()
                }
            }.launchIn(lifecycleScope)

            continentsExpanded.onEach { isExpanded ->
                if (!isExpanded) binding.rvContinent.hide() else binding.rvContinent.show()
                // Collapsed lists are hidden and their arrow is turned 180 degrees. Expanded lists
                // are shown and the arrow goes back to 0.
                binding.imgExpandContinent.rotation = if (!isExpanded) 180f else 0f
            }.launchIn(lifecycleScope)

            regionsExpanded.onEach { isExpanded ->
                if (!isExpanded) binding.rvRegion.hide() else binding.rvRegion.show()
                binding.imgExpandRegion.rotation = if (!isExpanded) 180f else 0f
            }.launchIn(lifecycleScope)

            countriesExpanded.onEach { isExpanded ->
                if (!isExpanded) binding.rvCountry.hide() else binding.rvCountry.show()
                binding.imgExpandCountry.rotation = if (!isExpanded) 180f else 0f
            }.launchIn(lifecycleScope)
            return refreshData()
        }
    }

    private fun showCurrentCountry() {
        try {
            val country = MyPref.instance.country
            binding.tvContinent.text = country.continent
            binding.tvRegion.text = country.region
            binding.tvCountry.text = country.name
            binding.tvLastName.text = country.name
            // The flag file is found by country code, so a code of "de" loads library/flags/de.svg
            // from assets.
            val path = "library/flags/${country.code}.svg"
            val img = SVG.getFromAsset(assets, path)
            binding.imgFlag.setSVG(img)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
