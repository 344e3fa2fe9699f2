/*
 * Keeps a process-wide tally of linear-acceleration readings, grouped by size, together with the
 * time spent between start and the latest read. start checks a feature toggle, records whether the
 * sensor exists and registers the singleton as listener. onSensorChanged updates the counters, get
 * adds the elapsed time and returns a snapshot, and stop adds time, logs and unregisters. State
 * lives in two mutable fields, and interaction is replaced through copy, so callers receive
 * immutable Interaction values.
 */
package com.seldafen.base.util.detection

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import kotlin.math.abs

object InteractionMonitor : SensorEventListener {

    /**
     * small and big count readings by magnitude, full counts every event including ignored ones,
     * and uptimeMs sums wall-clock milliseconds between time updates.
     */
    data class Interaction(
        val exists: Boolean = false,
        val small: Long = 0,
        val big: Long = 0,
        val full: Long = 0,
        val uptimeMs: Long = 0
    )

    private var timestamp = System.currentTimeMillis()
    private var interaction = Interaction()
    fun get(): Interaction {
        updateUptimeMs()
        return interaction
    }
    private fun updateUptimeMs() {
        // The old timestamp is bound as now before being replaced, so the amount added is the time
        // since the previous update; for example, 1000 to 1600 adds 600 ms.
        timestamp.also { now ->
            timestamp = System.currentTimeMillis()
            interaction = interaction.copy(uptimeMs = interaction.uptimeMs + (timestamp - now))
        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent?) {
        var small = interaction.small
        var big = interaction.big
        // The first 16 events only raise full. After that, the first axis with magnitude at least
        // 0.2 classifies the event, so 0.5 counts as small and -2.0 as big; values all under 0.2
        // count for neither.
        if (interaction.full > 15) event?.values?.firstOrNull { abs(it) >= 0.2f }?.let {
            if (abs(it) >= 1.25f) big++ else small++
        }
        interaction = interaction.copy(small = small, big = big, full = interaction.full + 1)
    }

    fun start(context: Context, isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor) {
        if (!isFeatureToggleEnabledInteractor(FeatureToggle.Type.InteractionMonitor)) return
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        // Resetting timestamp here keeps time before start out of the uptimeMs added by the next
        // get or stop.
        timestamp = System.currentTimeMillis()
        interaction = interaction.copy(exists = sensor != null)
        val message = "start(), interaction=$interaction"
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        if (logcatEnabled || crashlyticsEnabled) {
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logcatEnabled) Log.d("InteractionMonitor", line)
                if (crashlyticsEnabled) Firebase.crashlytics.log("InteractionMonitor: $line")
            } catch (e: Throwable) {
                if (logcatEnabled) println("[InteractionMonitor]: $message")
            }
        }
        // Without a sensor no listener is registered, so the counters stay at zero and exists
        // stays false.
        if (interaction.exists) sensorManager?.registerListener(
            this, sensor, SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun stop(context: Context) {
        updateUptimeMs()
        val message = "stop(), interaction=$interaction"
        val crashlyticsEnabled = Constants.isDebug
        val logcatEnabled = Constants.isDebug
        if (logcatEnabled || crashlyticsEnabled) {
            try {
                val line = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                if (logcatEnabled) Log.d("InteractionMonitor", line)
                if (crashlyticsEnabled) Firebase.crashlytics.log("InteractionMonitor: $line")
            } catch (e: Throwable) {
                if (logcatEnabled) println("[InteractionMonitor]: $message")
            }
        }
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensorManager?.unregisterListener(this)
    }
}
