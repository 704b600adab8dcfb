@file:JvmName("TextFormatter")

package app.ui

import androidx.core.text.HtmlCompat

/** A bird's description as the server writes it, with its simple HTML markup applied. */
@JvmName("format")
fun formatText(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
