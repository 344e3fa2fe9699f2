@file:JvmName("DateHolderKt")

package com.seldafen.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A null input gives null. A string that does not match the pattern throws ParseException.
 */
fun DateHolder(text: String?): DateHolder? = text?.let { parseAsDate(it) }?.let { DateHolder(it) }

fun DateHolder(date: Date?): DateHolder? = date?.let { DateHolder(it) }

// The pattern has milliseconds but no zone, so the text is read in the device's default time
// zone. A new formatter is made per call because SimpleDateFormat is not thread-safe.
private fun parseAsDate(text: String): Date? =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).parse(text)
