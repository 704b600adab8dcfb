/*
 * Lists a bird's videos vertically and opens a tapped video in the player screen after an
 * interstitial ad. onCreate takes the Bird extra and passes it to the view model's load, finishing
 * the screen instead when it is missing. It then sets up the toolbar and RecyclerView and collects
 * the items and isLoading flows in lifecycleScope. Taps reach itemClick through the adapter
 * callback.
 */
package com.welnonia.finder.ui.collections.collectionDetails.videoList

import app.ads.core.AdsManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.data.model.BirdVideo
import com.welnonia.finder.databinding.ActivityVideoListBinding
import com.welnonia.finder.ui.watchVideo.WatchVideoActivity
import com.welnonia.sound.finder.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import video.adapter.VideoAdapter
import videolist.VideoViewModel

class VideoListActivity : BaseActivity(R.layout.activity_video_list) {

    companion object {
        /**
         * Extra key for the Parcelable Bird that callers must set; read in onCreate.
         */
        const val EXTRA_BIRD = "com.fxc.a160_birdidentifier.ui.collections.collectionDetails.videoList.EXTRA_BIRD"
    }

    /**
     * Renaming the JVM getter avoids a signature clash with the getViewModel override, which
     * exposes this same view model.
     */
    @get:JvmName("viewModelLazy") val viewModel: VideoViewModel by viewModel()
    override fun getViewModel() = viewModel

    val binding: ActivityVideoListBinding by viewBinding(CreateMethod.BIND)
    /**
     * Lazy without synchronization because it is only touched on the main thread; the adapter
     * calls itemClick on taps.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        VideoAdapter(this, Glide.with(this), ::itemClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bird = intent.getParcelableExtra<Bird>(EXTRA_BIRD)
        // Runs before the bird check, so the banner request is made even when the screen finishes
        // right away.
        AdsManager.getInstance().bannerAds().loadBanner(this, binding.bannerView)
        if (bird != null) {
            viewModel.load(bird)
        } else {
            finish()
        }
        setupViews()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Every emission swaps the whole adapter list and shows tvEmpty only when that list has no
        // videos.
        viewModel.items
            .onEach {
                binding.tvEmpty.isVisible = it.isEmpty()
                adapter.submitList(it)
            }
            .launchIn(lifecycleScope)

        // The banner stays hidden while content is loading.
        viewModel.isLoading
            .onEach { isLoading ->
                binding.bannerView.isVisible = !isLoading
            }
            .launchIn(lifecycleScope)
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        with(binding.rvResults) {
            // The list's own size does not depend on its contents, so adapter updates need no full
            // relayout of the view.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@VideoListActivity.adapter
        }
    }

    /**
     * Ignores the clicked view and falls back to the standard back handling.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    // Opens the video player once the interstitial ad has been handled.
    private fun itemClick(video: BirdVideo, position: Int) {
        AdsManager.getInstance().interstitialAds().showInterstitial(this) {
            val intent = Intent(this, WatchVideoActivity::class.java)
            // The whole BirdVideo object is passed as an extra, so it must stay Parcelable or
            // Serializable for this putExtra call to compile.
            intent.putExtra("com.fxc.a160_birdidentifier.ui.watchVideo.EXTRA_VIDEO", video)
            startActivity(intent)
        }
    }
}
