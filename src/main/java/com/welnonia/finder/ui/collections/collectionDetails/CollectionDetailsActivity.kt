/*
 * Shows one Bird that arrives in the launching intent. onCreate hands the bird to the view model,
 * then the activity renders whatever the view model's bird flow emits: main image, name, favorite
 * label, description and a horizontal image strip. A premium-state flow shows or hides a blur
 * overlay, and an unlock button opens the subscription screen. Image taps and the wiki, 3D and
 * video buttons each show an interstitial ad first and start the next screen in its callback. The
 * bird is set before either flow starts collecting, and both collections end with lifecycleScope.
 */
package com.welnonia.finder.ui.collections.collectionDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.core.AdsManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.databinding.ActivityCollectionDetailsBinding
import com.welnonia.finder.ui.collections.collectionDetails.image.ImageActivity
import com.welnonia.finder.ui.collections.collectionDetails.model3dList.Model3DListActivity
import com.welnonia.finder.ui.collections.collectionDetails.videoList.VideoListActivity
import com.welnonia.finder.ui.webview.WebViewActivity
import com.welnonia.framework.billing.view.SubscriptionActivity
import com.welnonia.sound.finder.R
import com.bumptech.glide.Glide
import images.ImageAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.formatText
import app.ui.setSafeOnClickListener
import app.ui.shareText
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderEffectPrecision
import eightbitlab.com.blurview.RenderScriptBlur
import viewmodel.CollectionDetailsViewModel

