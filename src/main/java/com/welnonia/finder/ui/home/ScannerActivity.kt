/*
 * Lets the user pick a photo, sends it for detection, and opens a results screen when detection
 * succeeds. It also shows a banner ad and opens the record screen through the ads activity opener.
 * onCreate stores a self reference, wires the views, then starts two flow collections in
 * lifecycleScope. One collection hides or shows the banner by premium state. The other turns
 * detect results into loading, an error toast or navigation. The picked image comes back through
 * onActivityResult under request code 1001, which calls detect and so feeds the detect-result
 * flow.
 */
package com.welnonia.finder.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import adformat.BannerType
import app.ads.core.AdsManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.databinding.ScannerActivityBinding
import com.welnonia.finder.ui.home.detectResults.DetectResultsActivity
import com.welnonia.finder.ui.record.RecordActivity
import com.welnonia.sound.finder.R
import app.ui.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PhotoPicker
import app.resource.Resource
import app.media.UriRequestBody
import viewmodel.ScannerViewModel

class ScannerActivity : BaseActivity(R.layout.scanner_activity) {

    /**
     * Assigned in onCreate before initViews; the banner load, picker, opener and intents all read
     * it, and any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: ScannerActivity

    private val scannerViewModel: ScannerViewModel by viewModel()

    val binding: ScannerActivityBinding by viewBinding()

    override fun getViewModel(): ScannerViewModel {
        return scannerViewModel
    }

    /**
     * Bind view model observer to related view
     *
     */
    private fun bindViewModel(): Job {
        val binding = this.binding
        // A true value hides the banner and false shows it; collection is bound to lifecycleScope,
        // so it stops when the activity is destroyed.
        getViewModel().premiumState()
            .onEach {
                binding.apply {
                    bannerView.visibility = if (it) View.GONE else View.VISIBLE
                }
            }
            .launchIn(lifecycleScope)

        // The returned Job is only this detect-result collection, not the premium-state one above.
        return getViewModel().detectResult()
            .onEach {
                when (it) {
                    // Loading shows the spinner; both Error and Success hide it first, so a
                    // spinner never outlives a finished request.
                    Resource.Loading -> showLoading()
                    is Resource.Error -> {
                        hideLoading()
                        showToast(resources.getString(R.string.an_error_occurred))
                    }
                    is Resource.Success -> {
                        hideLoading()
                        val intent = Intent(activity, DetectResultsActivity::class.java).apply {
                            // The cast throws ClassCastException if the success payload is not
                            // Parcelable.
                            putExtra("com.fxc.a160_birdidentifier.ui.home.detectResults.EXTRA_BIRD_RESULT", it.data as Parcelable)
                        }
                        startActivity(intent)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Init views
     *
     */
    private fun initViews() {
        // Init views
        val binding = this.binding

        // Setup ads banner
        val bannerAds = AdsManager.getInstance().bannerAds()
        val bannerView = binding.bannerView
        bannerAds.loadBanner(activity, bannerView, BannerType.DEFAULT)

        binding.apply {
            imgCameraIdentifier.setOnClickListener { onPickImageClick(it) }
            llIdentifier.setOnClickListener { onRecordClick(it) }
            toolbar.setNavigationOnClickListener { onBackClick() }
        }
    }

    private fun onPickImageClick(view: View) {
        // The picker intent is started with request code 1001, which must equal the code checked
        // in onActivityResult or the image is passed to super and never detected.
        PhotoPicker
            .from(activity)
            .withDefaults()
            .compress(1024)
            .maxResultSize(256, 256)
            .createIntent { intent ->
                //start for result
                startActivityForResult(intent, 1001)
            }
    }

    private fun onRecordClick(view: View) {
        val activityOpener = AdsManager.getInstance().activityOpener()
        // Navigation lives in the callback, so the record screen opens only when the opener
        // invokes it.
        activityOpener.open(activity) {
            // Open record screen
            startActivity(Intent(activity, RecordActivity::class.java))
        }
    }

    private fun onBackClick() {
        onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than 1001 are left to the base implementation.
        if (requestCode == 1001){
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val uri: Uri = data?.data!!
                    // When getFileName returns null the name falls back to "image.jpg", giving for
                    // example the pair ("image.jpg", requestBody) to detect, whose outcome arrives
                    // on the detect-result flow collected in bindViewModel.
                    val imageName = UriRequestBody.Companion.getFileName(activity, uri) ?: "image.jpg"
                    // Create RequestBody instance from the image uri
                    val requestBody = UriRequestBody(activity, uri)
                    getViewModel().detect(imageName to requestBody)
                }
                // Any result code other than RESULT_OK and RESULT_ERROR, such as a cancel, is
                // ignored without feedback.
                PhotoPicker.RESULT_ERROR -> {
                    showToast(resources.getString(R.string.picker_image_failed))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order below matters: the self reference must exist before initViews and the click
        // handlers use it.
        super.onCreate(savedInstanceState)

        // Init activity
        activity = this

        // Init views for activity
        initViews()

        // Bind view model observer to related view
        bindViewModel()
    }

}
