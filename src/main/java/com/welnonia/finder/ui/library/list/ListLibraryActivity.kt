/*
 * Shows the entries of a SignetData passed in the launching Intent, with its family group name as
 * the title. Tapping an entry shows an interstitial ad and then opens LibraryDetailActivity with
 * that entry's id. The adapter gets itemClick as its callback. A banner is loaded once, and its
 * visibility follows the premium flow while lifecycleScope is active.
 */
package com.welnonia.finder.ui.library.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adformat.BannerType
import app.ads.core.AdsManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.data.model.Data
import com.welnonia.finder.data.model.SignetData
import com.welnonia.finder.databinding.ActivityListLibraryBinding
import com.welnonia.finder.ui.library.detail.LibraryDetailActivity
import com.welnonia.sound.finder.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.library.ui.LibraryAdapter
import librarylist.ListLibraryViewModel

class ListLibraryActivity : BaseActivity(R.layout.activity_list_library) {

    companion object {
        /**
         * Intent extra keys that callers must use to pass the SignetData and the type string.
         */
        const val DATA_KEY = "com.fxc.a160_birdidentifier.ui.library.list.DATA_KEY"
        const val TYPE_KEY = "com.fxc.a160_birdidentifier.ui.library.list.TYPE_KEY"
    }

    @get:JvmName("viewModelLazy") val viewModel: ListLibraryViewModel by viewModels()
    override fun getViewModel() = viewModel
    val binding: ActivityListLibraryBinding by viewBinding(CreateMethod.BIND)
    /**
     * Built on first use in onCreate, and bound to itemClick so each row tap routes back here.
     */
    private val adapter by lazy {
        LibraryAdapter(::itemClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvLibrary.layoutManager = LinearLayoutManager(this)
        binding.rvLibrary.adapter = adapter
        // If either extra is missing, the list stays empty and the title keeps its layout text,
        // but initView still runs so the toolbar and banner work.
        val data = intent.getParcelableExtra<SignetData>(DATA_KEY)
        if (data != null) {
            val type = intent.getStringExtra(TYPE_KEY)
            if (type != null) {
                binding.tvTitle.text = data.familyGroupName
                // The type string is handed to the adapter together with the entries.
                adapter.submitSignetList(data.data, type)
            }
        }
        initView()
    }

    private fun initView() = with(binding) {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val bannerAds = AdsManager.getInstance().bannerAds()
        // The banner is always loaded first; the premium collector below may hide it afterwards.
        bannerAds.loadBanner(this@ListLibraryActivity, bannerView, BannerType.BANNER_COLLAPSE)
        // Premium users don't see the banner.
        viewModel.premiumState().onEach {
            bannerView.visibility = if (it) View.GONE else View.VISIBLE
        }.launchIn(lifecycleScope)
    }

    private fun itemClick(data: Data) {
        // Navigation happens only inside the interstitial callback, so the detail screen opens
        // after the ad step ends.
        AdsManager.getInstance().interstitialAds().showInterstitial(this) {
            startActivity(
                Intent(this, LibraryDetailActivity::class.java)
                    .putExtra("com.fxc.a160_birdidentifier.ui.library.detail.ID_KEY", data.id)
            )
        }
    }
}
