package app.ui

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity

/**
 * An alert with a neutral (dismissing) button and a confirming one, through DialogUtils. An empty
 * text leaves its button out.
 */
fun FragmentActivity.showAlertDialog(
    title: String,
    message: String,
    neutral: String = "",
    persistive: String = "",
    callPersistive: (DialogInterface, Int) -> Unit = { _, _ -> },
) {
    DialogUtils.showAlertDialog(this, title, message, persistive, callPersistive, neutral, null, true)
}
