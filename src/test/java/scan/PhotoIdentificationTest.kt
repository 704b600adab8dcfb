/*
 * Tests photo identification: a photo picked from the gallery goes from the scanner through the
 * picker to the results screen, for a photo with birds, one without, and an unreachable server.
 * pickPhoto() taps the camera card and runs PickerActivity from the scanner's request. It writes a
 * solid-colour 640×480 PNG to the cache, returns it as the gallery's answer, and passes the
 * picker's result back to the scanner. results() waits for the scanner to start the results screen
 * and builds it. NATIVE graphics mode makes the bitmap really filled and compressed.
 */
package scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.ui.collections.collectionDetails.CollectionDetailsActivity
import com.welnonia.finder.ui.home.ScannerActivity
import com.welnonia.finder.ui.home.detectResults.DetectResultsActivity
import com.welnonia.sound.finder.R
import controller.SERVER_URL_PROPERTY
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import picker.PickerActivity
import testing.AppRule
import testing.idleUntil
import testing.openScanner
import testing.tap
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoIdentificationTest {
    @get:Rule
    val app = AppRule()

    private val context get() = RuntimeEnvironment.getApplication()

    /** The user picks a photo of the given colour from the gallery; the scanner gets the picker's answer. */
    private fun pickPhoto(color: Int): ScannerActivity {
        val scanner = openScanner()
        tap(scanner.findViewById(R.id.imgCameraIdentifier))
        // A for-result start also lands in the plain started queue, so that queue is drained as
        // well, leaving it for the start of the results screen that results() waits on.
        val pickerIntent = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).nextStartedActivity
        assertEquals(PickerActivity::class.java.name, pickerIntent.intent.component!!.className)
        val picker = Robolectric.buildActivity(PickerActivity::class.java, pickerIntent.intent).setup().get()
        // secondLayout is the gallery option, which must start an ACTION_GET_CONTENT request; its
        // plain-queue copy is drained the same way.
        tap(picker.findViewById(R.id.secondLayout))
        val gallery = shadowOf(picker).nextStartedActivityForResult
        shadowOf(picker).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)

        val photo = File(context.cacheDir, "gallery.png")
        // The whole image is one colour; the tests expect two birds for one colour and none for
        // black.
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker gets a file Uri as the gallery's answer and must finish with RESULT_OK; its
        // result intent is then handed to the scanner as the answer to the scanner's own request.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(scanner).receiveResult(pickerIntent.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        return scanner
    }

    private fun results(scanner: ScannerActivity): DetectResultsActivity {
        // The scanner starts the results screen only once its work is done, so the test waits for
        // a started intent.
        idleUntil { shadowOf(scanner).peekNextStartedActivity() != null }
        val intent = shadowOf(scanner).nextStartedActivity
        return Robolectric.buildActivity(DetectResultsActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickedPhotoListsTheBirdsFoundAndATapOpensTheBird() {
        val results = results(pickPhoto(Color.rgb(90, 160, 60)))
        val list = results.findViewById<RecyclerView>(R.id.rvResults)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Exactly two results are expected for this photo.
        assertEquals(2, list.adapter!!.itemCount)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = shadowOf(results).nextStartedActivity
        assertEquals(CollectionDetailsActivity::class.java.name, details.component!!.className)
        // The bird sent to the details screen must be the one named on the tapped row.
        val bird = details.getParcelableExtra<Bird>(CollectionDetailsActivity.EXTRA_BIRD)!!
        assertEquals(bird.name, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tvTitle).text)
    }

    @Test
    fun photoWithNoBirdSaysSo() {
        val results = results(pickPhoto(Color.BLACK))
        idleUntil { ShadowToast.getTextOfLatestToast() == "No bird detected" }
        assertEquals(View.VISIBLE, results.findViewById<View>(R.id.tvEmpty).visibility)
    }

    @Test
    fun unreachableServerShowsTheErrorToast() {
        // The server property points at a local address where no server is expected, and the error
        // toast must follow.
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:9")
        pickPhoto(Color.rgb(90, 160, 60))
        idleUntil { ShadowToast.getTextOfLatestToast() == "An error occurred" }
    }
}
