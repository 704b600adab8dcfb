/*
 * Stateless helpers on Context and Activity for toasts, status bar colour, opening links, network
 * and permission checks, and sharing text. Each helper acts at once on the context it is given.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.welnonia.sound.finder.R

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/** Colours the status bar of a screen with the app's colour. */
fun Activity.setupWindow() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
}

fun showToastResource(context: Context, messageRes: Int) {
    context.showToast(context.getString(messageRes))
}

/** The outcome of a background job such as a download. */
fun showStatusToast(context: Context, messageRes: Int) {
    // Shows for the long duration, unlike showToast's short default.
    Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
}

/** Opens the page in the browser. */
fun Context.openUrl(url: String) {
    // NEW_TASK allows the call from a non-Activity context such as the application context. If no
    // app can handle the link, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun isNetworkAvailable(context: Context): Boolean {
    // A missing service or no active network both give false. Only the INTERNET capability is
    // checked, not whether the network is validated.
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * An empty array gives true, since all holds on no elements.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

fun Context.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // A null title leaves the chooser with the system's default title.
    startActivity(Intent.createChooser(send, null))
}

/** The file's name without its folders. */
fun fileNameOf(path: String): String = java.io.File(path).name
