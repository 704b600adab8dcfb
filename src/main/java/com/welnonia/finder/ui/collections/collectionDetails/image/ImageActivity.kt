/*
 * Shows a swipeable pager of images whose URLs and starting position come from the launching
 * intent, and lets the user download the image on screen. onCreate reads the extras into
 * imageUrls, currentIndex and initialIndex, then setupViews builds one fragment per URL and a
 * page-change callback keeps currentIndex on the visible page. A download click checks the storage
 * permissions and either requests them or starts the download. onRequestPermissionsResult then
 * downloads or offers the app settings. startDownload queues the file with the system download
 * manager and polls its row on an IO coroutine, showing a toast each time the status text changes.
 */
package com.welnonia.finder.ui.collections.collectionDetails.image

import app.ads.core.AdsManager
import app.library.ui.PageFragmentAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.databinding.ActivityImageBinding
import com.welnonia.sound.finder.R
import app.ui.clearPager
import app.ui.setupPager
import app.ui.showAlertDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.collections.ImageViewModel

class ImageActivity : BaseActivity(R.layout.activity_image) {
    private val imageViewModel: ImageViewModel by viewModel()
    override fun getViewModel(): ImageViewModel = imageViewModel
    val binding: ActivityImageBinding by viewBinding()
    /**
     * Created without synchronisation, which holds because it is only touched from setupViews on
     * the main thread.
     */
    private val adapter: PageFragmentAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        PageFragmentAdapter(this@ImageActivity)
    }
    private var imageUrls: List<String> = emptyList()
    /**
     * Position in imageUrls that the download button acts on. It starts from the intent extra and
     * is then overwritten by onPageSelected.
     */
    private var currentIndex = 0
    /**
     * Keeps the requested start page for the delayed jump, since currentIndex changes as soon as
     * any page is selected.
     */
    private var initialIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to page 0 and an empty list.
        intent?.let {
            currentIndex =
                it.getIntExtra("com.fx.neon.led.keyboard.ui.main.wallpaper.detail.INDEX_KEY", 0)
            initialIndex = currentIndex
            imageUrls = it.getStringArrayListExtra("com.fx.neon.led.keyboard.ui.main.wallpaper.detail.LIST_KEY")
                ?.toList() ?: emptyList()
        }

        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            setSystemBarsColor(R.color.black)
            AdsManager.getInstance().bannerAds().loadBanner(this@ImageActivity, bannerView)
            pager.setupPager()
            // The loader stays up until the delayed runnable below has moved the pager to its
            // start page.
            showLoading()
            pager.adapter = adapter
            // The posted runnable runs only after the rest of setupViews, so the adapter already
            // holds its fragments. For example, an index of 2 with three URLs lands on the third
            // image after 1000 ms, without animation.
            Handler(Looper.getMainLooper()).postDelayed({
                pager.setCurrentItem(initialIndex, false)
                hideLoading()
                pager.clearPager()
            }, 1000)

            // One fragment per URL in list order, so a pager position equals an index into
            // imageUrls, which the download relies on.
            adapter.setFragments(imageUrls.map { ImageFragment.newInstance(it) })
            adapter.notifyDataSetChanged()
            dotIndicator.setViewPager2(pager)
            toolbar.setNavigationOnClickListener(::onBackClicked)

            // Keeps currentIndex equal to the visible page, so downloads take the image being
            // viewed.
            binding.pager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                }
            })

            btnDownloadImage.setOnClickListener(::onDownloadClicked)
        }
    }

    private fun onBackClicked(view: View) = onBackPressed()

    private fun onDownloadClicked(view: View) {
        // From Android 10 this array is empty, and all() on an empty array is true, so the click
        // goes straight to the download.
        val permissions = storagePermissions
        if (!hasStoragePermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
        } else {
            // Assumes currentIndex is a valid position in imageUrls.
            startDownload(imageUrls[currentIndex])
        }
    }

    private fun showPermissionDialog() {
        val title = getString(R.string.permission_failed_title)
        val message = getString(R.string.permission_failed_message)
        val negativeText = getString(R.string.cancel)
        val positiveText = getString(R.string.ok)
        // Only the positive button gets a callback here, and it opens the app's settings page.
        showAlertDialog(title, message, negativeText,
            persistive = positiveText,
            callPersistive = { _, _ ->
                openAppSettings()
            })
    }

    private fun openAppSettings() {
        // Opens the system details page for the package in the URI, where the user can grant the
        // permission by hand.
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                    "package:com.welnonia.sound.finder"
                )
            )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Sets the new-task flag for the settings activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * True only when every listed permission is granted, and also true for an empty array.
     */
    private fun hasStoragePermission(permissions: Array<out String>) =
        permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Any code not listed maps to an empty string. That equals the initial lastStatusMessage, so
     * an unknown first status shows no toast.
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            DownloadManager.STATUS_PAUSED -> resources.getString(R.string.paused)
            DownloadManager.STATUS_PENDING -> resources.getString(R.string.pending)
            DownloadManager.STATUS_RUNNING -> resources.getString(R.string.downloading)
            DownloadManager.STATUS_SUCCESSFUL -> resources.getString(R.string.download_successfully)
            DownloadManager.STATUS_FAILED -> resources.getString(R.string.download_failed)
            else -> ""
        }
    }

    /**
     * getColumnIndex can return -1, and lint flags passing that to getInt. This annotation
     * silences that check.
     */
    @SuppressLint("Range")
    private fun startDownload(url: String) {
        val directory =
            File(Environment.DIRECTORY_PICTURES)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val manager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        // enqueue returns the id that the query below filters on. Title and file name are the text
        // after the last slash: ".../img/cat.jpg" gives "cat.jpg".
        val download = manager.enqueue(
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
                .setAllowedOverRoaming(false).setTitle(url.substring(url.lastIndexOf("/") + 1))
                .setDescription("")
                .setDestinationInExternalPublicDir(
                    directory.toString(),
                    url.substring(url.lastIndexOf("/") + 1)
                )
        )
        val query = DownloadManager.Query().setFilterById(download)

        // Poll the download status and show a toast whenever it changes
        lifecycleScope.launch(Dispatchers.IO) {
            // Each download keeps its own status, so a second one's toasts don't mix with these.
            var statusMessage = ""
            // Status text from the previous pass. A toast is shown only when the text differs from
            // it.
            var lastStatusMessage = ""
            var downloading = true
            while (downloading) {
                val cursor = manager.query(query)
                if (!cursor.moveToFirst()) {
                    // The download entry no longer exists, e.g. it was cancelled
                    cursor.close()
                    break
                }
                // A successful or failed download ends the loop after this pass, so the final
                // status is still reported below.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                    DownloadManager.STATUS_SUCCESSFUL ||
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) ==
                    DownloadManager.STATUS_FAILED
                ) {
                    downloading = false
                }

                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                statusMessage = getStatusText(status)

                if (statusMessage != lastStatusMessage) {
                    // Toasts must be shown on the main thread, while the polling runs on IO.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@ImageActivity,
                            statusMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Remembered so that repeated polls in the same state show no more toasts.
                    lastStatusMessage = statusMessage
                }
                // Closed on every pass, because each pass opens a new cursor.
                cursor.close()

            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Re-checks the current grant state instead of reading grantResults.
                val permissions = storagePermissions
                if (!hasStoragePermission(permissions)) {
                    showPermissionDialog()
                } else {
                    // Downloads the page that is current when the result arrives.
                    startDownload(imageUrls[currentIndex])
                }
            }

        }
    }

    companion object {
        /**
         * Must match the code passed to requestPermissions in onDownloadClicked, or the result is
         * ignored by the when above.
         */
        private const val PERMISSION_REQUEST_CODE = 1001
        // From Android 10 the download manager writes to the public folders without this
        // permission, which is never granted from Android 13.
        private val storagePermissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) emptyArray()
            else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun getPermissions(): Array<String> = storagePermissions
    }
}
