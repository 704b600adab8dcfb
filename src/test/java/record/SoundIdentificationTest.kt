/*
 * Tests sound identification: recording from the scanner's sound card, trimming it in the waveform
 * editor, uploading the cut and opening the results, plus editor playback and a refused
 * microphone. recordASong() grants the microphone, starts a recording and copies a real song over
 * the file being written. It then advances the looper so levels are sampled, stops, and draws the
 * editor's waveform. It returns the activity controller with the recording file. drag() sends a
 * down, move and up at one timestamp, and draw() renders the waveform off screen and lets posted
 * work run, because the editor reports its selection only when drawn.
 */
package record

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.finder.data.model.BirdNet
import com.welnonia.finder.ui.record.RecordActivity
import com.welnonia.finder.ui.record.result.SoundResultActivity
import com.welnonia.finder.ui.webview.WebViewActivity
import com.welnonia.finder.widget.SpectrogramView
import com.welnonia.sound.finder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.mp4parser.IsoFile
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.android.controller.ActivityController
import testing.AppRule
import testing.idleUntil
import testing.openScanner
import testing.tap
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SoundIdentificationTest {
    @get:Rule
    val app = AppRule()

    private val application get() = RuntimeEnvironment.getApplication()

    /** The recorder opened from the scanner's sound card, with a song recorded: its editor. */
    private fun recordASong(): Pair<ActivityController<RecordActivity>, File> {
        // Granting up front keeps the mic tap from raising the permission request that the last
        // test covers.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val scanner = openScanner()
        tap(scanner.findViewById(R.id.llIdentifier))
        val next = shadowOf(scanner).nextStartedActivity
        assertEquals(RecordActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(RecordActivity::class.java, next).setup()
        val activity = screen.get()
        tap(activity.findViewById(R.id.rlMic))
        assertEquals("Recording…", activity.findViewById<TextView>(R.id.tvState).text)
        // The microphone's sound: Robolectric's recorder writes none, so a real song goes where
        // the recorder writes.
        val recording = application.filesDir.listFiles { f -> f.name.endsWith(".m4a") }!!.maxByOrNull { it.lastModified() }!!
        // The newest .m4a in filesDir, by modification time, is taken as the file being recorded,
        // and the bundled song overwrites it, so later reads see real audio.
        javaClass.getResourceAsStream("/audio/song.m4a")!!.use { input -> recording.outputStream().use { input.copyTo(it) } }
        // Wall-clock time is let pass, since the first test expects an end time of at least 00:02.
        Thread.sleep(2500)
        // The recorder's level, taken every millisecond: more levels than the waveform has pixels.
        repeat(500) { ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS) }
        tap(activity.findViewById(R.id.imgStop))
        idleUntil { activity.findViewById<View>(R.id.imgPlay).visibility == View.VISIBLE }
        // The editor's waveform reports the selection when the screen draws it.
        idleUntil { activity.findViewById<View>(R.id.audioView).width > 0 }
        draw(activity.findViewById(R.id.audioView))
        // The controller is returned, not just the activity, so a test can drive the screen's
        // lifecycle to destruction.
        return screen to recording
    }

    /**
     * Drawing into a throwaway bitmap makes the waveform report its selection; 100 ms of looper
     * time then lets anything it posted run.
     */
    private fun draw(waveform: SpectrogramView) {
        waveform.draw(Canvas(Bitmap.createBitmap(waveform.width, waveform.height, Bitmap.Config.ARGB_8888)))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun recordingIsCutUploadedAndTheResultsOpenTheSpeciesPage() {
        val (recorder, recording) = recordASong()
        val activity = recorder.get()
        val waveform = activity.findViewById<SpectrogramView>(R.id.audioView)
        // Comparing strings works because both sides are zero-padded mm:ss, so "00:03" >= "00:02"
        // holds.
        assertTrue(activity.findViewById<TextView>(R.id.tvTimerEnd).text.toString() >= "00:02")

        // The user narrows the selection to 1.2 s - 2.2 s: a marker's drag moves the cut's edge as
        // far as the finger moved, and the marker stays beside its cursor line.
        val left: View = activity.findViewById(R.id.imgLeft)
        val right: View = activity.findViewById(R.id.imgRight)
        // Pixels per millisecond, read before any drag while the selection spans the whole
        // recording; for example, a 1000 px view over 2500 ms gives 0.4 px/ms.
        val pxPerMillis = waveform.width.toFloat() / waveform.rightMillis
        // Dragging the left marker right by 1200 ms' worth of pixels moves the cut's start to 1.2
        // s; at 0.4 px/ms that is 480 px.
        drag(left, 1200 * pxPerMillis)
        // Each drag is followed by a draw, so the waveform reports the new edge before the next
        // drag reads rightMillis.
        draw(waveform)
        // The right marker moves left by the distance from the current end to 2.2 s; with an end
        // of 2500 ms at 0.4 px/ms that is 120 px.
        drag(right, -(waveform.rightMillis - 2200) * pxPerMillis)
        draw(waveform)
        // Two milliseconds of slack absorb pixel rounding; the labels show whole seconds, so 1200
        // ms reads 00:01 and 2200 ms reads 00:02.
        assertEquals(1200.0, waveform.leftMillis.toDouble(), 2.0)
        assertEquals(2200.0, waveform.rightMillis.toDouble(), 2.0)
        assertEquals("00:01", activity.findViewById<TextView>(R.id.tvTimerStart).text)
        assertEquals("00:02", activity.findViewById<TextView>(R.id.tvTimerEnd).text)
        // The left marker's right edge and the right marker's left edge must each sit within a
        // pixel of their cursor lines.
        assertEquals(waveform.xLeftReal, left.x + left.width, 1f)
        assertEquals(waveform.xRightReal, right.x, 1f)

        // Stop in the editor cuts the selection and sends it off; the test waits until the next
        // screen is started.
        tap(activity.findViewById(R.id.imgStop))
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The cut is the one .m4a other than the recording; single() fails if none or several were
        // written.
        val cut = application.filesDir.listFiles { f -> f.name.endsWith(".m4a") && f != recording }!!.single()
        // The cut's length is the MP4 movie header's duration divided by its timescale, and it
        // must be about one second, the 1.2–2.2 s span, within 0.05 s.
        val header = IsoFile(cut.path).use { it.movieBox.movieHeaderBox }
        assertEquals(1.0, header.duration.toDouble() / header.timescale, 0.05)
        val results = shadowOf(activity).nextStartedActivity
        // At least one BirdNet must come back, and none whose species starts with "Human".
        val nets = results.getParcelableArrayListExtra<BirdNet>(SoundResultActivity.BIRD_NET_KEY)!!
        assertTrue(nets.isNotEmpty())
        assertFalse(nets.any { it.species.startsWith("Human") })

        val screen = Robolectric.buildActivity(SoundResultActivity::class.java, results).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvResults)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(nets.size, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvEmpty).visibility)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // A result row opens the wiki page named by the species text before its first semicolon.
        assertEquals("https://en.wikipedia.org/wiki/" + nets[0].species.substringBefore(";"), page.getStringExtra("com.fxc.a160_birdidentifier.ui.webview.URL_KEY"))
    }

    @Test
    fun editorPlaybackResumesWhereTheSeekBarIsDroppedAndEndsWithTheScreen() {
        // The player fails on a call in a wrong state, as a device's does.
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val (recorder, recording) = recordASong()
        // The recording's path is registered as 10 s of media with no preparation delay, so the
        // shadow player can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.path), ShadowMediaPlayer.MediaInfo(10000, 0))
        val activity = recorder.get()
        val play = activity.findViewById<View>(R.id.imgPlay)
        val timer = activity.findViewById<TextView>(R.id.tvTimer)
        // Play, then pause, and at the pause the timer must read 00:01.
        tap(play)
        tap(play)
        assertEquals("00:01", timer.text)
        // Paused at 1 s, the thumb is dropped at the end of the bar, and play goes on there.
        val bar = activity.findViewById<android.widget.SeekBar>(R.id.seekBar)
        // The bar's max is counted in seconds, as the timer check below shows, and it must be at
        // least 2 so the end differs from the midpoint.
        assertTrue(bar.max >= 2)
        // The thumb is pressed at the bar's middle and moved by the bar's full width, past its
        // end, so it lands on max.
        drag(bar, bar.width.toFloat(), from = bar.width / 2f)
        tap(play)
        // After play resumes, the timer shows max as seconds; for example, a max of 10 reads
        // 00:10.
        assertEquals("00:%02d".format(bar.max), timer.text)

        // The waveform drawn wider, as after a layout change.
        val waveform = activity.findViewById<SpectrogramView>(R.id.audioView)
        // The right edge grows by 200 px while the player is still running, and the waveform is
        // drawn at the new width.
        waveform.layout(waveform.left, waveform.top, waveform.right + 200, waveform.bottom)
        draw(waveform)

        // Left while playing: nothing asks the released player for its progress.
        recorder.pause().stop().destroy()
        // Two seconds of looper time run any progress work still posted after destroy; with the
        // emulated player, a call on the released player would throw and fail the test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /** A finger on the marker, moved by [dx] px and lifted. */
    private fun drag(marker: View, dx: Float, from: Float = 100f) {
        // Down, move and up share one timestamp and a fixed y of 10 px; every event must be
        // consumed, so a view that ignores the touch fails the test.
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to from + dx, MotionEvent.ACTION_UP to from + dx)) {
            assertTrue(marker.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 10f, 0)))
        }
    }

    @Test
    fun refusedMicrophoneShowsTheSettingsDialog() {
        // Built without the scanner and without granting RECORD_AUDIO, so tapping the mic must ask
        // for the permission.
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.rlMic))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        // The denial is delivered by hand under the same request code, which must bring up the
        // settings dialog titled "Permission needed".
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Permission needed", shadowOf(dialog).title)
    }
}
