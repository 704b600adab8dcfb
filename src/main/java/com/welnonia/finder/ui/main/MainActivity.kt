/*
 * Hosts a pager with a library page and a collections page. Swiping is turned off, so pages change
 * only through the bottom bar, and each tab change also sets the toolbar title. The premium icon
 * is hidden while the premium flow emits true, and tapping it opens the subscription screen. The
 * scanner icon shows an interstitial and then opens ScannerActivity. Back needs two presses within
 * a time window before the default handling runs.
 */
package com.welnonia.finder.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ads.core.AdsManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.databinding.ActivityMainBinding
import com.welnonia.framework.billing.view.SubscriptionActivity
import com.welnonia.finder.ui.home.ScannerActivity
import com.welnonia.sound.finder.R
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import main.MainPagerAdapter
import main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.setupWindow
import app.ui.showToast

class MainActivity : BaseActivity(R.layout.activity_main) {

    @get:JvmName("viewModelLazy") val viewModel: MainViewModel by viewModel()
    override fun getViewModel() = viewModel

    val binding: ActivityMainBinding by viewBinding(CreateMethod.BIND)
    /**
     * No synchronization, since the adapter is only reached from setupViewPager on the main
     * thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MainPagerAdapter(this)
    }
    /**
     * Index of the page last chosen through selectTab; it starts at 0, the library page.
     */
    private var selectedTab = 0
    /**
     * True only during the two seconds after a first back press.
     */
    private var isExiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        bindViewModel()
        setupWindow()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: a press at 0 s sets the flag and shows the toast, and a press at 1.5 s exits.
        // If the second press comes at 2.5 s, the flag has already been reset, so the toast shows
        // again.
        if (isExiting) {
            super.onBackPressed()
        } else {
            isExiting = true
            showToast(resources.getString(R.string.please_click_back_again_to_exit))
            // A second back press within two seconds exits.
            lifecycleScope.launch {
                delay(2000)
                isExiting = false
            }
        }
    }

    private fun showLibraryTab() {
        binding.tvTitle.text = getString(R.string.library)
        selectTab(0)
    }

    private fun showCollectionsTab() {
        binding.tvTitle.text = getString(R.string.collections)
        selectTab(1)
    }

    private fun openSubscription() {
        startActivity(
            Intent(this, SubscriptionActivity::class.java)
        )
    }

    private fun selectTab(position: Int) {
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false)
        selectedTab = position
    }


    private fun bindViewModel() {
        viewModel.premiumState().onEach {
            binding.imgPremium.isVisible = !it
        }.launchIn(lifecycleScope)
    }

    private fun setupViewPager() = with(binding) {
        viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so switching tabs doesn't
        // recreate them.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false
        // Returning true marks the tapped item as selected. Unknown ids return false and leave the
        // selection and page unchanged.
        bottomBar.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.itemLibrary -> {
                    showLibraryTab()
                    true
                }

                R.id.itemCollections -> {
                    showCollectionsTab()
                    true
                }

                else -> false
            }
        }
        imgPremium.setOnClickListener { openSubscription() }
        imgScanner.setOnClickListener {
            // ScannerActivity starts only from the interstitial callback, after the ad step.
            AdsManager.getInstance().interstitialAds().showInterstitial(this@MainActivity) {
                startActivity(
                    Intent(this@MainActivity, ScannerActivity::class.java),
                )
            }
        }
    }

}
