/*
 * Shows the bird matches passed in by the launching screen as a list, with a banner ad and a
 * subscribe card. The list arrives as a parcelable extra under BIRD_NET_KEY, is copied into
 * birdNets in onCreate, and is then handed to the adapter in setupViews. A flow of premium state
 * from RecordViewModel hides the banner for premium users. Tapping a match opens a Wikipedia page
 * for its species in WebViewActivity.
 */
package com.welnonia.finder.ui.record.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.data.model.BirdNet
import com.welnonia.finder.databinding.ActivitySoundResultBinding
import com.welnonia.finder.ui.webview.WebViewActivity
import com.welnonia.framework.billing.view.SubscriptionActivity
import com.welnonia.sound.finder.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import record.RecordViewModel
import results.BirdAdapter
import app.ads.core.AdsManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SoundResultActivity : BaseActivity(R.layout.activity_sound_result) {

    @get:JvmName("viewModelLazy") val viewModel: RecordViewModel by viewModel()
    override fun getViewModel() = viewModel
    val binding: ActivitySoundResultBinding by viewBinding(CreateMethod.BIND)

    /**
     * Filled once in onCreate before setupViews runs, so the adapter and the empty-state check
     * both see the full list.
     */
    private val birdNets: MutableList<BirdNet> = mutableListOf()
    private val adapter: BirdAdapter by lazy { BirdAdapter(::itemClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves birdNets empty, and the empty-state text then stays visible.
        val birdList = intent.getParcelableArrayListExtra<BirdNet>(BIRD_NET_KEY)
        if (birdList != null) {
            birdNets.addAll(birdList)
        }
        // Must come after the list is filled, because setupViews reads birdNets to decide on the
        // empty text and to fill the adapter.
        setupViews()
        setupClickListeners()
        bindViewModel()
    }

    private fun bindViewModel() = with(binding) {
        // The banner is hidden whenever the premium flow emits true, and collection ends with the
        // activity's lifecycle.
        viewModel.premiumState().onEach { bannerView.isVisible = !it }.launchIn(lifecycleScope)
    }

    private fun setupClickListeners() = with(binding) {
        toolbar.setNavigationOnClickListener(::onBackClicked)
        cardView.setOnClickListener(::onSubscribeClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubscribeClicked(view: View) {
        startActivity(Intent(this@SoundResultActivity, SubscriptionActivity::class.java))
    }

    private fun setupViews() = with(binding) {
        val banner = AdsManager.getInstance().bannerAds()
        banner.loadBanner(this@SoundResultActivity, bannerView)

        // The empty text is shown only when no matches arrived.
        tvEmpty.isGone = birdNets.isNotEmpty()
        rvResults.layoutManager = LinearLayoutManager(this@SoundResultActivity)
        rvResults.adapter = adapter
        adapter.submitList(birdNets)
    }

    private fun itemClick(net: BirdNet) {
        // The page opens when the ads selection source delivers a value to this observer, not
        // directly on the tap.
        AdsManager.getInstance().selection().observe(this) {
            // For a species "Turdus merula;Common Blackbird", the part before the first semicolon
            // is trimmed, giving ".../wiki/Turdus merula".
            val url = "https://en.wikipedia.org/wiki/" + (net.species.split(";").firstOrNull() ?: "Bird").trim()
            val intent = Intent(this, WebViewActivity::class.java).apply {
                putExtra("com.fxc.a160_birdidentifier.ui.webview.URL_KEY", url)
            }
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Launching screens must put the result list under this key.
         */
        const val BIRD_NET_KEY = "com.fxc.a160_birdidentifier.ui.record.result.BIRD_NET_KET"
    }
}
