/*
 * Starts the app as the system would: the launcher activity named by the package manager is built,
 * the intent it starts next is built as the main screen, and the test runs the main looper until
 * the list's first row and its picture are in place before drawing the window into a PNG.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.welnonia.sound.finder.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppRule
import testing.idleUntil
import java.io.File

/**
 * The start: runs the app from the manifest's launcher activity, through the real Application,
 * against the catalog server stand-in, and saves the first screen as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val launcherClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val launcher = Robolectric.buildActivity(launcherClass, launch).setup().get()
        // idleUntil runs the main looper until the launcher has queued an intent, and fails after
        // ten seconds.
        idleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        // Unlike peek above, this takes the intent off the queue.
        val next = shadowOf(launcher).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        val groups = main.findViewById<RecyclerView>(R.id.rvNames)
        idleUntil { groups.childCount > 0 }
        // The groups' pictures come from the server too.
        idleUntil { groups.getChildAt(0).findViewById<android.widget.ImageView>(R.id.imgName).drawable != null }

        val screen = main.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        // PNG is lossless, so 100 is ignored; a missing target folder makes outputStream throw.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The app started on ${main.javaClass.simpleName}; its screen is in ${file.absolutePath}")
    }
}
