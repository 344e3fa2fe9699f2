/*
 * Implements analytics by writing each event, screen, enabled flag and user property as text to
 * the Android log and Crashlytics. Every method builds a message, optionally prefixes the calling
 * thread's main-thread status, and writes it only in debug builds; setEnabled is the exception and
 * always reaches Crashlytics.
 */
package com.seldafen.base.analytics

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.app.APLogger

class LoggerAnalytics : Analytics {
    companion object {
        private const val TAG = "Analytics"
    }

    @Suppress("LocalVariableName")
    override fun log(event: Event) {
        val _msg = run {
            // Uses the default ", " separator, so params a=1 and b=true give "a=1, b=true", and an
            // empty list gives an empty string.
            val params = event.paramList.joinToString { "${it.key}=${it.value}" }
            "Logging Event: $event. Name: ${event.name}. Parameters: $params"
        }
        // Both sinks follow the same debug flag, so in non-debug builds this method does nothing.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                // When APLogger.short is false, the message is prefixed with the main-thread
                // check, for example "isMain=true; Logging Event: ...".
                val text = if (APLogger.short) _msg else "isMain=${APLogger.isMainThread()}; $_msg"
                if (logToConsole) Log.v(TAG, text)
                if (logToCrashlytics) Firebase.crashlytics.log("$TAG: $text")
            } catch (e: Throwable) {
                if (logToConsole) println("[$TAG]: $_msg")
            }
        }
    }

    @Suppress("LocalVariableName")
    override fun log(screen: EventScreen) {
        val _msg = run {
            "Logging EventScreen: $screen. Name: ${screen.name}"
        }
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                val text = if (APLogger.short) _msg else "isMain=${APLogger.isMainThread()}; $_msg"
                if (logToConsole) Log.v(TAG, text)
                if (logToCrashlytics) Firebase.crashlytics.log("$TAG: $text")
            } catch (e: Throwable) {
                if (logToConsole) println("[$TAG]: $_msg")
            }
        }
    }

    @Suppress("LocalVariableName")
    override fun setEnabled(enabled: Boolean) {
        val _msg = "Analytics enabled: " + enabled
        val logToConsole = Constants.isDebug
        // Always recorded in Crashlytics, whatever the build type
        try {
            val text = if (APLogger.short) _msg else "isMain=${APLogger.isMainThread()}; $_msg"
            if (logToConsole) Log.v(TAG, text)
            Firebase.crashlytics.log("$TAG: $text")
        } catch (e: Throwable) {
            if (logToConsole) println("[$TAG]: $_msg")
        }
    }

    @Suppress("LocalVariableName")
    override fun setUserProperty(userProperty: UserProperty) {
        // Relies on the property's toString, which for the data-class subclasses lists their
        // constructor fields.
        val _msg = "Event user property=$userProperty"
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            try {
                val text = if (APLogger.short) _msg else "isMain=${APLogger.isMainThread()}; $_msg"
                if (logToConsole) Log.v(TAG, text)
                if (logToCrashlytics) Firebase.crashlytics.log("$TAG: $text")
            } catch (e: Throwable) {
                if (logToConsole) println("[$TAG]: $_msg")
            }
        }
    }
}
