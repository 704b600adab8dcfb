/*
 * Shows the detail screen for one library entry whose id comes from the launching intent. onCreate
 * reads the id, setupUi wires the banner, the two-page pager, the tab headers, pull-to-refresh and
 * the blur overlay, and bindViewModel then collects the view model's flows before asking it to
 * load the entry. A successful result fills the pager with an info page and a bird calls page
 * built from the same data. While loading, the blur overlay and the banner are hidden.
 */
package com.welnonia.finder.ui.library.detail

import app.library.ui.PageFragmentAdapter
import app.ads.core.AdsManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import birdcalls.BirdCallsFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.databinding.ActivityLibraryDetailBinding
import com.welnonia.sound.finder.R
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderEffectPrecision
import eightbitlab.com.blurview.RenderScriptBlur
import app.library.info.InfoFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.ui.setTextColorRes
import app.ui.showToast
import viewmodel.LibraryDetailViewModel

class LibraryDetailActivity: BaseActivity(R.layout.activity_library_detail) {

    @get:JvmName("viewModelLazy") val viewModel: LibraryDetailViewModel by viewModel()
    override fun getViewModel() = viewModel
    val binding: ActivityLibraryDetailBinding by viewBinding(CreateMethod.BIND)
    /**
     * The adapter is created on first use in setupUi and belongs to this activity. It has no pages
     * until a successful result arrives.
     */
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PageFragmentAdapter(this)
    }
    /**
     * Stays empty only until onCreate copies the intent extra into it. Every later load and
     * refresh uses this value.
     */
    private var libraryId: String = ""

    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, the activity finishes and returns early, so setupUi and
        // bindViewModel never run with an empty id.
        intent.getStringExtra("com.fxc.a160_birdidentifier.ui.library.detail.ID_KEY")?.let {
            this.libraryId = it
        } ?: run {
            finish()
            return
        }
        setupUi()
        bindViewModel()
    }

    private fun setupUi() {
        //Banner
        val bannerAds = AdsManager.getInstance().bannerAds()
        bannerAds.loadBanner(this, binding.bannerView)

        //ViewPager
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        // This selects page 0 before any fragments exist, so the tab header already shows the info
        // tab as chosen when data arrives.
        showPageOne()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rlInfo.setOnClickListener { showPageOne() }
        binding.rlDistribute.setOnClickListener { showPageTwo() }
        // The refresh spinner is cleared at once. The new result comes back through libraryResult,
        // which bindViewModel collects.
        binding.swipeLayout.setOnRefreshListener {
            binding.swipeLayout.isRefreshing = false
            viewModel.loadLibrary(libraryId)
        }

        //Blur
        val decorView: View = window.decorView
        val rootView: ConstraintLayout = binding.root
        val windowBackground: Drawable? = decorView.background

        val radius = 20f
        // RenderEffectBlur is used from API 31 (S) onward, and RenderScriptBlur on older devices.
        val algorithm: BlurAlgorithm =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderEffectBlur(binding.blurView, RenderEffectPrecision.EXACT)
            } else {
                RenderScriptBlur(this)
            }

        //Premium imgPremium
        YoYo.with(Techniques.Bounce).repeat(Animation.INFINITE).playOn(binding.imgPremium)

        // The blur view samples rootView and clears each frame with the window background before
        // blurring it with a radius of 20.
        binding.blurView
            .setupWith(rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(algorithm)
            .setHasFixedTransformationMatrix(true)
            .setBlurRadius(radius)
    }

    /**
     * Both collectors are launched on lifecycleScope before loadLibrary is called at the end, so
     * they are attached before the request starts.
     */
    private fun bindViewModel() = with(viewModel) {
        libraryResult.onEach { result ->
            when (result) {
                Resource.Loading -> viewModel.showLoading()
                is Resource.Error -> {
                    viewModel.hideLoading()
                    showToast(resources.getString(R.string.an_error_occurred))
                }
                is Resource.Success -> {
                    viewModel.hideLoading()
                    result.data.run {
                        // Each success, including one after a refresh, replaces both pages with
                        // new fragments built from the same data.
                        pagerAdapter.setFragments(
                            listOf(
                                InfoFragment.newInstance(this),
                                BirdCallsFragment.newInstance(this)
                            )
                        )
                    }
                }
            }
        }.launchIn(lifecycleScope)

        isLoading.onEach { isLoading ->
            binding.blurView.isVisible = !isLoading
            binding.bannerView.isVisible = !isLoading
        }.launchIn(lifecycleScope)

        loadLibrary(libraryId)
    }

    /**
     * The selected tab gets the primary text colour and the white background, and the pager moves
     * to index 0 with animation.
     */
    private fun showPageOne() {
        binding.rlInfo.background =
            ContextCompat.getDrawable(this, R.drawable.bg_left_white)
        binding.rlDistribute.background =
            ContextCompat.getDrawable(this, R.drawable.bg_grey_right)
        binding.tvInfo.setTextColorRes(R.color.colorPrimary)
        binding.tvDistribute.setTextColorRes(R.color.textSecondary)
        binding.viewPager.setCurrentItem(0, true)
    }

    /**
     * This mirrors showPageOne: the second tab is styled as selected, and the pager moves to index
     * 1.
     */
    private fun showPageTwo() {
        binding.rlInfo.background =
            ContextCompat.getDrawable(this, R.drawable.bg_grey_left)
        binding.rlDistribute.background =
            ContextCompat.getDrawable(this, R.drawable.bg_left_right)
        binding.tvInfo.setTextColorRes(R.color.textSecondary)
        binding.tvDistribute.setTextColorRes(R.color.colorPrimary)
        binding.viewPager.setCurrentItem(1, true)
    }

}
