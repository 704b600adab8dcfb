package app.ads

import app.ads.banner.NativeAdBinder
import app.ads.core.AdsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines every emitted list with the currently loaded native ads. */
fun Flow<List<Any>>.mergeAds(): Flow<List<Any>> {
    val adsFlow = AdsManager.getInstance().nativeAdLoader().adsFlow()
    // combine emits only after both flows have emitted once, then again whenever either one emits.
    return combine(this, adsFlow) { list, ads ->
        NativeAdBinder.interleaveAds(list, ads)
    }
}
