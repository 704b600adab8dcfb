package record

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.finder.data.model.BirdNet
import com.welnonia.finder.ui.record.RecordActivity
import com.welnonia.finder.ui.record.result.SoundResultActivity
import com.welnonia.finder.ui.webview.WebViewActivity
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
import org.robolectric.shadows.ShadowDialog
import testing.AppRule
import testing.idleUntil
import testing.tap
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SoundIdentificationTest {
    @get:Rule
    val app = AppRule()

    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun recordingIsCutUploadedAndTheResultsOpenTheSpeciesPage() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.rlMic))
        assertEquals("Recording…", activity.findViewById<TextView>(R.id.tvState).text)
        // The microphone's sound: Robolectric's recorder writes none, so a real song goes where
        // the recorder writes.
        val recording = application.filesDir.listFiles { f -> f.name.endsWith(".m4a") }!!.maxByOrNull { it.lastModified() }!!
        javaClass.getResourceAsStream("/audio/song.m4a")!!.use { input -> recording.outputStream().use { input.copyTo(it) } }
        Thread.sleep(2500)
        tap(activity.findViewById(R.id.imgStop))
        idleUntil { activity.findViewById<View>(R.id.imgPlay).visibility == View.VISIBLE }
        // The editor's waveform reports the selection when the screen draws it.
        val waveform = activity.findViewById<View>(R.id.audioView)
        idleUntil { waveform.width > 0 }
        waveform.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(waveform.width, waveform.height, android.graphics.Bitmap.Config.ARGB_8888)))
        assertTrue(activity.findViewById<TextView>(R.id.tvTimerEnd).text.toString() >= "00:02")

        tap(activity.findViewById(R.id.imgStop))
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity
        val nets = results.getParcelableArrayListExtra<BirdNet>(SoundResultActivity.BIRD_NET_KET)!!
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
        assertEquals("https://en.wikipedia.org/wiki/" + nets[0].species.substringBefore(";"), page.getStringExtra("com.fxc.a160_birdidentifier.ui.webview.URL_KEY"))
    }

    @Test
    fun refusedMicrophoneShowsTheSettingsDialog() {
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        tap(activity.findViewById(R.id.rlMic))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Permission needed", shadowOf(dialog).title)
    }
}
