/*
 * Shows one bird entry passed in the fragment arguments: its name, type, image, size icon, length,
 * four outbound reference links and a sound record with play and download controls. The view
 * model's state flow drives the record row's spinner, buttons, title and duration, and the
 * fragment asks the view model to load the sound URL once collection has started. Playback goes
 * through one MediaPlayer held in mediaPlayer, and isPlayingAudio is shared by the play toggle,
 * the 30-second timeout, stopPlayback and onDestroyView. Downloading first checks the permissions
 * from ImageActivity.getPermissions() and requests write storage through permissionLauncher if any
 * is missing. It then enqueues a DownloadManager request and polls its status on the IO
 * dispatcher, posting each status to the views on the main thread.
 */
package app.library.info

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.resource.Resource
import app.ui.formatMinutesSeconds
import app.ui.getSizeIconRes
import app.ui.isNetworkAvailable
import app.ui.openUrl
import app.ui.showAlertDialog
import app.ui.showStatusToast
import app.ui.showToastResource
import com.welnonia.finder.base.BaseFragment
import com.welnonia.finder.data.model.BirdLibrary
import com.welnonia.finder.databinding.FragmentInfoBinding
import com.welnonia.finder.ui.collections.collectionDetails.image.ImageActivity
import com.welnonia.sound.finder.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The binding comes from inflateBinding and is read through requireBinding, and the view model is
 * resolved by Koin.
 */
