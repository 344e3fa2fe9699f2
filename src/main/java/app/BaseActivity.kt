/*
 * Gives every screen shared behaviour tied to the resumed state. onResume starts collecting logout
 * results and the interaction monitor, and onPause cancels that collection and stops the monitor,
 * so each resume/pause pair runs one observation. A successful logout result may show a toast and
 * replace the task with a new screen, while a failed one is logged and shown as an error alert.
 * Touch events pass through the debug screen's handler before normal dispatch, and two private
 * helpers write tagged messages to logcat and Crashlytics.
 */
package app

import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.logout.LogoutObservationInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.analytics.AnalyticsTimerRepository
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.util.detection.InteractionMonitor
import com.seldafen.requ.R
import com.seldafen.requ.features.account.delete.AccountDeleteSuccessActivity
import com.seldafen.requ.features.debug.DebugActivity
import app.compose.state.StatusIcon
import app.logging2.ErrorDisplayUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/*
 * Base activity with logic common for every screen in the app:
 * 1. Observing of a logout state while resumed.
 * 2. Interaction monitoring while resumed.
 */
abstract class BaseActivity : AppCompatActivity() {
    @Inject lateinit var logoutObservationInteractor: LogoutObservationInteractor
    @Inject lateinit var appNavigator: OnboardingRouter
    @Inject lateinit var installKeyInteractor: GetInstallKeyInteractor
    @Inject lateinit var isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor
    @Inject lateinit var analyticsTimerRepository: AnalyticsTimerRepository

    /**
     * Holds the collection started on the last resume so onPause can cancel it; each resume
     * replaces it.
     */
    private var logoutJob: Job? = null
    open val tag: String? = null
    /**
     * The logging helpers read the tag through this method, and a null result falls back to
     * "APLogger".
     */
    open fun getTag2(): String? = tag

    /**
     * DebugActivity.handleIgnoredEvent receives the default dispatch as a lambda, and that handler
     * decides whether the lambda runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) =
        DebugActivity.handleIgnoredEvent(this, ev) { super.dispatchTouchEvent(it) }

    private fun observeLogoutState() {
        // The flow is launched in lifecycleScope, so it also ends when the activity is destroyed.
        // onCompletion logs on both cancellation and normal end.
        logoutJob = logoutObservationInteractor()
            .onStart { logDebug("observeLogoutState(), starting observation!") }
            .onCompletion { logDebug("observeLogoutState(), stopping observation!") }
            .onEach {
                it.onSuccess { logoutType ->
                    logDebug("observeLogoutState(), success, logoutType=$logoutType")
                    if (logoutType == LogoutType.Forced) {
                        Toast.makeText(this@BaseActivity,
                            getString(R.string.session_has_expired), Toast.LENGTH_LONG).show()
                    }
                    // A silent logout keeps the user on the current screen. A deleted account first
                    // shows the account-deleted screen, whose OK opens the navigator's target; any
                    // other type opens that target. Every activity of this task below it finishes.
                    if (logoutType != LogoutType.Silent) {
                        startActivity(if (logoutType == LogoutType.AccountDeleted) Intent(this@BaseActivity, AccountDeleteSuccessActivity::class.java)
                            else appNavigator.intentFor(this@BaseActivity, logoutType))
                        finishAffinity()
                    }
                }
                it.onFailure { throwable ->
                    val error = APError(throwable)
                    logError("observeLogoutState(), error=$error", throwable)
                    ErrorDisplayUtils.showAlert(
                        this@BaseActivity,
                        ErrorDisplayUtils.getMessage(this@BaseActivity, error.alertRes),
                        StatusIcon.Error
                    )
                }
            }
            .launchIn(lifecycleScope)
    }

    /** Writes a debug [message] to logcat and Crashlytics in debug builds. */
    private fun logDebug(message: String) {
        val name = getTag2()
        // Both switches follow Constants.isDebug, so in release builds neither is set and the
        // method does nothing.
        val logToCrashlytics = Constants.isDebug
        val logToConsole = Constants.isDebug
        if (logToConsole || logToCrashlytics) {
            // Any throwable from building or writing the text is caught. When console logging is
            // on, the plain message is then printed to stdout instead, so logging never throws
            // into the caller.
            try {
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logTag = name ?: "APLogger"
                if (logToConsole) {
                    Log.d(logTag, text)
                }
                if (logToCrashlytics) {
                    Firebase.crashlytics.log("$logTag: $text")
                }
            } catch (e: Throwable) {
                if (logToConsole) {
                    println("[${name ?: "APLogger"}]: $message")
                }
            }
        }
    }

    /** Writes an error [message] with its [cause] to Crashlytics, and to logcat in debug builds. */
    private fun logError(message: String, cause: Throwable) {
        val name = getTag2()
        val logToConsole = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val logTag = name ?: "APLogger"
            if (logToConsole) {
                Log.e(logTag, text, cause)
            }
            // Unlike logDebug, this Crashlytics write is not gated by isDebug, so errors are
            // recorded in every build; the cause is appended through its toString.
            Firebase.crashlytics.log("$logTag: $text, cause=$cause")
        } catch (e: Throwable) {
            if (logToConsole) {
                println("[${name ?: "APLogger"}]: $message" + (cause.message?.let { "; Cause: $it" } ?: ""))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every screen other than DebugActivity clears the shared ignore flag on resume.
        if (this !is DebugActivity) DebugActivity.getIgnoreFlag().set(false)

        observeLogoutState()
        InteractionMonitor.start(this, isFeatureToggleEnabledInteractor)
    }

    override fun onPause() {
        super.onPause()
        // logoutJob is null only if onPause runs before any onResume.
        logoutJob?.cancel()
        InteractionMonitor.stop(this)
    }
}
