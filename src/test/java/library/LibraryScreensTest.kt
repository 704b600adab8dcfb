/*
 * Drives the library screens under Robolectric: LibraryViewModel's signet groups, the country
 * picker and its survival across recreation, a group list opening a bird, and the bird detail with
 * its record, player, downloads, wiki link and distribution. Media is faked with Robolectric's
 * MediaMetadataRetriever and MediaPlayer shadows keyed by the sound URL, and birdDetail marks the
 * active network as having internet before opening the detail. The testing helpers tap, idleUntil,
 * awaitFirst and downloads drive the screens and read the queued download requests.
 */
package library

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.library.LibraryViewModel
import app.resource.Resource
import com.welnonia.finder.data.model.Data
import com.welnonia.finder.data.model.SignetData
import com.welnonia.finder.ui.country.CountryActivity
import com.welnonia.finder.ui.library.detail.LibraryDetailActivity
import com.welnonia.finder.ui.library.list.ListLibraryActivity
import com.welnonia.finder.utils.MyPref
import com.welnonia.sound.finder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testing.AppRule
import testing.awaitFirst
import testing.downloads
import testing.idleUntil
import testing.tap
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so every use reads the application the current test runs with.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun groupsOfTheSavedCountryAndSignetComeFromTheCatalog() {
        val viewModel = GlobalContext.get().get<LibraryViewModel>()
        // The "others" signet for the saved country gives two groups in catalog order.
        val state = viewModel.signetResponse.awaitFirst({ viewModel.submitSignet("others") }) { it is Resource.Success }
        val groups = (state as Resource.Success).data.list
        assertEquals(listOf("Thrushes", "Crows and Jays"), groups.map { it.familyGroupName })
    }

    @Test
    fun countryPickerSavesTheTappedCountry() {
        val activity = Robolectric.buildActivity(CountryActivity::class.java).setup().get()
        val continents = activity.findViewById<RecyclerView>(R.id.rvContinent)
        // Five continents; waiting for more than one laid-out row makes the second tappable.
        idleUntil { continents.adapter!!.itemCount == 5 && continents.childCount > 1 }
        // The second continent row leads to Northern Europe, with one country.
        tap(continents.getChildAt(1))
        val countries = activity.findViewById<RecyclerView>(R.id.rvCountry)
        idleUntil { countries.childCount == 1 && activity.findViewById<TextView>(R.id.tvRegion).text == "Northern Europe" }
        tap(countries.getChildAt(0))
        // Tapping the country saves it to MyPref and shows its name on the screen.
        assertEquals("gb", MyPref.instance.country.code)
        assertEquals("United Kingdom", activity.findViewById<TextView>(R.id.tvCountry).text)
    }

    @Test
    fun aRecreatedCountryPickerLeavesTheOldScreenAlone() {
        // The controller is kept so the same picker can be recreated later.
        val picker = Robolectric.buildActivity(CountryActivity::class.java).setup()
        val oldList = picker.get().findViewById<RecyclerView>(R.id.rvContinent)
        idleUntil { oldList.adapter!!.itemCount == 5 }
        var oldScreenUpdates = 0
        // Counts every change notice the first screen's adapter gets after it loaded.
        oldList.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { oldScreenUpdates++ }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { oldScreenUpdates++ }
        })
        // A rotation: the new screen loads the catalog again through the same view model.
        var loads = 0
        // picker.get() is read before recreate, so this is the view model the old and new screens
        // share; wait for a Loading and then a Success from the new screen's reload.
        picker.get().viewModel.continents.awaitFirst({ picker.recreate() }) {
            if (it is Resource.Loading) loads++
            loads > 0 && it is Resource.Success
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The reload reaches only the new screen; the old adapter gets no updates.
        assertEquals(0, oldScreenUpdates)
    }

    @Test
    fun groupListOpensTheDetailOfTheTappedBird() {
        // A group with one bird whose id is barn-owl.
        val group = SignetData("Owls", listOf(Data("barn-owl", "Barn Owl", "https://catalog.example/images/barn-owl.png")))
        val intent = Intent(context, ListLibraryActivity::class.java)
            .putExtra(ListLibraryActivity.TYPE_KEY, "owl")
            .putExtra(ListLibraryActivity.DATA_KEY, group)
        val activity = Robolectric.buildActivity(ListLibraryActivity::class.java, intent).setup().get()
        assertEquals("Owls", activity.findViewById<TextView>(R.id.tvTitle).text)
        val list = activity.findViewById<RecyclerView>(R.id.rvLibrary)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val opened = shadowOf(activity).nextStartedActivity
        // The row starts the detail with the bird's id under the detail's extra key.
        assertEquals("barn-owl", opened.getStringExtra("com.fxc.a160_birdidentifier.ui.library.detail.ID_KEY"))
    }

    @Test
    fun birdDetailShowsInfoRecordAndDistribution() {
        val sound = "https://catalog.example/sounds/bird-call.m4a"
        // The metadata retriever reports a 65,000 ms duration and a title for the sound URL; the
        // player gets the same duration and no preparation delay.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(sound, HashMap()), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(sound, HashMap()), MediaMetadataRetriever.METADATA_KEY_TITLE, "Barn owl call")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), ShadowMediaPlayer.MediaInfo(65000, 0))
        val activity = birdDetail()
        idleUntil { activity.findViewById<TextView>(R.id.tvName)?.text == "Barn Owl" }
        idleUntil { activity.findViewById<TextView>(R.id.tvRecordName)?.text == "Barn owl call" }
        // 65,000 ms is 1 min 5 s, shown as 01:05.
        assertEquals("01:05", activity.findViewById<TextView>(R.id.tvDuration).text)

        val play = activity.findViewById<ImageView>(R.id.imgPlay)
        // Drawables are compared by constant state, since the view holds its own instance.
        fun shows(icon: Int) = play.drawable.constantState == context.getDrawable(icon)!!.constantState
        assertTrue(shows(R.drawable.ic_play_circle))
        // After the tap, wait for preparation to finish: play enabled again and progress hidden,
        // then the icon shows stop.
        tap(play)
        idleUntil { play.isEnabled && activity.findViewById<View>(R.id.progressPlay).visibility == View.GONE }
        assertTrue(shows(R.drawable.ic_stop_audio))
        // Advancing the clock by the whole 65 s lets playback finish and the icon go back to play.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS)
        assertTrue(shows(R.drawable.ic_play_circle))

        // Android 15 grants no storage permission, and the download needs none.
        tap(activity.findViewById(R.id.imgDownload))
        // One tap queues exactly one request, titled with the file name from the sound URL.
        val request = downloads().single()
        assertEquals("bird-call.m4a", request.title)
        // Marking it successful brings the success toast.
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Downloaded successfully" }
        // A failed download says so once and stops asking.
        tap(activity.findViewById(R.id.imgDownload))
        // The second tap's request is the second in the queue.
        downloads()[1].setStatus(android.app.DownloadManager.STATUS_FAILED)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Download failed" }
        // Sleeps, drains the main looper, then counts the toasts shown so far.
        fun toastsSoon(): Int {
            Thread.sleep(200)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            return ShadowToast.shownToastCount()
        }
        // Two counts a moment apart agree, so no further toast follows the failure, and download
        // can still be tapped again.
        assertEquals(toastsSoon(), toastsSoon())
        assertTrue(activity.findViewById<View>(R.id.imgDownload).isEnabled)

        tap(activity.findViewById(R.id.llWiki))
        val browser = shadowOf(activity).nextStartedActivity
        // The wiki page path is the bird's name with its space turned into an underscore.
        assertEquals(Uri.parse("https://en.wikipedia.org/wiki/Barn_Owl"), browser.data)

        // The distribution lists five continents, with the veil shown while unpaid.
        tap(activity.findViewById(R.id.rlDistribute))
        val continents = activity.findViewById<RecyclerView>(R.id.rvContinent)
        idleUntil { continents?.adapter?.itemCount == 5 && continents.findViewHolderForAdapterPosition(0) != null }
        assertTrue(activity.findViewById<View>(R.id.blurView).visibility == View.VISIBLE)
        // A row bound again, as a recycled one is, shows its regions and countries once.
        val row = continents.findViewHolderForAdapterPosition(0)!!
        val lines = (row.itemView as android.view.ViewGroup).childCount
        // Binding position 0 again on the same holder must leave the row's child count unchanged.
        continents.adapter!!.bindViewHolder(row, 0)
        assertEquals(lines, (row.itemView as android.view.ViewGroup).childCount)
    }

    @Test
    fun aRecordThatCannotBeReadOrPreparedLeavesPlayReady() {
        val sound = "https://catalog.example/sounds/bird-call.m4a"
        // Reading the metadata throws, so no title or duration is known.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(sound, HashMap()), IllegalArgumentException("unreadable"))
        // A player that never finishes preparing: the page gives up after 30 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), ShadowMediaPlayer.MediaInfo(65000, -1))
        val activity = birdDetail()
        val play = activity.findViewById<ImageView>(R.id.imgPlay)
        // Play and download still show despite the unreadable metadata.
        idleUntil { play.isShown }
        assertTrue(activity.findViewById<View>(R.id.imgDownload).isShown)
        tap(play)
        // The tap disables play while the player prepares.
        assertFalse(play.isEnabled)
        // Advancing the clock by 30 s runs out the wait: play is shown and enabled, and progress
        // is hidden.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertTrue(play.isShown && play.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressPlay).visibility)
    }

    /** The barn owl's detail, on a device on line: the Info page plays only on a network with INTERNET. */
    private fun birdDetail(): LibraryDetailActivity {
        // The active network is given the INTERNET capability so the detail treats the device as
        // online.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(context, LibraryDetailActivity::class.java)
            .putExtra("com.fxc.a160_birdidentifier.ui.library.detail.ID_KEY", "barn-owl")
        return Robolectric.buildActivity(LibraryDetailActivity::class.java, intent).setup().get()
    }
}
