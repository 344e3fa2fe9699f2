/*
 * Wraps a Date and renders it in fixed US-locale patterns, with ordering delegated to the wrapped
 * Date. Each formatter creates its own SimpleDateFormat per call, so no formatter instance is
 * shared between calls or threads.
 */
package com.seldafen.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@JvmInline
value class DateHolder(val date: Date) : Comparable<DateHolder> {
    override operator fun compareTo(other: DateHolder) = date.compareTo(other.date)

    /**
     * "hh" is the 12-hour clock with no AM/PM marker, so 14:05 and 02:05 both print as 02:05.
     */
    fun formatAsTime() = SimpleDateFormat("hh:mm", Locale.US).format(date)

    fun formatAsFullDate() = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)

    fun formatAsFullDateWithTime() = SimpleDateFormat("MM/dd/yyyy hh:mm", Locale.US).format(date)

    fun formatAsMonthWithOptionalYearString(): String {
        // Both years are read in the device's default time zone; a date in the current year prints
        // only the month name, otherwise the year is prefixed.
        val nowCalendar = Calendar.getInstance().apply { time = Date() }
        val nowYear = nowCalendar.get(Calendar.YEAR)
        val thenCalendar = Calendar.getInstance().apply { time = date }
        val thenYear = thenCalendar.get(Calendar.YEAR)

        return if (nowYear == thenYear) {
            SimpleDateFormat("MMMM", Locale.US)
        } else {
            SimpleDateFormat("yyyy MMMM", Locale.US)
        }.format(date)
    }

    fun formatAsMonthDayWithOptionalYearString(): String {
        val nowCalendar = Calendar.getInstance().apply { time = Date() }
        val nowYear = nowCalendar.get(Calendar.YEAR)
        val thenCalendar = Calendar.getInstance().apply { time = date }
        val thenYear = thenCalendar.get(Calendar.YEAR)

        return if (nowYear == thenYear) {
            SimpleDateFormat("MMM dd", Locale.US)
        } else {
            SimpleDateFormat("yyyy MMM dd", Locale.US)
        }.format(date)
    }

    /**
     * Uses the UTC zone, 24-hour "HH" and millisecond precision with a literal Z suffix, so the
     * output does not depend on the device time zone.
     */
    fun formatAsNetworkString(): String {
        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US,
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return simpleDateFormat.format(date)
    }

    /**
     * Only this formatter uses the caller's locale, so month names can be localized.
     */
    fun formatMonthName(locale: Locale): String = SimpleDateFormat("MMMM", locale).format(date)

    /**
     * Two-digit month then four-digit year with no separator, always six characters.
     */
    fun formatAsMonthYearForBackend(): String = SimpleDateFormat("MMyyyy", Locale.US).format(date)
}
