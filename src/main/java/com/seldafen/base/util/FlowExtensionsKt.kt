/*
 * Emits the elapsed time once after initialDelay and then after every period, until the collector
 * cancels.
 */
package com.seldafen.base.util

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO) = flow {
    var elapsed = initialDelay
    delay(initialDelay)
    while (true) {
        emit(elapsed)
        delay(period)
        elapsed += period
    }
}
