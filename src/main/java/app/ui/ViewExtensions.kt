@file:JvmName("ViewExtensions")

package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Clicks closer together than this are dropped. */
const val CLICK_INTERVAL_MS = 600

/** A click listener that drops repeated clicks (DebouncedClickListener). */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(CLICK_INTERVAL_MS, onSafeClick))
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Runs the list's layout animation again, as when its items are new. */
fun RecyclerView.playLayoutAnimation() {
    scheduleLayoutAnimation()
}

fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Keeps the pager out of sight while it moves to its first page. */
fun ViewPager2.setupPager() {
    alpha = 0f
}

/** Shows the pager again once it is on its first page. */
fun ViewPager2.clearPager() {
    alpha = 1f
}

/**
 * Puts the left selection marker, 40dp wide, just before the cursor at x (measured from the start
 * of its parent), as SpectrogramView stores it: the marker's start is the selection's leftX.
 */
fun setLeftMargin(view: View, x: Float) = setStartMargin(view, x - TimeFormat.dpToPx(40f))

/** Puts the right selection marker just after the cursor at x: its start is rightX + 40dp. */
fun setRightMargin(view: View, x: Float) = setStartMargin(view, x)

private fun setStartMargin(view: View, px: Float) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = px.toInt()
        view.layoutParams = it
    }
}