class CollectionDetailsActivity :
    BaseActivity(R.layout.activity_collection_details) {

    /**
     * The JVM name keeps this property's getter from clashing with the overridden getViewModel()
     * function, which would otherwise compile to the same signature.
     */
    @get:JvmName("viewModelLazy") val viewModel: CollectionDetailsViewModel by viewModel()
    override fun getViewModel() = viewModel

    val binding by viewBinding(ActivityCollectionDetailsBinding::class.java, CreateMethod.BIND)

    /**
     * Built lazily on first use, with itemClick as the callback that receives the adapter's whole
     * list and the tapped position.
     */
    private val adapter by lazy {
        ImageAdapter(::itemClick)
    }

    /**
     * Tapping the third of five images passes index 2 and all five strings, but only once the
     * interstitial callback runs.
     */
    private fun itemClick(imageList: List<String>, clickedPosition: Int) {
        AdsManager.getInstance().interstitialAds().showInterstitial(this) {

            val intent = Intent(this@CollectionDetailsActivity, ImageActivity::class.java).apply {
                putExtra(INDEX_KEY, clickedPosition)
                putStringArrayListExtra(LIST_KEY, ArrayList(imageList))
            }
            startActivity(intent)
        }
    }

    companion object {
        const val INDEX_KEY = "com.fx.neon.led.keyboard.ui.main.wallpaper.detail.INDEX_KEY"
        const val LIST_KEY = "com.fx.neon.led.keyboard.ui.main.wallpaper.detail.LIST_KEY"
        /**
         * The launching intent must put a Parcelable Bird under this key. Without it, onCreate
         * calls finish().
         */
        const val EXTRA_BIRD = "com.fxc.a160_birdidentifier.ui.collections.collectionDetails.EXTRA_BIRD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return from onCreate, so initView and bindViewModel still run after
        // it.
        intent.getParcelableExtra<Bird>(EXTRA_BIRD)?.let {
            viewModel.setBird(it)
        } ?: finish()
        initView()
        bindViewModel()
    }

    private fun initView(): Job = with(binding) {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        rvImages.layoutManager = LinearLayoutManager(this@CollectionDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = adapter
        tvCollection.setOnClickListener {
            viewModel.toggleFavorite()
        }

        tvUnlock.setOnClickListener {
            startActivity(Intent(this@CollectionDetailsActivity, SubscriptionActivity::class.java))
        }

        // Each premiumState emission rebuilds the blur setup from scratch before setting
        // visibility, so a repeated value repeats the setup.
        viewModel.premiumState().onEach {
            // The blur algorithm is picked by API level, with one type on Android 12 (S) and later
            // and another below.
            val algorithm: BlurAlgorithm =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur(
                    blurView,
                    RenderEffectPrecision.EXACT
                ) else RenderScriptBlur(
                    this@CollectionDetailsActivity
                )

            // The window background is used to clear each frame behind the blurred root content.
            val windowBg = window.decorView.background

            blurView.setupWith(root)
                .setFrameClearDrawable(windowBg)
                .setBlurAlgorithm(algorithm)
                .setHasFixedTransformationMatrix(true)
                .setBlurRadius(20f)

            // The blur covers the content only while premiumState emits false; it is hidden once it
            // emits true.
            blurView.visibility = if (it.not()) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)
    }

    private fun bindViewModel(): Job = with(binding) {
        // Nulls are dropped, so nothing is drawn until a bird exists. Each emission rebinds every
        // view and replaces the click listeners, so they always capture the latest bird.
        viewModel.birdFlow().filterNotNull().onEach { bird ->

            Glide.with(this@CollectionDetailsActivity)
                .load(bird.images.firstOrNull())
                .centerCrop()
                .placeholder(R.drawable.img_noimage)
                .into(imgBird)

            tvName.text = bird.name

            // The label follows isFavorite: false shows add_to_collection, true shows
            // remove_from_collection.
            tvCollection.text = this@CollectionDetailsActivity.getString(
                if (bird.isFavorite.not()) R.string.add_to_collection else R.string.remove_from_collection
            )

            tvDescription.text = formatText(bird.fullDesc)

            imgShare.setOnClickListener {
                // The first image string is shared as plain text. If the bird has no images, the
                // tap does nothing.
                val imageToShare = bird.images.firstOrNull() ?: return@setOnClickListener
                this@CollectionDetailsActivity.shareText(imageToShare)
            }

            imgWiki.setSafeOnClickListener { _ ->
                AdsManager.getInstance().interstitialAds().showInterstitial(this@CollectionDetailsActivity) {
                    val intent = Intent(
                        this@CollectionDetailsActivity,
                        WebViewActivity::class.java
                    )
                    // The wiki link travels under a literal key string rather than a shared
                    // constant, so both sides must spell it identically.
                    intent.putExtra(
                        "com.fxc.a160_birdidentifier.ui.webview.URL_KEY",
                        bird.wikiLink
                    )
                    startActivity(intent)
                }
            }

            tv3d.setSafeOnClickListener { _ ->
                AdsManager.getInstance().interstitialAds().showInterstitial(this@CollectionDetailsActivity) {
                    val intent = Intent(
                        this@CollectionDetailsActivity,
                        Model3DListActivity::class.java
                    )
                    // The whole Bird is passed on, under a key that belongs to the 3D list screen.
                    intent.putExtra(
                        "com.fxc.a160_birdidentifier.ui.collections.collectionDetails.model3dList.EXTRA_BIRD",
                        bird
                    )
                    startActivity(intent)
                }
            }

            tvVideo.setSafeOnClickListener { _ ->
                AdsManager.getInstance().interstitialAds().showInterstitial(this@CollectionDetailsActivity) {
                    val intent = Intent(
                        this@CollectionDetailsActivity,
                        VideoListActivity::class.java
                    )
                    // The video list screen gets the whole Bird under its own key.
                    intent.putExtra(
                        "com.fxc.a160_birdidentifier.ui.collections.collectionDetails.videoList.EXTRA_BIRD",
                        bird
                    )
                    startActivity(intent)
                }
            }

        }.map {
            it.images
        }.distinctUntilChanged().onEach {
            adapter.setImages(it)
        }.launchIn(lifecycleScope)

        // Collected with no handler here. This only keeps eventsFlow running while lifecycleScope
        // is active, so any effects come from inside the flow itself.
        viewModel.eventsFlow().launchIn(lifecycleScope)
    }
}
