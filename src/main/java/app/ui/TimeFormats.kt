/*
 * Top-level Kotlin functions that forward each call unchanged to the static method of the same
 * name on TimeFormat.
 */
package app.ui

// Kotlin forms of TimeFormat's statics.

fun formatMinutesSeconds(millis: Long): String = TimeFormat.formatMinutesSeconds(millis)

fun formatHoursMinutesSeconds(millis: Long): String = TimeFormat.formatHoursMinutesSeconds(millis)

fun getSizeIconRes(length: Double): Int = TimeFormat.getSizeIconRes(length)
