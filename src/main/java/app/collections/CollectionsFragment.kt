/*
 * Shows the view model's item list in a vertical RecyclerView with an empty-state label, loads a
 * banner ad that is hidden while the premium state is true, and opens a detail screen after an
 * interstitial. onViewCreated first wires the views (banner, layout manager, adapter), then starts
 * collecting view model flows. The flows are collected in the view lifecycle scope, so collection
 * stops when the view is destroyed.
 */
package app.collections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.core.AdsManager
import app.birds.list.BirdListAdapter
import app.collections.event.CollectionsEvent
import com.welnonia.finder.base.BaseFragment
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.databinding.CollectionsFragmentBinding
import com.welnonia.finder.ui.collections.collectionDetails.CollectionDetailsActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollectionsFragment : BaseFragment<CollectionsFragmentBinding>() {

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getViewModel
     * override below.
     */
    @get:JvmName("viewModelLazy") val viewModel: ImageViewModel by viewModel()
    override fun getViewModel() = viewModel

    /**
     * Created on first use in setupViews, after the fragment is attached, so requireContext
     * succeeds.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BirdListAdapter(requireContext(), Glide.with(this), ::itemClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CollectionsFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
    }

    private fun bindViewModel() {
        with(binding) {
            viewModel.items()
                .onEach {
                    // An empty list shows the label, but the RecyclerView stays visible.
                    tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(it)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.load(CollectionsEvent.Load)
            
            // The banner was already loaded in setupViews; a true value only hides it.
            viewModel.premiumState()
                .onEach { hidden ->
                    bannerView.visibility = if (hidden) View.GONE else View.VISIBLE
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setupViews() = with(binding) {
        AdsManager.getInstance().bannerAds().loadBanner(requireActivity(), bannerView)

        rvCollections.apply {
            // Tells the RecyclerView that adapter changes never change its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CollectionsFragment.adapter
        }
    }

    private fun itemClick(bird: Bird) {
        // The details screen opens once the interstitial flow is done.
        AdsManager.getInstance().interstitialAds().showInterstitial(requireActivity()) {
            val intent = Intent(context, CollectionDetailsActivity::class.java).also {
                // This putExtra overload requires Bird to be Parcelable or Serializable.
                it.putExtra("com.fxc.a160_birdidentifier.ui.collections.collectionDetails.EXTRA_BIRD", bird)
            }
            startActivity(intent)
        }
    }

    override fun onAttachContext(context: Context) {
    }
}
