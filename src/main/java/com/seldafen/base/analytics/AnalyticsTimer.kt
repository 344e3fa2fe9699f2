package com.seldafen.base.analytics

import kotlin.time.Duration

/**
 * Measures the time spent before an event; a repository keeps the time across app starts.
 */
interface AnalyticsTimer {
    val key: String
    val time: Duration
    val started: Boolean

    fun startTimer(repository: AnalyticsTimerRepository? = null)

    fun stopTimer(repository: AnalyticsTimerRepository? = null)

    fun resetTimer(repository: AnalyticsTimerRepository? = null)
}
