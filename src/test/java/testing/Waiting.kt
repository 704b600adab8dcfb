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

/**
 * A user's tap: some time after the last one, as the app's click debouncing expects, on a view
 * that is shown and has a size a finger can find.
 */
fun tap(view: android.view.View?) {
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    check(view!!.isShown && view.width > 0 && view.height > 0) { "not shown or no size: $view" }
    check(view.performClick()) { "no click listener" }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The screen that [from] started last, opened as the system opens it. */
fun <T : android.app.Activity> opened(from: android.app.Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component!!.className == type.name) { "opened ${intent.component}" }
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
}

/** The scanner, as the main screen's scanner icon opens it. */
fun openScanner(): com.welnonia.finder.ui.home.ScannerActivity {
    val main = org.robolectric.Robolectric.buildActivity(com.welnonia.finder.ui.main.MainActivity::class.java).setup().get()
    tap(main.findViewById(com.welnonia.sound.finder.R.id.imgScanner))
    return opened(main, com.welnonia.finder.ui.home.ScannerActivity::class.java)
}

/** The downloads the app asked the system for, oldest first, as the system keeps them. */
fun downloads(): List<org.robolectric.shadows.ShadowDownloadManager.ShadowRequest> {
    val manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.DownloadManager::class.java)
    val ids = manager.query(android.app.DownloadManager.Query()).use { rows ->
        generateSequence { if (rows.moveToNext()) rows.getLong(rows.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_ID)) else null }.toList()
    }
    return ids.sorted().map { shadowOf(shadowOf(manager).getRequest(it)) }
}