class InfoFragment : BaseFragment<FragmentInfoBinding>() {
    /**
     * A new player is made on each playAudio call and freed in stopPlayback or onDestroyView, and
     * the field keeps pointing at the last one made.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set true when preparation starts, before any sound plays, so the timeout can tell a live
     * attempt from a stopped one.
     */
    private var isPlayingAudio = false
    /**
     * The JvmName rename keeps this property's getter from clashing on the JVM with the
     * getViewModel() override below.
     */
    @get:JvmName("viewModelLazy") val viewModel: InfoViewModel by viewModel()
    override fun getViewModel() = viewModel

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts, and the granted flag goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onPermissionResult(granted)
    }
    /**
     * Null until populateBirdDetails reads the argument, and every sound action reads soundUrl
     * through it and does nothing while it is null.
     */
    private var birdLibrary: BirdLibrary? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInfoBinding {
        return FragmentInfoBinding.inflate(inflater)
    }

    override fun onAttachContext(context: Context) {
    }

    /**
     * Order matters: populateBirdDetails sets birdLibrary, which bindViewModel reads to start
     * loading the sound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateBirdDetails()
        bindViewModel()
    }

    private fun populateBirdDetails() {
        val binding = requireBinding()

        // If the arguments lack a bird under the key that newInstance uses, the whole block is
        // skipped, and the views keep their layout defaults and get no listeners.
        arguments?.getParcelable<BirdLibrary>("com.fxc.a160_birdidentifier.ui.library.detail.info.LIBRARY_KEY")?.let { bird ->
            birdLibrary = bird
            binding.tvName.text = bird.name
            // Only the first character is uppercased, so a signet of "passerine" shows as
            // "Passerine".
            binding.tvType.text = bird.signet.replaceFirstChar { it.uppercase() }

            Glide.with(this)
                .load(bird.image)
                .centerCrop()
                .into(binding.imgName)

            // The same length value picks the size icon and fills the length_detail string.
            binding.imgLength.setImageResource(getSizeIconRes(bird.length))
            binding.tvLengthDetail.text = getString(R.string.length_detail, bird.length.toString())

            // A null or an empty URL both hide the record label and its row.
            if (!bird.soundUrl.isNullOrEmpty()){
                binding.tvRecord.visibility = View.VISIBLE
                binding.clRecord.visibility = View.VISIBLE
            }else{
                binding.tvRecord.visibility = View.GONE
                binding.clRecord.visibility = View.GONE
            }

            // Each of the four rows opens one URL from onlResources through openUrl, and does
            // nothing once the fragment has no context.
            binding.llBirdLife.setOnClickListener {
                openBirdlifeLink(bird, it)
            }
            binding.llEBird.setOnClickListener {
                openEBirdLink(bird, it)
            }
            binding.llCornell.setOnClickListener {
                openBirdsOfTheWorldLink(bird, it)
            }
            binding.llWiki.setOnClickListener {
                openWikiLink(bird, it)
            }

            binding.imgPlay.setOnClickListener {
                onPlayClick(it)
            }
            binding.imgDownload.setOnClickListener {
                onDownloadClick(it)
            }
        }
    }

    private fun openBirdlifeLink(bird: BirdLibrary, view: View) {
        context?.openUrl(bird.onlResources.birdlife)
    }

    private fun openEBirdLink(bird: BirdLibrary, view: View) {
        context?.openUrl(bird.onlResources.eBird)
    }

    private fun openBirdsOfTheWorldLink(bird: BirdLibrary, view: View) {
        context?.openUrl(bird.onlResources.birdSofTheWorld)
    }

    private fun openWikiLink(bird: BirdLibrary, view: View) {
        context?.openUrl(bird.onlResources.wiki)
    }

    /**
     * While isPlayingAudio is true a click goes to the stop path, otherwise it starts a new
     * player. The button is disabled during preparation, so no click arrives in that window.
     */
    private fun onPlayClick(view: View) {
        if (!isPlayingAudio) {
            playAudio()
        } else {
            stopPlaybackSafely()
        }
    }

    private fun onDownloadClick(view: View) {
        // If any permission in ImageActivity.getPermissions() is missing, write storage is
        // requested and onPermissionResult takes over; otherwise the download starts at once.
        if (!hasPermissions(ImageActivity.getPermissions())) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            birdLibrary?.soundUrl?.let { downloadAudio(it) }
        }
    }

    /**
     * Collection runs in the view lifecycle scope, so it ends when the view is destroyed and
     * starts again with the next onViewCreated.
     */
    private fun bindViewModel() = with(viewModel) {
        val binding = requireBinding()

        state().onEach { state ->
            when (state) {
                // Without the record's title and length, play and download are still offered.
                is Resource.Error -> {
                    binding.progressPlay.visibility = View.GONE
                    binding.imgPlay.visibility = View.VISIBLE
                    binding.imgDownload.visibility = View.VISIBLE
                }

                // Loading hides both buttons and the record text, so neither action can start
                // until a Success or an Error arrives.
                Resource.Loading -> {
                    binding.progressPlay.visibility = View.VISIBLE
                    binding.progressDownload.visibility = View.GONE
                    binding.imgPlay.visibility = View.GONE
                    binding.imgDownload.visibility = View.GONE
                    binding.tvDuration.visibility = View.GONE
                    binding.tvRecordName.visibility = View.GONE
                }

                is Resource.Success -> {
                    binding.progressPlay.visibility = View.GONE
                    binding.progressDownload.visibility = View.GONE

                    binding.imgPlay.visibility = View.VISIBLE
                    binding.imgDownload.visibility = View.VISIBLE

                    binding.tvDuration.visibility = View.VISIBLE
                    binding.tvRecordName.visibility = View.VISIBLE

                    // A missing duration sets the duration text to null.
                    binding.tvDuration.text = state.data[MediaMetadataRetriever.METADATA_KEY_DURATION]?.let { formatMinutesSeconds(it.toLong()) }
                    // state.data is keyed by the MediaMetadataRetriever constants. The duration
                    // string is milliseconds parsed to Long before formatting, so "95000" becomes
                    // 95000L.
                    binding.tvRecordName.text = state.data[MediaMetadataRetriever.METADATA_KEY_TITLE]
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Requested only after collection is set up, so Loading and the later states reach the
        // views. With no sound URL, download is not called.
        birdLibrary?.soundUrl?.let { download(it) }
    }

    /**
     * A denial shows the dialog that leads to app settings, and a grant starts the download right
     * away.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (!granted) {
            showPermissionDialog()
        } else {
            birdLibrary?.soundUrl?.let { downloadAudio(it) }
        }
    }

    /**
     * True only when each permission is granted; an empty array yields true.
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The Range suppression covers passing getColumnIndex's result straight to getInt during
     * polling.
     */
    @SuppressLint("Range")
    private fun downloadAudio(audio: String): Job {
        val binding = requireBinding()

        // The button is hidden and disabled first, so it cannot be tapped twice before polling
        // shows progress.
        binding.imgDownload.visibility = View.INVISIBLE
        binding.imgDownload.isEnabled = false

        // Create dir
        val direct = File(Environment.DIRECTORY_MUSIC)

        if (!direct.exists()) {
            direct.mkdirs()
        }

        val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(audio)
        // The file name is the part after the last slash, so ".../calls/song.mp3" gives
        // "song.mp3". A URL without a slash keeps the whole string, because lastIndexOf returns -1
        // and substring starts at 0. The title and the destination file use the same name.
        val request = DownloadManager.Request(downloadUri).apply {
            // Wi-Fi and mobile data are allowed, but roaming is not.
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
                .setAllowedOverRoaming(false)
                .setTitle(audio.substring(audio.lastIndexOf("/") + 1))
                .setDescription("")
                .setDestinationInExternalPublicDir(
                    direct.toString(),
                    audio.substring(audio.lastIndexOf("/") + 1)
                )
        }

        // enqueue returns the id that filters the query to this download's row.
        val downloadId = dm.enqueue(request)
        val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
        // Poll the download status in the background and show each state on the main thread
        return lifecycleScope.launch(Dispatchers.IO) {
            var downloading = true
            // The loop ends once the row reports STATUS_SUCCESSFUL or STATUS_FAILED. It is
            // cancelled along with lifecycleScope.
            while (downloading) {

                val cursor: Cursor = dm.query(query)
                cursor.moveToFirst()
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Closed as soon as its status is read, so no cursor waits on the main thread.
                cursor.close()
                // The final status, successful or failed, is still posted below before the loop
                // exits.
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    downloading = false
                }
                // Views are touched only on the main thread, so each status is posted there.
                lifecycleScope.launch(Dispatchers.Main) {
                    when (status) {
                        // Failed and successful restore the enabled button, hide the spinner and
                        // show a toast. Paused, pending and running keep the button hidden and
                        // disabled behind the spinner.
                        DownloadManager.STATUS_FAILED -> {
                            binding.imgDownload.visibility = View.VISIBLE
                            binding.progressDownload.visibility = View.GONE
                            binding.imgDownload.isEnabled = true
                            // The toast is skipped when the fragment no longer has a context.
                            context?.let { showStatusToast(it, R.string.download_failed) }
                        }

                        DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> {
                            binding.imgDownload.visibility = View.INVISIBLE
                            binding.progressDownload.visibility = View.VISIBLE
                            binding.imgDownload.isEnabled = false
                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            binding.imgDownload.visibility = View.VISIBLE
                            binding.progressDownload.visibility = View.GONE
                            binding.imgDownload.isEnabled = true

                            context?.let { showStatusToast(it, R.string.download_successfully) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the confirm button gets a callback, and it leads to app settings.
     */
    private fun showPermissionDialog() {
        baseActivity?.showAlertDialog(
            title = getString(R.string.permission_failed_title),
            message = getString(R.string.permission_failed_message),
            neutral = getString(R.string.cancel),
            persistive = getString(R.string.ok),
            callPersistive = { dialog, which -> onPermissionDialogConfirm(dialog, which) }
        )
    }

    private fun onPermissionDialogConfirm(dialog: DialogInterface, which: Int) {
        openAppSettings()
    }

    private fun openAppSettings() {
        // Opens the system details screen for the package named in the URI, where the user can
        // grant the denied permission. NEW_TASK starts it as its own task.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:com.welnonia.sound.finder")
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Without a network a generic error toast is shown and no player is made. With one, the button
     * is swapped for the spinner and disabled until onPlaybackPrepared or stopPlayback enables it
     * again.
     */
    private fun playAudio() {
        val binding = requireBinding()
        try {
            if (isNetworkAvailable(requireContext())) {
                birdLibrary?.soundUrl?.let { url ->
                    binding.progressPlay.visibility = View.VISIBLE
                    binding.imgPlay.visibility = View.INVISIBLE
                    binding.imgPlay.isEnabled = false

                    // The listeners are set before setDataSource and prepareAsync, so an early
                    // error or prepare callback is not missed.
                    val player = MediaPlayer()
                    mediaPlayer = player
                    player.apply {
                        setOnErrorListener { mp, what, extra -> onPlaybackError(mp, what, extra) }
                        setOnCompletionListener { mp -> onPlaybackCompleted(mp) }
                        setOnPreparedListener { mp -> onPlaybackPrepared(player, binding, mp) }
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        setDataSource(url)
                        prepareAsync()
                        // Set while preparation is still running so the timeout below can tell
                        // this attempt is live.
                        isPlayingAudio = true

                        // Give up if playback has not started within 30 seconds
                        lifecycleScope.launch {
                            // isPlaying here is read from the player through apply. If playback
                            // was stopped meanwhile, isPlayingAudio is false and nothing happens.
                            // The catch absorbs an exception from reading a player already freed.
                            delay(30000)
                            try {
                                if (isPlayingAudio && !isPlaying) {
                                    context?.let {
                                        showToastResource(it, R.string.an_error_occurred)
                                    }
                                    stopPlayback()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }
            } else {
                context?.let {
                    showToastResource(it, R.string.an_error_occurred)
                }
            }

        } catch (e: Exception) {
            // setDataSource or requireContext can throw here, and the catch shows an audio error,
            // restores the play button and runs stopPlayback.
            e.printStackTrace()
            context?.let { showToastResource(it, R.string.audio_error) }
            binding.progressPlay.visibility = View.GONE
            binding.imgPlay.visibility = View.VISIBLE
            binding.imgPlay.isEnabled = true
            stopPlayback()
        }
    }
    /**
     * Returning true tells MediaPlayer the error is handled, so the completion listener is not
     * also called.
     */
    private fun onPlaybackError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        stopPlayback()
        return true
    }

    private fun onPlaybackCompleted(mp: MediaPlayer?) {
        stopPlayback()
    }

    /**
     * mp is the player captured in playAudio and prepared is the one the listener reports. The
     * stop icon and the enabled button appear only if start actually made it play.
     */
    private fun onPlaybackPrepared(mp: MediaPlayer, binding: FragmentInfoBinding, prepared: MediaPlayer) {
        mp.start()
        if (prepared.isPlaying) {
            isPlayingAudio = true
            requireBinding().imgPlay.setImageResource(R.drawable.ic_stop_audio)
            binding.progressPlay.visibility = View.GONE
            binding.imgPlay.visibility = View.VISIBLE
            binding.imgPlay.isEnabled = true
        }
    }

    /**
     * If the player is not reporting playback, nothing changes, not even isPlayingAudio.
     */
    private fun stopPlaybackSafely() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                stopPlayback()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            context?.let { showToastResource(it, R.string.audio_error) }
            stopPlayback() // Reset UI if stopping fails
        }
    }

    /**
     * The flag and the UI are reset before the player is touched, so the button comes back even if
     * stop, reset or release throws.
     */
    private fun stopPlayback() {
        try {
            isPlayingAudio = false
            val binding = requireBinding()
            binding.imgPlay.setImageResource(R.drawable.ic_play_circle)
            // A player that failed or timed out while preparing leaves play ready for another try.
            binding.progressPlay.visibility = View.GONE
            binding.imgPlay.visibility = View.VISIBLE
            binding.imgPlay.isEnabled = true
            // stop is called only while playing, and reset and release then free the player in
            // every case.
            mediaPlayer?.run {
                if (isPlaying) stop()
                reset()
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the flag makes a pending 30-second timeout do nothing; the current player is then
     * released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isPlayingAudio = false
        mediaPlayer?.release()
    }

    companion object {
        /**
         * The bird is stored under the same key that populateBirdDetails reads, so the two strings
         * must match.
         */
        fun newInstance(birdLibrary: BirdLibrary): InfoFragment {
            return InfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.fxc.a160_birdidentifier.ui.library.detail.info.LIBRARY_KEY", birdLibrary)
                }
            }
        }
    }

}
