/*
 * Runs the app's main screen under Robolectric: the launcher hand-off, the library lists, the
 * country picker behind the flag, the bottom bar, the app-open ad on return, and back-to-exit.
 * Most tests start through launch(), which builds the launcher activity from the package's launch
 * intent, waits for it to finish, and builds MainActivity from the intent it sent. groups() reads
 * the visible library group names so tests can wait on them with idleUntil. Started activities are
 * not run but read back from the activity shadow's queue, and for-result screens are answered by
 * hand with receiveResult.
 */
package main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welnonia.finder.data.model.Country
import com.welnonia.finder.data.model.SignetData
import com.welnonia.finder.ui.country.CountryActivity
import com.welnonia.finder.ui.home.ScannerActivity
import com.welnonia.finder.ui.library.list.ListLibraryActivity
import com.welnonia.finder.ui.launcher.LauncherActivity
import com.welnonia.finder.ui.main.MainActivity
import com.welnonia.finder.utils.MyPref
import com.welnonia.framework.billing.view.SubscriptionActivity
import com.welnonia.sound.finder.R
import base.ads.framework.admob_ads.AppOpenAdHelper
import controller.AppController
import controller.SERVER_URL_PROPERTY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.CatalogServer
import testing.AppRule
import testing.idleUntil
import testing.tap
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val app = AppRule()

    /** The app as the launcher starts it. */
    private fun launch(): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher class is loaded by name from the launch intent's component, so the test
        // follows whichever activity the manifest marks as the launcher instead of naming it;
        // setup() takes it through create, start and resume.
        val launcher = Robolectric.buildActivity(Activity::class.java.classLoader!!.loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        // The launcher finishes itself after the hand-off, so the started intent is read only once
        // isFinishing is true.
        idleUntil { launcher.isFinishing }
        val main = shadowOf(launcher).nextStartedActivity
        // Fails the test if the launcher started anything but MainActivity as its next screen.
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The launcher's own intent is reused, so any extras it put there reach MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    /**
     * Reads only the rows the RecyclerView has attached as children, so it returns the laid-out
     * groups, not the adapter's whole data; an empty list means nothing is bound yet.
     */
    private fun groups(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.rvNames)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    @Test
    fun launcherOpensTheMainScreenWithTheLibraryOfTheSavedCountry() {
        val main = launch()
        assertEquals("Library", main.findViewById<TextView>(R.id.tvTitle).text)
        // The saved country's library must show exactly these two groups, in this order.
        idleUntil { groups(main) == listOf("Thrushes", "Crows and Jays") }

        val signets = main.findViewById<RecyclerView>(R.id.rvSignets)
        // Position 7 may lie off screen, so the list is scrolled and the holder awaited before the
        // tap; after the tap the group list must become just "Owls".
        signets.scrollToPosition(7)
        idleUntil { signets.findViewHolderForAdapterPosition(7) != null }
        tap(signets.findViewHolderForAdapterPosition(7)!!.itemView)
        idleUntil { groups(main) == listOf("Owls") }

        // Tapping the first group opens ListLibraryActivity with the type "owl" and a parcelled
        // SignetData for the tapped family group.
        tap(main.findViewById<RecyclerView>(R.id.rvNames).getChildAt(0))
        val list = shadowOf(main).nextStartedActivity
        assertEquals(ListLibraryActivity::class.java.name, list.component!!.className)
        assertEquals("owl", list.getStringExtra(ListLibraryActivity.TYPE_KEY))
        assertEquals("Owls", list.getParcelableExtra<SignetData>(ListLibraryActivity.DATA_KEY)!!.familyGroupName)
    }

    @Test
    fun countryPickedOnTheFlagReloadsTheLibrary() {
        val main = launch()
        idleUntil { groups(main).isNotEmpty() }
        // The flag starts CountryActivity for a result; the picker itself is not run in this test.
        tap(main.findViewById(R.id.imgFlag))
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(CountryActivity::class.java.name, picker.intent.component!!.className)
        // The country is written straight to the preferences, as a pick would store it.
        MyPref.instance.setCountry(Country("gb", "United Kingdom", "Northern Europe", "Europe", 624))
        // The result comes back as RESULT_CANCELED, so the reload must follow the stored country
        // rather than the result code.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        idleUntil { groups(main) == listOf("Flycatchers") }
    }

    /**
     * NATIVE graphics mode makes view drawing yield real pixels, which the flag check reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun countryOfAnotherCatalogShowsItsFlag() {
        // The server URL property points at a CatalogServer serving src/test/resources/catalog;
        // the string start() returns is used as that URL.
        System.setProperty(SERVER_URL_PROPERTY, CatalogServer(Paths.get("src/test/resources/catalog")).start())
        val main = launch()
        tap(main.findViewById(R.id.imgFlag))
        val pick = shadowOf(main).nextStartedActivityForResult
        // Unlike the previous test, the picker is built from the started intent, so its continent
        // and country lists really load.
        val picker = Robolectric.buildActivity(CountryActivity::class.java, pick.intent).setup().get()
        val continents = picker.findViewById<RecyclerView>(R.id.rvContinent)
        // Two continents are expected; the Asia row is picked by its label, so row order does not
        // matter, and single() fails on zero or several matches.
        idleUntil { continents.childCount == 2 }
        tap((0..1).map { continents.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvContinent).text == "Asia" })
        val countries = picker.findViewById<RecyclerView>(R.id.rvCountry)
        idleUntil { countries.childCount == 2 }
        tap((0..1).map { countries.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvName).text == "Japan" })
        // Back closes the picker, and its result is delivered to the main screen by hand as
        // RESULT_CANCELED.
        picker.onBackPressed()
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)

        val flag = main.findViewById<View>(R.id.imgFlag)
        // The expected colour is the first fill attribute of the jp.svg flag asset, parsed from
        // its hex form.
        val japan = Color.parseColor(Regex("fill=\"(#\\w+)\"").find(main.assets.open("library/flags/jp.svg").reader().readText())!!.groupValues[1])
        // The flag is drawn into a fresh bitmap on every poll and only its centre pixel is
        // compared, so the wait ends once the new flag has loaded and been drawn.
        idleUntil {
            val pixels = Bitmap.createBitmap(flag.width, flag.height, Bitmap.Config.ARGB_8888).also { flag.draw(Canvas(it)) }
            pixels.getPixel(flag.width / 2, flag.height / 2) == japan
        }
    }

    @Test
    fun bottomBarSwitchesTabsAndTheIconsOpenTheirScreens() {
        val main = launch()
        // Setting selectedItemId runs the bottom bar's listener as a tap would; the Collections
        // tab is page 1 of the pager.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.itemCollections
        assertEquals("Collections", main.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)

        // Each nextStartedActivity call takes one intent off the queue, so the premium and scanner
        // checks must stay in the order of their taps.
        tap(main.findViewById(R.id.imgPremium))
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(main.findViewById(R.id.imgScanner))
        assertEquals(ScannerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun returnToTheAppShowsTheAdAgainInTheSameMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        // As a device does at process start: the process lifecycle that the app-open ad follows.
        Robolectric.setupContentProvider(InitializationProvider::class.java, context.packageName + ".androidx-startup")
        // The launcher is kept as a controller so its lifecycle can be ended by hand once it has
        // handed over.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        idleUntil { launcher.get().isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        // Destroying the launcher leaves MainActivity as the only live screen for the
        // background-and-return below.
        launcher.pause().stop().destroy()
        // Counts the "Will show ad." lines logged under AppOpenAdManager; the count taken now is
        // the baseline, so ads shown during launch don't count.
        fun adsShown() = ShadowLog.getLogsForTag("AppOpenAdManager").count { it.msg == "Will show ad." }
        val shown = adsShown()

        // With the only screen stopped, one second of main-looper time lets delayed lifecycle work
        // run before the screen is started and resumed again.
        main.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, adsShown())
        // Nothing new may be started from the launcher: the ad must appear over the same main
        // screen instead of a fresh launch.
        assertNull(shadowOf(launcher.get()).peekNextStartedActivity())
    }

    @Test
    fun anAppOpenAdAskedForWithNoneLoadedLetsItsCallerGoOn() {
        val helpers: AppOpenAdHelper.Companion = AppOpenAdHelper.Companion
        val helper = helpers.getInstance(RuntimeEnvironment.getApplication(), AppController.APP_OPEN_AD_ID)
        var closed = false
        // No ad can have loaded yet, and closed is read right after the call without idling, so
        // the callback must run synchronously.
        helper.showAd(false) { closed = true }
        assertTrue(closed)
    }

    @Test
    fun backTwiceExits() {
        val main = launch()
        // The first back press only shows the toast and keeps the screen; the second, with no time
        // passing between them, finishes it.
        main.onBackPressed()
        assertEquals("Please press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
