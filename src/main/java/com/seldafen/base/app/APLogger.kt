/*
 * Routes all log calls through logWithFallback, which drops the message unless the build is a
 * debug build or the caller forces it. Debug builds write to Logcat. Forced messages also go to
 * the Crashlytics log, with warnings and errors always forced. The shared isShortMode flag, set
 * only inside shortForm, removes the thread prefix from messages.
 */
package com.seldafen.base.app

import android.os.Looper
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants

object APLogger {

    enum class Type {
        Info, Verbose, Debug, Warning, Error
    }

    /**
     * Public accessor so the public inline logWithFallback can read the private flag, since public
     * inline bodies may only use public members.
     */
    val short: Boolean get() = isShortMode

    const val fallbackTag = "APLogger"

    fun i(message: String, definitely: Boolean, tag: String?) {
        // In debug builds info is always forced into Crashlytics too; in release it is logged only
        // when the caller passes definitely = true.
        logWithFallback(Type.Info, message, tag, definitely = Constants.isDebug || definitely)
    }

    fun v(message: String, definitely: Boolean, tag: String?) {
        logWithFallback(Type.Verbose, message, tag, definitely = Constants.isDebug || definitely)
    }

    fun d(message: String, tag: String?) {
        // Uses the default definitely = Constants.isDebug, so in release builds debug messages are
        // dropped entirely.
        logWithFallback(Type.Debug, message, tag)
    }

    fun w(message: String, throwable: Throwable?, tag: String?) {
        // Forced, so in release builds warnings skip Logcat but still reach the Crashlytics log.
        logWithFallback(Type.Warning, message, tag, throwable, true)
    }

    fun e(message: String, throwable: Throwable?, tag: String?) {
        logWithFallback(Type.Error, message, tag, throwable, true)
    }

    fun e(message: String, tag: String?) {
        logWithFallback(Type.Error, message, tag, definitely = true)
    }

    /**
     * Passes definitely = false for Info and Verbose and discards throwable for Info, Verbose and
     * Debug.
     */
    fun log(message: String, type: Type, tag: String?, throwable: Throwable? = null) = when (type) {
        Type.Info -> i(message, false, tag)
        Type.Verbose -> v(message, false, tag)
        Type.Debug -> d(message, tag)
        Type.Warning -> w(message, throwable, tag)
        Type.Error -> e(message, throwable, tag)
    }

    fun logDebug(tag: String?, message: String) = d(message, tag)

    fun logVerbose(tag: String?, message: String) = v(message, false, tag)

    fun logError(tag: String?, throwable: Throwable?, message: String) = e(message, throwable, tag)

    fun recordException(cause: Throwable) {
        // Records a non-fatal exception, separately from the text breadcrumbs that logWithFallback
        // writes.
        Firebase.crashlytics.recordException(cause)
    }

    /**
     * Writes to Logcat in debug builds and to the Crashlytics log when [definitely] is set.
     * If logging itself fails, the message is printed to stdout in debug builds.
     */
    inline fun logWithFallback(
        type: Type,
        message: String,
        tag: String?,
        throwable: Throwable? = null,
        definitely: Boolean = Constants.isDebug,
    ) {
        val isDebug = Constants.isDebug
        if (!isDebug && !definitely) return

        try {
            // Example: "load" on the main thread becomes "isMain=true; load".
            val realMessage = if (short) message else "isMain=${isMainThread()}; $message"
            val trueTag = tag ?: fallbackTag

            if (isDebug) {
                when (type) {
                    Type.Info -> Log.i(trueTag, realMessage)
                    Type.Verbose -> Log.v(trueTag, realMessage)
                    Type.Debug -> Log.d(trueTag, realMessage)
                    Type.Warning -> Log.w(trueTag, realMessage, throwable)
                    Type.Error -> Log.e(trueTag, realMessage, throwable)
                }
            }

            if (definitely) {
                Firebase.crashlytics.log(
                    "$trueTag: $realMessage${if (throwable == null) "" else ", cause=$throwable"}"
                )
            }
        } catch (t: Throwable) {
            // The fallback prints the raw message without the thread prefix, and only the
            // throwable's message rather than the throwable itself.
            if (isDebug) {
                println(
                    "[${tag ?: fallbackTag}]: $message" +
                        if (throwable?.message != null) "; Cause: ${throwable.message}" else ""
                )
            }
        }
    }

    fun isMainThread(): Boolean {
        return try {
            Looper.getMainLooper() == Looper.myLooper()
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * Shared by all callers; read through short.
     */
    private var isShortMode = false

    fun shortForm(action: APLogger.() -> Unit) {
        // A nested shortForm resets the flag to false when the inner block ends, so the rest of
        // the outer block logs in long form.
        isShortMode = true
        action()
        isShortMode = false
    }
}
