/*
 * Records audio through the shared recorder, lets the user mark a time range on its waveform,
 * plays that range back and cuts it with FFmpeg before sending the clip to the view model for
 * predictions. The record button goes through toggleRecording, and the RecorderListener callbacks
 * switch the screen between recording and editing. onSaved stores audioPath and sets recordReady,
 * which decides whether the stop button stops recording or cuts the clip. Marker callbacks keep
 * selectionStart and selectionEnd in milliseconds and the seek bar range in seconds. Playback uses
 * one MediaPlayer ticked once a second by progressRunnable, and a successful prediction result
 * opens the result screen.
 */
package com.welnonia.finder.ui.record

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.welnonia.finder.base.BaseActivity
import com.welnonia.finder.databinding.ActivityRecordBinding
import com.welnonia.finder.ui.record.result.SoundResultActivity
import com.welnonia.finder.widget.MarkerView
import com.welnonia.finder.widget.SpectrogramView
import com.welnonia.sound.finder.R
import app.media.IntArrayList
import controller.AppController
import app.audio.recorder.RecorderHolder
import app.audio.recorder.RecorderListener
import app.resource.Resource
import app.ui.fileNameOf
import app.ui.formatHoursMinutesSeconds
import app.ui.formatMinutesSeconds
import app.ui.hasPermissions
import app.ui.setLeftMargin
import app.ui.setRightMargin
import app.ui.showAlertDialog
import app.ui.showToast
import app.ui.showToastResource
import record.RecordViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

/**
 * The activity is its own listener for the recorder, both marker views and the spectrogram view,
 * so all their callbacks land on this one object's state.
 */
