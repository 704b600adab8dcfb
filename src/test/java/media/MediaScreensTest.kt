/*
 * Tests the media screens reached from a bird's collection: the web page viewer, the 3D model
 * list, the video list with its player, and the image pager with its download button. Each test
 * builds its screen directly from an intent carrying the shared bird fixture or its fields. It
 * then taps rows or buttons and reads the next started intent from the activity shadow. The web
 * view is a Robolectric shadow, so its client callbacks are called by hand, and the player's
 * JavaScript bridge is called through reflection. findWebView() digs the player's WebView out of
 * its view tree.
 */
package media

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.data.model.Bird3DModel
import com.welnonia.finder.data.model.BirdVideo
import com.welnonia.finder.ui.collections.collectionDetails.image.ImageActivity
import com.welnonia.finder.ui.collections.collectionDetails.model3dList.Model3DListActivity
import com.welnonia.finder.ui.collections.collectionDetails.videoList.VideoListActivity
import com.welnonia.finder.ui.watchVideo.WatchVideoActivity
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
import org.robolectric.shadows.ShadowLooper
import testing.AppRule
import testing.downloads
import testing.idleUntil
import testing.tap

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so each access reads the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * One bird with two images, one 3D model and one video; the list tests tap these single rows,
     * and the player test waits for the video's id in the loaded URL.
     */
    private val bird = Bird(
        name = "Barn Owl",
        fullDesc = "A pale owl.",
        images = listOf("https://catalog.example/images/barn-owl.png", "https://catalog.example/images/rock-dove.png"),
        wikiLink = "https://en.wikipedia.org/wiki/Barn_owl",
        listModel3D = listOf(Bird3DModel("Barn owl model", "https://models.example/embed/barn-owl")),
        listVideo = listOf(BirdVideo("Barn owl hunting", "yt-barn-owl-1", "", "Owl channel", "video")),
    )

    @Test
    fun webViewLoadsTheUrlAndShowsItOncePageFinished() {
        // The URL travels under the literal key string that the web page screen reads.
        val intent = Intent(context, WebViewActivity::class.java)
            .putExtra("com.fxc.a160_birdidentifier.ui.webview.URL_KEY", "https://en.wikipedia.org/wiki/Barn_owl")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The URL is loaded at once, but the view stays hidden until the page finishes.
        assertEquals("https://en.wikipedia.org/wiki/Barn_owl", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, webView.visibility)

        // The shadow's client is driven by hand through start and finish; only after
        // onPageFinished does the page show and the progress bar hide.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://en.wikipedia.org/wiki/Barn_owl", null)
        client.onPageFinished(webView, "https://en.wikipedia.org/wiki/Barn_owl")
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun modelListOpensTheEmbedPageOfTheTappedModel() {
        val intent = Intent(context, Model3DListActivity::class.java)
            .putExtra(Model3DListActivity.EXTRA_BIRD, bird)
        val activity = Robolectric.buildActivity(Model3DListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvResults)
        // Rows bind only after layout, so the test waits for the first one before tapping it.
        idleUntil { list.childCount >= 1 }
        tap(list.getChildAt(0))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        // The tapped model's embed link is handed to the web page screen under the same URL key.
        assertEquals("https://models.example/embed/barn-owl", opened.getStringExtra("com.fxc.a160_birdidentifier.ui.webview.URL_KEY"))
    }

    @Test
    fun videoListOpensThePlayerThatLoadsTheVideoId() {
        val intent = Intent(context, VideoListActivity::class.java)
            .putExtra(VideoListActivity.EXTRA_BIRD, bird)
        val list = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rvResults)
        idleUntil { rows.childCount >= 1 }
        tap(rows.getChildAt(0))
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(WatchVideoActivity::class.java.name, opened.component!!.className)

        // The player is built from the intent the video list sent, so it gets the tapped video.
        val player = Robolectric.buildActivity(WatchVideoActivity::class.java, opened).setup().get()
        // The player starts once the device reports its network.
        context.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // The WebView sits somewhere inside the player view, so it is found by a depth-first
        // search.
        val webView = findWebView(player.findViewById(R.id.videoPlayerView))
        // sendReady is called on the registered YouTubePlayerBridge through reflection, as the
        // page's script would call it; the test then waits for a URL holding the fixture's video
        // id.
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge")
        bridge.javaClass.getMethod("sendReady").invoke(bridge)
        idleUntil { shadowOf(webView).lastLoadedUrl?.contains("yt-barn-owl-1") == true }

        // Fullscreen turns the screen landscape; the first back press leaves fullscreen and
        // returns to portrait without finishing, and only the second one closes the player.
        tap(player.findViewById(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.fullscreen_button))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        player.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertFalse(player.isFinishing)
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }

    @Test
    fun imagePagerShowsEveryImageFromTheTappedOne() {
        // The start index 1 and the image list travel under literal key strings that the image
        // screen reads.
        val intent = Intent(context, ImageActivity::class.java)
            .putExtra("com.fx.neon.led.keyboard.ui.main.wallpaper.detail.INDEX_KEY", 1)
            .putStringArrayListExtra("com.fx.neon.led.keyboard.ui.main.wallpaper.detail.LIST_KEY", ArrayList(bird.images))
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        // Both images are paged; after two seconds of main-looper time the pager must sit on index
        // 1 and be fully opaque, so work posted with a delay has run.
        assertEquals(2, pager.adapter!!.itemCount)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, pager.currentItem)
        assertTrue(pager.alpha == 1f)
        // Android 15 grants no storage permission, and the download needs none.
        tap(activity.findViewById(R.id.btnDownloadImage))
        // Exactly one download is queued, titled with the file name of the second image URL;
        // marking it successful must lead to the success toast.
        val request = downloads().single()
        assertEquals("rock-dove.png", request.title)
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL)
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Downloaded successfully" }
    }

    /**
     * Depth-first search for the first WebView under view; a subtree with none throws, runCatching
     * swallows that so the loop moves to the next child, and a tree with none, or a null view,
     * ends in NoSuchElementException.
     */
    private fun findWebView(view: View?): WebView {
        if (view is WebView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) runCatching { return findWebView(view.getChildAt(i)) }
        }
        throw NoSuchElementException()
    }
}
