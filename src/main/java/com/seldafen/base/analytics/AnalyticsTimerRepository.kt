/*
 * Stores timer durations in SharedPreferences under "key.analytics_timer_" plus the timer key, at
 * whole-second precision.
 */
package com.seldafen.base.analytics

import android.content.SharedPreferences
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AnalyticsTimerRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    private fun createPersistenceKey(suffix: String) = "key.analytics_timer_$suffix"

    fun get(key: String): Duration {
        // A key that was never stored reads back as zero seconds.
        return sharedPreferences
            .getLong(createPersistenceKey(key), 0L)
            .toDuration(DurationUnit.SECONDS)
    }

    fun put(key: String, value: Duration) {
        // apply writes asynchronously, and sub-second parts are truncated, so 2.9 s is stored as
        // 2.
        sharedPreferences
            .edit()
            .putLong(createPersistenceKey(key), value.inWholeSeconds)
            .apply()
    }
}
