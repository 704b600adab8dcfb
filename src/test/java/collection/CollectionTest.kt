/*
 * Drives the collection end to end: the details screen's toggle saves or removes a bird through
 * BirdDao, the Collections tab of MainActivity lists the saved birds, native ads sit between them
 * until a purchase, and the details screen's veil stays until premium. details opens
 * CollectionDetailsActivity with the barn owl as its extra, and collectionsTab opens the main
 * screen and taps the Collections item on the bottom bar. BirdDao is taken from Koin's
 * GlobalContext to seed or read the database directly.
 */
package collection

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.welnonia.framework.billing.view.SubscriptionActivity
import com.welnonia.finder.data.database.LocalDataBase
import com.welnonia.finder.data.model.Bird
import com.welnonia.finder.ui.collections.collectionDetails.CollectionDetailsActivity
import com.welnonia.finder.ui.main.MainActivity
import com.welnonia.sound.finder.R
import dao.BirdDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppRule
import testing.idleUntil
import testing.tap

@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @get:Rule
    val app = AppRule()

    /**
     * The bird starts outside the collection, so the details screen first offers to add it.
     */
    private val bird = Bird(name = "Barn Owl", fullDesc = "A pale owl.", images = listOf("https://catalog.example/images/barn-owl.png"))

    private fun details() = Robolectric.buildActivity(
        CollectionDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CollectionDetailsActivity::class.java)
            .putExtra(CollectionDetailsActivity.EXTRA_BIRD, bird)
    ).setup().get()

    /** The main screen with the Collections tab picked on its bottom bar. */
    private fun collectionsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById(R.id.itemCollections))
        return main
    }

    @Test
    fun savedBirdShowsInTheCollectionsTabAndLeavesItWhenRemoved() {
        val activity = details()
        val toggle = activity.findViewById<TextView>(R.id.tvCollection)
        // The label follows the saved row: no row means add.
        idleUntil { toggle.text == "Add to collection" }
        // This tap inserts the bird, and the label turns to remove.
        tap(toggle)
        idleUntil { toggle.text == "Remove from collection" }

        val host = collectionsTab()
        val list = host.findViewById<RecyclerView>(R.id.rvCollections)
        // Wait for the saved bird to reach the Collections list.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // Tapping a collection row starts the details screen with that bird as its extra.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(bird.name, opened.getParcelableExtra<Bird>(CollectionDetailsActivity.EXTRA_BIRD)!!.name)

        // The first details screen is still alive; its toggle now deletes the row, the list
        // empties and the empty text shows.
        tap(toggle)
        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, (list.parent as View).findViewById<View>(R.id.tvEmpty).visibility)
    }

    @Test
    fun theVeilStaysUntilThePurchase() {
        val activity = details()
        val veil = activity.findViewById<View>(R.id.blurView)
        // While unpaid the veil covers the details, and unlock opens the subscription screen.
        idleUntil { veil.visibility == View.VISIBLE }
        tap(activity.findViewById(R.id.tvUnlock))
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A lifetime purchase seen on connect turns premium on, and the veil goes.
        BillingClient.addPurchaseForTest("finder_premium_lifetime")
        BillingManager.getManager().connect(activity)
        idleUntil { veil.visibility == View.GONE }
    }

    @Test
    fun nativeAdsComeAfterEveryThirdBird() {
        val dao = GlobalContext.get().get<BirdDao>()
        // Four saved birds give the list something to put an ad between.
        runBlocking { listOf("Barn Owl", "Mallard", "Blue Jay", "Rock Dove").forEach { dao.insert(bird.copy(name = it, isFavorite = true)) } }
        val host = collectionsTab()
        val list = host.findViewById<RecyclerView>(R.id.rvCollections)
        // Four birds plus one ad make five rows, the ad at position 3, right after the first three
        // birds.
        idleUntil { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(3) != null }
        // The ad row shows the test ad's headline.
        assertEquals("Sponsored 1", list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.adHeadline).text)

        BillingClient.addPurchaseForTest("finder_premium_lifetime")
        BillingManager.getManager().connect(host)
        // After the purchase the ad row goes, leaving only the four birds.
        idleUntil { list.adapter!!.itemCount == 4 }
    }

    @Test
    fun theCollectionIsKeptInTheDatabaseFile() = runBlocking {
        GlobalContext.get().get<BirdDao>().insert(bird.copy(isFavorite = true))
        // A second database handle reads the row written through the dao, so the collection lives
        // in the database and not just in one object.
        val reopened = LocalDataBase.companion.getDatabase(RuntimeEnvironment.getApplication())
        assertEquals(listOf("Barn Owl"), reopened.birdDao.getBirds().first().map { it.name })
    }
}
