/*
 * Shows the birds handed over in an intent extra as a vertical list and opens a detail screen when
 * one is tapped. onCreate reads the extra and passes its birds to the view model. It then sets up
 * the window, the views and the flow collectors, in that order. The collectors are launched in
 * lifecycleScope and keep the list, the empty label, a toast and the banner's visibility in step
 * with the view model. Each tap goes through an interstitial ad before the detail screen starts.
 */
package com.welnonia.finder.ui.home.detectResults

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.data.model.response.BirdResponseData
import com.welnonia.finder.databinding.ActivityDetectResultsBinding
import com.welnonia.finder.ui.collections.collectionDetails.CollectionDetailsActivity
import com.welnonia.sound.finder.R
import com.bumptech.glide.Glide

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.birds.list.BirdListAdapter
import app.ads.core.AdsManager
import app.ui.setupWindow
import app.ui.showToast
import viewmodel.DetectResultsViewModel

class DetectResultsActivity : BaseActivity(R.layout.activity_detect_results) {

    @get:JvmName("viewModelLazy") val viewModel: DetectResultsViewModel by viewModel()
    override fun getViewModel() = viewModel

    val binding: ActivityDetectResultsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Built on first use, when setupViews attaches it to the RecyclerView; the lazy is
     * unsynchronized.
     */
    private val adapter: BirdListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BirdListAdapter(this, Glide.with(this), ::itemClick)
    }

    companion object {
        /**
         * Key under which onCreate looks for the BirdResponseData extra.
         */
        private const val EXTRA_BIRD_RESULT = "com.fxc.a160_birdidentifier.ui.home.detectResults.EXTRA_BIRD_RESULT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val birdResult = intent.getParcelableExtra<BirdResponseData>(EXTRA_BIRD_RESULT)
        // A missing extra calls finish(), but onCreate still goes on to set up views and start the
        // collectors.
        if (birdResult != null) {
            viewModel.setBirds(birdResult.birds)
        } else {
            finish()
        }
        setupWindow()
        setupViews()
        bindViewModel()
    }

    private fun setupViews() {
        AdsManager.getInstance().bannerAds().loadBanner(this, binding.bannerView)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        // Fixed size is requested, so list changes are not expected to resize the RecyclerView
        // itself.
        binding.rvResults.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@DetectResultsActivity.adapter
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * The detail screen is started only from the callback given to showInterstitial, so navigation
     * waits for that callback to run.
     */
    private fun itemClick(bird: Bird) {
        AdsManager.getInstance()
            .interstitialAds()
            .showInterstitial(this) {
                startActivity(
                    Intent(this, CollectionDetailsActivity::class.java).apply {
                        putExtra("com.fxc.a160_birdidentifier.ui.collections.collectionDetails.EXTRA_BIRD", bird)
                    }
                )
            }
    }

    private fun bindViewModel() = with(binding) {
        // An empty list shows tvEmpty and is still submitted, which clears any rows shown before.
        viewModel.birds.onEach { list ->
            tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(list)
        }.launchIn(lifecycleScope)
        // The emitted value is ignored; each emission shows one long toast.
        viewModel.noBirdDetected.onEach {
            showToast(resources.getString(R.string.no_bird_detected), Toast.LENGTH_LONG)
        }.launchIn(lifecycleScope)
        // The banner is hidden while the flag is set
        viewModel.premiumState().onEach { hide ->
            bannerView.visibility = if (hide) View.GONE else View.VISIBLE
        }.launchIn(lifecycleScope)
    }

}