class RecordActivity : BaseActivity(R.layout.activity_record),
        RecorderListener, MarkerView.MarkerListener, SpectrogramView.SpectrogramListener {

    companion object {
        /**
         * Used both to check whether the permission is already held and to ask for it when it is
         * not.
         */
        private val RECORD_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Every access goes through value; setupListeners reads it in onCreate, so the player is
     * created there.
     */
    private val mediaPlayerLazy = lazy { MediaPlayer() }
    /**
     * Runs the progress ticks and the delayed seek bar reset on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set by onSaved and used as the source for both playback and the FFmpeg cut.
     */
    private var audioPath: String? = null
    /**
     * True once a recording is saved; toggleRecording clears it, so the stop button then stops the
     * recorder again.
     */
    private var recordReady = false
    private var selectionStart = 0L
    private var selectionEnd = 0L
    /**
     * Start offset in milliseconds for the next startPlayback.
     */
    private var playbackPosition = 0L
    /**
     * Stays true while paused and only becomes false in stopPlayback, so it tells a paused player
     * apart from a stopped one.
     */
    private var playing = false
    private var pausedPosition = 0

    /**
     * Shows progress in whole seconds relative to the selection start; with selectionStart 3000
     * and position 7500 the bar shows 4. It reposts itself every second but does nothing once the
     * player is no longer playing.
     */
    private val progressRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (mediaPlayerLazy.value.isPlaying) {
                binding.seekBar.progress = ((mediaPlayerLazy.value.currentPosition - selectionStart).toInt() / 1000)
                binding.tvTimer.text = formatMinutesSeconds(mediaPlayerLazy.value.currentPosition.toLong())
                if (mediaPlayerLazy.value.currentPosition >= selectionEnd) {
                    binding.seekBar.progress = binding.seekBar.max
                    mediaPlayerLazy.value.stop()
                    stopPlayback()
                }
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Registered when the activity is constructed, as the Activity Result API requires; the map
     * holds granted flags by permission name.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionResult(this, it)
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getViewModel override below.
     */
    @get:JvmName("viewModelLazy") val viewModel: RecordViewModel by viewModel()
    override fun getViewModel() = viewModel

    /**
     * BIND attaches to the content view set from the layout passed to BaseActivity instead of
     * inflating a new one.
     */
    val binding: ActivityRecordBinding by viewBinding(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
        setupListeners()
        bindViewModel()
    }

    /**
     * Collects predictions for as long as the activity's lifecycle scope is active. Loading shows
     * the spinner, Error hides it and shows a toast, and Success filters the list and opens the
     * result screen.
     */
    private fun bindViewModel() = with(viewModel) {
        predictions
                .onEach {
                    when (it) {
                        Resource.Loading -> {
                            showLoading()
                        }
                        is Resource.Error -> {
                            hideLoading()
                            showToast(resources.getString(R.string.an_error_occurred))
                        }
                        is Resource.Success -> {
                            hideLoading()
                            // Drop predictions whose species is a human voice
                            val collectList = it.data.values.toList().filter { birdNet ->
                                val firstField = birdNet.species.split(";").firstOrNull()
                                firstField != null && firstField.uppercase(Locale.ROOT) != "HUMAN"
                            }
                            // putParcelableArrayListExtra takes an ArrayList, so the filtered list
                            // is copied into one.
                            val resultList = ArrayList(collectList)
                            AppController.getInstance().actionRunner.open(this@RecordActivity) {
                                val intent = Intent(this@RecordActivity, SoundResultActivity::class.java)
                                intent.putParcelableArrayListExtra(
                                    "com.fxc.a160_birdidentifier.ui.record.result.BIRD_NET_KET",
                                    resultList
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
                .launchIn(lifecycleScope)
    }

    private fun setupListeners() {
        binding.toolBar.setNavigationOnClickListener { navigateUp() }
        binding.rlMic.setOnClickListener { onRecordButtonClick() }
        // This one button stops recording before a save and confirms the cut after one.
        binding.imgStop.setOnClickListener { onCutButtonClick() }
        binding.imgLeft.setListener(this)
        binding.imgRight.setListener(this)
        binding.audioView.setListener(this)
        binding.imgPlay.setOnClickListener { onPlayButtonClick() }
        // Reading value here creates the player before any playback call.
        mediaPlayerLazy.value.setOnCompletionListener { onMediaPlayerCompletion(it) }
        mediaPlayerLazy.value.setOnErrorListener { _, _, _ -> onMediaPlayerError() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            // Stops the ticks while dragging so they do not overwrite the thumb.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                handler.removeCallbacks(progressRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    // When stopped, playback restarts from the thumb: progress 5 with
                    // selectionStart 2000 starts at 7000 ms. When paused or playing, it only seeks
                    // there.
                    if (!playing) {
                        playbackPosition = seekBar.progress * 1000 + selectionStart
                        startPlayback()
                    } else {
                        // Kept as the paused position too, so play resumes where the thumb was
                        // dropped.
                        pausedPosition = seekBar.progress * 1000 + selectionStart.toInt()
                        mediaPlayerLazy.value.seekTo(pausedPosition)
                        // If the player is paused, this tick does nothing and does not repost
                        // itself.
                        handler.post(progressRunnable)
                    }
                }
            }
        })
    }

    private fun navigateUp() {
        onBackPressed()
    }

    /**
     * Once a recording exists, the user must confirm before a new one replaces it.
     */
    private fun onRecordButtonClick() {
        if (!recordReady) {
            toggleRecording()
        } else {
            showAlertDialog(
                getString(R.string.record_audio),
                getString(R.string.record_audio_message),
                getString(R.string.cancel),
                persistive = getString(R.string.ok),
                callPersistive = { _, _ ->
                    toggleRecording()
                }
            )
        }
    }

    private fun onCutButtonClick() {
        if (!recordReady) {
            RecorderHolder.getInstance().stop()
        } else {
            showLoading()
            // The current time in milliseconds gives each cut its own file name in app storage.
            val pathCut = "$filesDir/${System.currentTimeMillis()}.m4a"
            try {
                // -ss and -to take the selection converted from milliseconds, and -c copy copies
                // the stream without re-encoding. The result arrives in the callback with a return
                // code.
                FFmpeg.executeAsync(
                    "-i $audioPath -ss ${formatHoursMinutesSeconds(selectionStart)}" +
                            " -to ${formatHoursMinutesSeconds(selectionEnd)} -c copy $pathCut"
                ) { executionId, returnCode ->
                    onCutFinished(pathCut, executionId, returnCode)
                }
            } catch (e: Exception) {
                // Only failures while starting the command land here; failures during the run come
                // back through the return code.
                e.printStackTrace()
                showToastResource(this, R.string.cut_video_error)
                hideLoading()
            }
        }
    }

    /**
     * There are three cases: stopped starts at selectionStart, paused seeks to pausedPosition and
     * resumes, and playing saves the position and pauses. The tick runnable then stops
     * rescheduling by itself.
     */
    private fun onPlayButtonClick() {
        try {
            if (!mediaPlayerLazy.value.isPlaying) {
                if (!playing) {
                    playbackPosition = selectionStart
                    startPlayback()
                } else {
                    mediaPlayerLazy.value.seekTo(pausedPosition)
                    mediaPlayerLazy.value.start()
                    handler.post(progressRunnable)
                    binding.imgPlay.setImageResource(R.drawable.ic_baseline_pause)
                }
            } else if (mediaPlayerLazy.value.isPlaying) {
                pausedPosition = mediaPlayerLazy.value.currentPosition
                mediaPlayerLazy.value.pause()
                binding.imgPlay.setImageResource(R.drawable.ic_baseline_play_arrow)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupStatusBar() {
        binding.run { setSystemBarsColor(R.color.md_blue_gray_700) }
    }

    /**
     * all is true for an empty map, so an empty result also starts the recorder. Any denial shows
     * a dialog that offers the settings screen.
     */
    private fun onPermissionResult(activity: RecordActivity, result: Map<String, Boolean>) {
        if (result.values.all { it }) {
            RecorderHolder.getInstance().start(activity)
        } else {
            showAlertDialog(
                getString(R.string.permission_failed_title),
                getString(R.string.permission_failed_message),
                getString(R.string.cancel),
                persistive = getString(R.string.ok),
                callPersistive = { _, _ ->
                    openAppSettings()
                }
            )
        }
    }

    private fun onCutFinished(pathCut: String, executionId: Long, resultCode: Int) {
        hideLoading()
        if (resultCode != RETURN_CODE_SUCCESS) {
            showToastResource(this, R.string.cut_video_error)
        } else {
            viewModel.submitQuery(
                Pair(fileNameOf(pathCut), File(pathCut).asRequestBody("audio/*".toMediaTypeOrNull()))
            )
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private fun onMediaPlayerError(): Boolean {
        handler.removeCallbacks(progressRunnable)
        stopPlayback()
        return true
    }

    /**
     * reset puts the player back into its idle state, the only state in which the next
     * startPlayback can call setDataSource. The seek bar reset is posted to run 10 ms later.
     */
    private fun stopPlayback() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({ resetSeekBar() }, 10)
            playing = false
            binding.run {
                imgPlay.setImageResource(R.drawable.ic_baseline_play_arrow)
                tvTimer.text = getString(R.string.time_zeros)
            }
            mediaPlayerLazy.value.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onMediaPlayerCompletion(mp: MediaPlayer) {
        handler.removeCallbacks(progressRunnable)
        stopPlayback()
    }

    /**
     * The calls must run in order: attributes and data source while idle, a blocking prepare, then
     * seek and start. Any failure resets the player through stopPlayback.
     */
    private fun startPlayback(path: String? = audioPath) {
        try {
            mediaPlayerLazy.value.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayerLazy.value.setDataSource(path)
            mediaPlayerLazy.value.prepare()
            // playbackPosition is in milliseconds, the unit seekTo takes.
            mediaPlayerLazy.value.seekTo(playbackPosition.toInt())
            mediaPlayerLazy.value.start()
            handler.post(progressRunnable)
            playing = true
            binding.run {
                tvTimer.text = getString(R.string.time_zeros)
                imgPlay.setImageResource(R.drawable.ic_baseline_pause)
            }
        } catch (e: Exception) {
            stopPlayback()
            e.printStackTrace()
        }
    }

    private fun resetSeekBar() {
        binding.seekBar.run { progress = 0 }
    }

    /**
     * recordReady is cleared first so that the stop button stops the new recording instead of
     * cutting the old one. While recording, the button toggles pause and resume, which
     * MediaRecorder supports only from API 24.
     */
    private fun toggleRecording() {
        recordReady = false
        with(Recorders) {
            if (!getInstance().isRecording()) {
                if (!hasPermissions(RECORD_PERMISSIONS)) {
                    permissionLauncher.launch(RECORD_PERMISSIONS)
                } else {
                    getInstance().start(this@RecordActivity)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!getInstance().isPaused()) getInstance().pause() else getInstance().resume()
                } else showToastResource(this@RecordActivity, R.string.pause_error)
            }
        }
    }

    /** The recorder's holder, for the calls made with it as receiver. */
    private object Recorders {
        fun getInstance(): RecorderHolder = RecorderHolder.getInstance()
    }

    /**
     * Opens the app settings screen.
     */
    private fun openAppSettings() {
        // Opens the system details screen for the given package in a new task.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:com.welnonia.sound.finder")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * A recorder error returns the screen to idle and hides the stop button.
     */
    override fun onError(e: Exception) {
        binding.run {
            imgRecord.setImageResource(R.drawable.ic_mic)
            tvState.text = getString(R.string.record)
            tvTimer.text = getString(R.string.time_zeros)
            imgStop.visibility = View.GONE
        }
        showToast(getString(R.string.an_error_occurred))
    }

    /**
     * Switches to editing: the live view is reset and hidden, and the waveform, player controls
     * and markers are shown. The stop button becomes the done button.
     */
    override fun onSaved(amplitudePool: IntArrayList, duration: Long, audio: String?) {
        binding.run {
            recordReady = true
            imgRecord.setImageResource(R.drawable.ic_mic)
            tvState.text = getString(R.string.record)
            tvTimer.text = getString(R.string.time_zeros)
            imgStop.visibility = View.VISIBLE
            imgStop.setImageResource(R.drawable.ic_baseline_done)
            recordingView.visibility = View.GONE
            recordingView.reset()
            audioView.visibility = View.VISIBLE
            imgPlay.visibility = View.VISIBLE
            clSeekBar.visibility = View.VISIBLE
            imgLeft.visibility = View.VISIBLE
            imgRight.visibility = View.VISIBLE
            val amplitudes: IntArray = amplitudePool.toArray()
            audioView.setData(amplitudes.toList(), duration)
            audioPath = audio
            // At first the seek range is the whole recording in seconds, so 12,500 ms gives 12.
            // onDrawn narrows it to the selection.
            seekBar.max = (duration / 1000).toInt()
        }
    }

    override fun onResumed() {
        binding.imgStop.visibility = View.VISIBLE
    }

    override fun onPaused() {
        binding.run {
            imgRecord.setImageResource(R.drawable.ic_mic)
            tvState.text = getString(R.string.paused)
            imgStop.visibility = View.VISIBLE
        }
    }

    /**
     * Once the waveform is drawn, the markers are placed at its edges and the selection is read
     * back from it. A span under two seconds gives a seek range of 1, so 800 ms gives 0 and
     * becomes 1.
     */
    override fun onDrawn() {
        binding.run {
            setLeftMargin(imgLeft, audioView.xLeftReal)
            setRightMargin(imgRight, audioView.xRightReal)
            tvTimerStart.text = formatMinutesSeconds(audioView.leftMillis)
            tvTimerEnd.text = formatMinutesSeconds(audioView.rightMillis)
            selectionStart = audioView.leftMillis
            selectionEnd = audioView.rightMillis
            val max = ((selectionEnd - selectionStart) / 1000).toInt()
            binding.seekBar.max = if (max <= 1) 1 else max
        }
    }

    // direction is -1 when the marker moves left and 1 when it moves right
    override fun onMove(markerView: MarkerView, x: Float, rawX: Float, direction: Int) {
        // Each marker moves only if the waveform allows that edge to go in that direction. A
        // direction other than -1 or 1 moves nothing.
        binding.run {
            if (markerView == imgLeft) {
                if (if (direction != -1) {
                        direction == 1 && audioView.canMoveLeftToRight
                    } else audioView.canMoveLeftToLeft) {
                    audioView.setLeftX(x)
                }
            } else if (if (direction != -1) {
                    direction == 1 && audioView.canMoveRightToRight
                } else audioView.canMoveRightToLeft
            ) {
                audioView.setRightX(x)
            }
        }
    }

    /**
     * Runs on each recorder tick: it updates the timer and adds the amplitude to the live view.
     */
    override fun onProgress(progress: Long, amplitude: Int) {
        binding.run {
            imgRecord.setImageResource(R.drawable.ic_baseline_pause)
            tvState.text = getString(R.string.recording)
            tvTimer.text = formatMinutesSeconds(progress)
            imgStop.visibility = View.VISIBLE
            recordingView.addAmplitude(amplitude, progress)
        }
    }

    /**
     * Reads the selection and seek range back from the waveform as onDrawn does, but leaves the
     * markers where they are.
     */
    override fun onRelease() {
        binding.run {
            tvTimerStart.text = formatMinutesSeconds(audioView.leftMillis)
            tvTimerEnd.text = formatMinutesSeconds(audioView.rightMillis)
            selectionStart = audioView.leftMillis
            selectionEnd = audioView.rightMillis
            val max = ((selectionEnd - selectionStart) / 1000).toInt()
            seekBar.max = if (max <= 1) 1 else max
        }
    }

    /**
     * Shows the recording layout and hides every editing control until onSaved.
     */
    override fun onStarted() {
        binding.run {
            tvState.text = getString(R.string.recording)
            tvTimer.text = getString(R.string.time_zeros)
            imgStop.setImageResource(R.drawable.ic_baseline_stop)
            recordingView.visibility = View.VISIBLE
            audioView.visibility = View.GONE
            imgStop.visibility = View.VISIBLE
            imgPlay.visibility = View.GONE
            clSeekBar.visibility = View.GONE
            imgLeft.visibility = View.GONE
            imgRight.visibility = View.GONE
        }
    }

    /**
     * After release() the player cannot be used again, so the progress timer goes first.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared recorder so it does not keep running for a screen that is gone.
        RecorderHolder.getInstance().stop()
        handler.removeCallbacks(progressRunnable)
        mediaPlayerLazy.value.release()
    }
}
