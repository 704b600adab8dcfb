package app.ads

import app.ads.banner.NativeAdBinder
import app.ads.core.AdsManager
import com.welnonia.framework.billing.utils.BillingPref
import com.welnonia.framework.billing.utils.premiumFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines every emitted list with the currently loaded native ads; none while premium. */
fun Flow<List<Any>>.mergeAds(): Flow<List<Any>> {
    val adsFlow = AdsManager.getInstance().nativeAdLoader().adsFlow()
    // combine emits only after every flow has emitted once, then again whenever one emits.
    return combine(this, adsFlow, BillingPref.INSTANCE.premiumFlow()) { list, ads, premium ->
        NativeAdBinder.interleaveAds(list, if (premium) emptyList() else ads)
    }
}
