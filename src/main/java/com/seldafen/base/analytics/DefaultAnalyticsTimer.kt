/*
 * Counts elapsed time for one analytics key by launching a one-second ticker flow in GlobalScope
 * that adds one second to time on each tick. startTimer can seed time from the repository, and
 * stopTimer saves it back and cancels the job. resetTimer zeroes time before stopping, so a reset
 * also stores zero. Start and stop messages go to Logcat and Crashlytics only in debug builds. The
 * field is volatile, and ticks, stops and resets change it under the instance lock.
 */
package com.seldafen.base.analytics

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.util.tickerFlow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class DefaultAnalyticsTimer(
    override val key: String,
) : AnalyticsTimer {

    /**
     * Volatile so that readers on other threads see the ticks made by the GlobalScope coroutine.
     */
    @Volatile
    override var time: Duration = 0.toDuration(DurationUnit.SECONDS)
        private set

    /**
     * A timer that was never started has a null job, and null is not false, so started is false
     * then too.
     */
    override val started: Boolean
        get() = timerJob?.isCancelled == false

    /**
     * The job is kept after cancellation, which is why startTimer checks isCancelled as well as
     * null.
     */
    private var timerJob: Job? = null

    override fun resetTimer(repository: AnalyticsTimerRepository?) {
        synchronized(this) {
            time = 0.toDuration(DurationUnit.SECONDS)
            stopTimer(repository = repository)
        }
    }

    override fun startTimer(repository: AnalyticsTimerRepository?) {
        // A repeated call while the ticker is running does nothing and launches no second ticker.
        if (timerJob == null || timerJob?.isCancelled == true) {
            // Without a repository, time carries on from its in-memory value. With one, the stored
            // value replaces it, or zero if nothing was saved.
            time = repository?.get(key = key) ?: time
            val tick = 1.toDuration(DurationUnit.SECONDS)
            timerJob = tickerFlow(period = tick)
                .onStart {
                    // padStart(5) right-aligns short durations such as "12s", so START and STOP
                    // lines line up.
                    val message = "Timer START for [time=${time.toString().padStart(5)}, key=$key]"
                    val type = APLogger.Type.Debug
                    val logToCrashlytics = Constants.isDebug
                    val logToLogcat = Constants.isDebug
                    if (logToLogcat || logToCrashlytics) {
                        try {
                            // Short mode leaves out the thread prefix.
                            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                            if (logToLogcat) {
                                when (type) {
                                    APLogger.Type.Info -> Log.i(TAG, text)
                                    APLogger.Type.Verbose -> Log.v(TAG, text)
                                    APLogger.Type.Debug -> Log.d(TAG, text)
                                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                                    APLogger.Type.Error -> Log.e(TAG, text, null)
                                    else -> Unit
                                }
                            }
                            if (logToCrashlytics) {
                                Firebase.crashlytics.log("$TAG: $text")
                            }
                        } catch (e: Throwable) {
                            // Fall back to stdout when logging itself fails
                            if (logToLogcat) {
                                println("[$TAG]: $message")
                            }
                        }
                    }
                }
                .onCompletion {
                    // Runs when the flow completes, including on cancellation by stopTimer, so it
                    // logs the value at the time of stopping.
                    val message = "Timer STOP  for [time=${time.toString().padStart(5)}, key=$key]"
                    val type = APLogger.Type.Debug
                    val logToCrashlytics = Constants.isDebug
                    val logToLogcat = Constants.isDebug
                    if (logToLogcat || logToCrashlytics) {
                        try {
                            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                            if (logToLogcat) {
                                when (type) {
                                    APLogger.Type.Info -> Log.i(TAG, text)
                                    APLogger.Type.Verbose -> Log.v(TAG, text)
                                    APLogger.Type.Debug -> Log.d(TAG, text)
                                    APLogger.Type.Warning -> Log.w(TAG, text, null)
                                    APLogger.Type.Error -> Log.e(TAG, text, null)
                                    else -> Unit
                                }
                            }
                            if (logToCrashlytics) {
                                Firebase.crashlytics.log("$TAG: $text")
                            }
                        } catch (e: Throwable) {
                            // Fall back to stdout when logging itself fails
                            if (logToLogcat) {
                                println("[$TAG]: $message")
                            }
                        }
                    }
                }
                .onEach {
                    // The job is checked under the same lock that stopTimer holds while saving and
                    // cancelling. A tick that races a stop therefore adds no second after the
                    // value has been stored.
                    val job = currentCoroutineContext().job
                    synchronized(this@DefaultAnalyticsTimer) {
                        if (job.isActive) time += tick
                    }
                }
                .launchIn(GlobalScope)
        }
    }

    override fun stopTimer(repository: AnalyticsTimerRepository?) {
        synchronized(this) {
            // The save comes before the cancel, and both happen under the lock, so the stored
            // value matches the final count.
            repository?.put(key = key, value = time)
            timerJob?.cancel()
        }
    }

    companion object {
        private const val TAG = "AnalyticsTimer"
    }
}
