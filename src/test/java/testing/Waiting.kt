package testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: the app's network replies arrive on other threads. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Collects on the main thread, as a screen does, until a value matches. */
fun <T> Flow<T>.awaitFirst(start: () -> Unit = {}, predicate: (T) -> Boolean): T {
    var result: Result<T>? = null
    val job = CoroutineScope(Dispatchers.Main).launch { result = runCatching { first(predicate) } }
    shadowOf(Looper.getMainLooper()).idle()
    start()
    try {
        idleUntil { result != null }
    } finally {
        job.cancel()
    }
    return result!!.getOrThrow()
}

/** A user's tap: some time after the last one, as the app's click debouncing expects. */
fun tap(view: android.view.View?) {
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    check(view!!.performClick()) { "no click listener" }
    shadowOf(Looper.getMainLooper()).idle()
}
