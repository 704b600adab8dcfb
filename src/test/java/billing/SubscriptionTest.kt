/*
 * Runs SubscriptionActivity under Robolectric with the app rule and checks its product rows, the
 * price line, the premium flag, banner ads and interstitials. AnyViewModel is a bare BaseViewModel
 * used only to read premiumState. Purchases come from the billing client's test hook, and
 * BillingManager.connect is what makes an owned purchase count. Waiting goes through the idleUntil
 * and awaitFirst helpers.
 */
package billing

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.ads.core.AdsManager
import com.android.billingclient.api.BillingClient
import com.welnonia.finder.base.BaseViewModel
import com.welnonia.framework.billing.utils.BillingPref
import com.welnonia.framework.billing.view.SubscriptionActivity
import com.welnonia.framework.databinding.ItemIapProductBinding
import com.welnonia.sound.finder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRule
import testing.awaitFirst
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule
    val app = AppRule()

    /**
     * BaseViewModel is extended only to reach premiumState.
     */
    private class AnyViewModel : BaseViewModel()

    @Test
    fun subscriptionScreenListsTheProductsAndAPurchaseAttemptLeavesTheAppUnpaid() {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val products = activity.findViewById<LinearLayout>(R.id.layoutMiddle)
        // The products load asynchronously; wait until the three rows are laid out.
        idleUntil { products.childCount == 3 }
        val rows = products.children.map { ItemIapProductBinding.bind(it) }.toList()
        assertEquals(listOf("Premium weekly", "Premium yearly", "Premium for life"), rows.map { it.titleView.text.toString() })
        assertEquals("Weekly", rows[0].descriptionView.text)
        // Before any row is picked the price line shows the weekly product.
        assertEquals("$2.99 / week", activity.findViewById<TextView>(R.id.priceView).text)

        // Picking the yearly row switches the price line to the yearly price.
        rows[1].root.performClick()
        assertEquals("$29.99 / year", activity.findViewById<TextView>(R.id.priceView).text)
        // Tapping the bottom bar starts a purchase; with none completed the app stays unpaid and
        // the screen stays open.
        activity.findViewById<View>(R.id.layoutBottom).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BillingPref.INSTANCE.isPremium)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unpaidAtStartBannersLoadAndAnOwnedPurchaseTurnsPremiumOn() {
        val viewModel = AnyViewModel()
        // Before any purchase the first premium state is false.
        assertFalse(viewModel.premiumState().awaitFirst { true })
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        // While unpaid a banner is added to the container.
        AdsManager.getInstance().bannerAds().loadBanner(activity, container)
        idleUntil { container.childCount == 1 }

        // An owned yearly purchase, seen when the billing manager connects, turns premium on.
        BillingClient.addPurchaseForTest("finder_premium_yearly")
        BillingManager.getManager().connect(activity)
        assertTrue(viewModel.premiumState().awaitFirst { it })
        val hidden = FrameLayout(activity)
        // Once premium, loading a banner adds nothing to the container.
        AdsManager.getInstance().bannerAds().loadBanner(activity, hidden)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, hidden.childCount)
        // Going premium also finishes the subscription screen.
        idleUntil { activity.isFinishing }
    }

    @Test
    fun interstitialRunsItsBlockOnce() {
        var runs = 0
        // With a null first argument the block still runs, exactly once.
        AdsManager.getInstance().interstitialAds().showInterstitial(null) { runs++ }
        assertEquals(1, runs)
    }
}
