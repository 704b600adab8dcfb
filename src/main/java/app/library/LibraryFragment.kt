/*
 * Shows a library screen with a horizontal strip of Signet categories, a vertical list of groups
 * for the chosen category, a banner and a country flag. The first resume, a category tap and a
 * return from CountryActivity with a different country each call viewModel.submitSignet. The
 * signetResponse flow then drives the loading indicator, the error toast, the empty label and the
 * group list. selectedType remembers the current category for reloads and list launches, and
 * countryCode is compared with the stored country after the picker closes. Group taps and flag
 * taps both go through an interstitial ad before navigating.
 */
package app.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.core.AdsManager
import app.library.ui.SignetAdapter
import app.library.ui.SignetGroupAdapter
import app.ui.setSafeOnClickListener
import app.ui.showToast
import com.welnonia.finder.base.BaseFragment
import app.resource.Resource
import com.welnonia.finder.data.model.Signet
import com.welnonia.finder.data.model.SignetData
import com.welnonia.finder.databinding.FragmentLibraryBinding
import com.welnonia.finder.ui.country.CountryActivity
import com.welnonia.finder.ui.library.list.ListLibraryActivity
import com.welnonia.finder.ui.main.MainActivity
import com.welnonia.finder.utils.MyPref
import com.welnonia.sound.finder.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class LibraryFragment: BaseFragment<FragmentLibraryBinding>() {
    @get:JvmName("viewModelLazy") val viewModel: LibraryViewModel by viewModel()
    override fun getViewModel() = viewModel

    private val signetAdapter by lazy { SignetAdapter(::itemSignetClick) }
    private val groupAdapter by lazy { SignetGroupAdapter(::itemGroupClick) }
    private var selectedType = Signet.OTHERS.value
    private var firstLoad = true
    /**
     * Captured when the fragment is constructed, so onCountryResult can tell whether the stored
     * country changed while CountryActivity was open.
     */
    private var countryCode = MyPref.instance.country.code

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. The returned result is not inspected; onCountryResult reads the preference
     * instead.
     */
    private val countryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCountryResult(it)
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the initial OTHERS request only on the first resume of this instance, so
        // returning from other screens does not reload the list.
        if (firstLoad) {
            viewModel.submitSignet(Signet.OTHERS.value)
            firstLoad = false
        }
    }

    override fun onAttachContext(context: Context) {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentLibraryBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
    }

    private fun bindViewModel() = with(binding) {
        with(viewModel) {
            premiumState()
                .onEach {
                    // A true premium state hides the banner, and false shows it.
                    bannerView.visibility = if (it) View.GONE else View.VISIBLE
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            signetResponse
                .onEach {
                    when (it) {
                        is Resource.Error -> {
                            (baseActivity as MainActivity).hideLoading()
                            context?.showToast(resources.getString(R.string.an_error_occurred))
                        }
                        is Resource.Loading -> (baseActivity as MainActivity).showLoading()
                        is Resource.Success -> {
                            (baseActivity as MainActivity).hideLoading()
                            // An error leaves the previous list and label untouched; only a
                            // success replaces them.
                            tvEmpty.visibility = if (it.data.list.isNotEmpty()) View.GONE else View.VISIBLE
                            groupAdapter.submitList(it.data.list)
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setupViews() {
        AdsManager.getInstance().bannerAds().loadBanner(requireActivity(), binding.bannerView)
        loadFlagImage()
        binding.rvSignets.layoutManager =
            LinearLayoutManager(binding.rvSignets.context, RecyclerView.HORIZONTAL, false)
        binding.rvSignets.adapter = signetAdapter
        // The strip lists every Signet value in declaration order.
        signetAdapter.submitList(Signet.values().toList())

        binding.rvNames.layoutManager = LinearLayoutManager(binding.rvNames.context)
        binding.rvNames.adapter = groupAdapter

        binding.imgFlag.setSafeOnClickListener {
            // The launch is passed as the callback, so it happens only when showInterstitial
            // invokes it.
            AdsManager.getInstance().interstitialAds().showInterstitial(requireActivity()) {
                countryLauncher.launch(Intent(context, CountryActivity::class.java))
            }
        }
    }

    private fun itemGroupClick(data: SignetData) {
        AdsManager.getInstance().interstitialAds().showInterstitial(requireActivity()) {
            // The intent carries selectedType as it is at the moment of the tap, together with the
            // tapped group.
            startActivity(
                Intent(context, ListLibraryActivity::class.java)
                    .putExtra(
                        "com.fxc.a160_birdidentifier.ui.library.list.TYPE_KEY",
                        selectedType
                    )
                    .putExtra("com.fxc.a160_birdidentifier.ui.library.list.DATA_KEY", data)
            )
        }
    }

    private fun itemSignetClick(signet: Signet, position: Int) {
        // selectedType is stored so that a later country change reloads this same category.
        selectedType = signet.value
        viewModel.submitSignet(signet.value)
        signetAdapter.setSelectedPosition(position)
    }

    // Reloads the list and the flag when another country was picked
    private fun onCountryResult(result: ActivityResult) {
        if (countryCode != MyPref.instance.country.code) {
            countryCode = MyPref.instance.country.code
            viewModel.submitSignet(selectedType)
            loadFlagImage()
        }
    }

    private fun loadFlagImage() {
        try {
            // The asset path is built from the stored code, so a code of "fr" gives
            // "library/flags/fr.svg". A missing or failing asset is caught and printed, and the
            // previous image stays.
            binding.imgFlag.setImageAsset("library/flags/" + MyPref.instance.country.code + ".svg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
