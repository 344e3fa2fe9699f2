/*
 * Runs as a WorkManager coroutine job that refreshes home-screen widgets. doWork calls
 * syncWidgets, which returns success at once when no HomeWidget is placed. Otherwise it records
 * the one-time install flag, runs the Koin-provided WidgetDataSyncer and redraws every HomeWidget.
 * Any throwable on that path becomes a WorkManager result, and logging falls back to stdout so a
 * logger error cannot replace that result.
 */
package com.seldafen.requ.glance

import analytics.Analytics
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import errors.SkipException
import events.AnalyticsEvent
import logging.Logger
import org.koin.core.context.GlobalContext
import storage.KeyValueStore
import storage.getBoolean
import sync.WidgetDataSyncer
import widget.HomeWidget
import kotlin.time.Duration.Companion.hours

class SyncWidgetWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            syncWidgets()
        } catch (error: Throwable) {
            // A SkipException is logged as a warning and returns retry, so WorkManager schedules
            // the job again; every other error returns failure.
            when (error) {
                is SkipException -> {
                    val errorMessage = "syncWidget() skipped, cause=$error"
                    // Fall back to stdout when the logger itself fails
                    try {
                        Logger.warn(errorMessage, TAG)
                    } catch (logError: Throwable) {
                        println("[$TAG]: $errorMessage")
                    }
                    Result.retry()
                }
                else -> {
                    val errorMessage = "syncWidget() error, cause=$error"
                    try {
                        Logger.error(errorMessage, TAG, null)
                    } catch (logError: Throwable) {
                        println("[$TAG]: $errorMessage")
                    }
                    Result.failure()
                }
            }
        }
    }

    // Tracks the first widget installation once and remembers it in storage
    private suspend fun initializeWidgetFlag() {
        val keyValueStorage: KeyValueStore = GlobalContext.get().get()
        val initialized: Boolean = keyValueStorage.getBoolean(WIDGET_FLAG_CONTENT, false)

        // The flag is written only after the event is tracked, so a throw from Analytics.track
        // leaves it false and the event is tried again on a later run.
        if (!initialized) {
            Analytics.track(AnalyticsEvent.WIDGET_INITIALIZED)

            val keyValueStorage: KeyValueStore = GlobalContext.get().get()
            keyValueStorage.putBoolean(WIDGET_FLAG_CONTENT, true)
        }
    }

    private suspend fun syncWidgets(): Result {
        val glanceManager = GlanceAppWidgetManager(appContext)
        val glanceIds = glanceManager.getGlanceIds(HomeWidget::class.java)
        // With no widget placed, the analytics flag and the syncer are both skipped.
        if (glanceIds.isEmpty()) return Result.success()

        initializeWidgetFlag()

        val syncer: WidgetDataSyncer = GlobalContext.get().get()
        syncer.sync()

        // Runs only after sync() returns, so a sync error skips the redraw and goes to the catch
        // in doWork.
        HomeWidget().updateAll(appContext)

        return Result.success()
    }

    companion object {
        private const val TAG = "SyncWidgetWorker"
        private const val WIDGET_FLAG_CONTENT = "key.widget_initialized"
        val syncInterval = 1.hours
        const val retryCount = 0
    }
}
