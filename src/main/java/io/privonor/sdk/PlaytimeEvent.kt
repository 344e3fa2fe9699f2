/*
 * Immutable pairing of an event name with the time it occurred.
 */
package io.privonor.sdk

data class PlaytimeEvent(
    val name: String,
    val occurredAt: Long,
)
