/*
 * Turns a timer into an Event named by its key, with a time_spent param of whole elapsed seconds
 * appended; for example, 90.7 s becomes 90.
 */
package com.seldafen.base.analytics

fun AnalyticsTimer.TimedEvent(
    paramList: List<Event.Param> = listOf(),
): Event = object : Event(
    name = key,
    paramList = paramList + Event.Param.Int(
        key = "time_spent",
        value = time.inWholeSeconds.toInt()
    )
) {
    override fun toString() = "TimedEvent"
}

@JvmName("timedEventOf")
fun TimedEvent(event: AnalyticsTimer, params: List<Event.Param> = listOf()): Event =
    event.TimedEvent(params)
