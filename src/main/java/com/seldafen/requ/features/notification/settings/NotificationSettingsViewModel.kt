/*
 * Drives a notification settings screen by loading which survey types and frequencies are offered,
 * tracking the user's choices, and asking once for notification permission before the choices are
 * saved. All screen data lives in an immutable NotificationSettingsViewState, which is replaced
 * through copy calls, while one-off navigation and alert requests go out through dispatchAction.
 * The origin, read from saved state, decides where back and completion lead and whether onboarding
 * analytics are logged. Loading starts at construction, and while a save is running the
 * isSendingResponse flag makes every selection handler and continue taps do nothing.
 */
package com.seldafen.requ.features.notification.settings

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.AnalyticsTimerRepository
import com.seldafen.base.analytics.onboarding.OnboardingEvent
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.config.notification.settings.GetNotificationSettingsInteractor
import com.seldafen.base.config.notification.settings.NotificationFrequency
import com.seldafen.base.config.notification.settings.selection.SetNotificationSettingsInteractor
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getNotificationSettingsInteractor: GetNotificationSettingsInteractor,
    private val setNotificationSettingsInteractor: SetNotificationSettingsInteractor,
    private val analyticsTimerRepository: AnalyticsTimerRepository,
) : APViewModel<NotificationSettingsViewState, NotificationSettingsEvent>() {

    /**
     * Returns the companion constant, which both log helpers use as their tag.
     */
    override val logTag: String get() {
        return tag
    }

    /**
     * The origin is read from the saved state handle once, when the view model is built.
     */
    private val initialState =
        NotificationSettingsViewState(
            origin = NotificationSettingsNavigation.readOrigin(savedStateHandle),
        )

    override val defaultState = initialState

    private val state get() = currentValue

    /**
     * The lambda runs with the current state as its receiver, so bare property names inside copy
     * refer to the current state.
     */
    private fun setState(update: NotificationSettingsViewState.() -> NotificationSettingsViewState) = setState(currentValue.update())

    init {
        logDebug("init()")
        // Loading starts in init, so the fetch is already under way when the screen first shows.
        loadNotificationSettings()
    }

    fun onContinueClick(
        permissionState: PermissionState,
    ) {
        logDebug("onContinueClick(), notificationPermissionState=$permissionState")

        if (state.isSendingResponse) {
            return
        }

        // Nothing happens unless isNoErrorNotLoading holds.
        if (state.isNoErrorNotLoading) {
            // Saving goes ahead without a permission check once the user has been asked, or when
            // neither survey type is selected.
            if (state.notificationPermissionAsked || (!state.selection.isLongSurveysSelected && !state.selection.isShortSurveysSelected)) {
                setNotificationSettings(false)
            } else {
                // The flag is set before the permission branch, so any permission value other than
                // Request, ShowRationale or Granted sends nothing now, and the next tap saves with
                // granted set to false.
                setState {
                    copy(
                        notificationPermissionAsked = true,
                    )
                }

                if (permissionState == PermissionState.Request
                    || permissionState == PermissionState.ShowRationale
                ) {
                    dispatchAction(
                        NotificationSettingsEvent.RequestNotificationPermissionEvent,
                    )
                } else if (permissionState == PermissionState.Granted) {
                    setNotificationSettings(true)
                }
            }
        }
    }

    fun onNotificationPermissionRequestResult(granted: Boolean) {
        logDebug("onNotificationPermissionRequestResult(), granted: $granted")

        // The UI calls this with the result of the system permission dialog, and a denial still
        // saves the selection.
        setNotificationSettings(granted)
    }

    fun onBackClick() {
        logDebug("onBackClick()")

        dispatchAction(
            when (state.origin) {
                NotificationSettingsNavigation.Origin.Onboarding -> NotificationSettingsEvent.CloseAppEvent
                else -> NotificationSettingsEvent.GoBackEvent
            },
        )
    }

    fun onShortSurveysClick() {
        logDebug("onShortSurveysClick()")

        if (state.isSendingResponse) {
            return
        }

        // Short surveys are toggled, and turning short off also turns long off, so long is never
        // selected without short. For example, short and long both on, then tapping short, leaves
        // both off.
        val isShortSurveysSelected = !state.selection.isShortSurveysSelected

        setState {
            copy(
                selection =
                selection.copy(
                    isShortSurveysSelected = isShortSurveysSelected,
                    isLongSurveysSelected = if (isShortSurveysSelected) state.selection.isLongSurveysSelected else false,
                ),
            )
        }
    }

    fun onLongSurveysClick() {
        logDebug("onLongSurveysClick()")

        if (state.isSendingResponse) {
            return
        }

        // Turning long on forces short on, and turning long off leaves short as it was.
        val isLongSurveysSelected = !state.selection.isLongSurveysSelected

        setState {
            copy(
                selection =
                selection.copy(
                    isShortSurveysSelected = if (isLongSurveysSelected) true else state.selection.isShortSurveysSelected,
                    isLongSurveysSelected = isLongSurveysSelected,
                ),
            )
        }
    }

    fun onNotificationFrequencySelect(notificationFrequency: NotificationFrequency) {
        logDebug("onNotificationFrequencySelect(), notificationFrequency=$notificationFrequency")

        if (state.isSendingResponse) {
            return
        }

        setState {
            copy(
                selection =
                selection.copy(
                    frequency = notificationFrequency,
                ),
            )
        }
    }

    fun onRetry() {
        logDebug("onRetry()")

        loadNotificationSettings()
    }

    fun stopOnboardingTimer() {
        // Timers run only when the screen was opened from onboarding, and for any other origin
        // both calls do nothing.
        if (state.origin == NotificationSettingsNavigation.Origin.Onboarding) {
            OnboardingEvent.Notification.stopTimer(analyticsTimerRepository)
        }
    }

    fun startOnboardingTimer() {
        if (state.origin == NotificationSettingsNavigation.Origin.Onboarding) {
            OnboardingEvent.Notification.startTimer(analyticsTimerRepository)
        }
    }

    private fun loadNotificationSettings() {
        logDebug("getNotificationSettings()")

        // The error is captured before reloading, so an alert appears only when a load fails while
        // an error was already showing, as on a failed retry. A first failure only sets the error
        // state.
        val error = state.error

        // Any existing error is kept while the reload runs and is cleared only when the load
        // succeeds.
        setState {
            copy(
                isLoading = true,
                isSendingResponse = false,
            )
        }

        viewModelScope.launch {
            val result = getNotificationSettingsInteractor()

            val exception = result.exceptionOrNull()
            if (exception == null) {
                // This cannot throw here because the exception was checked and found to be null.
                val notificationSettings = result.getOrThrow()

                logDebug("getNotificationSettings() notificationSettings=$notificationSettings")

                setState {
                    copy(
                        isLoading = false,
                        shortSurveysEnabled = notificationSettings.isShortSurveysEnabled,
                        longSurveysEnabled = notificationSettings.isLongSurveysEnabled,
                        notificationFrequencies = notificationSettings.frequencies,
                        selection = notificationSettings.selection,
                        error = null,
                    )
                }
            } else {
                val apError = APError(exception)

                logError("getNotificationSettings() error=$apError", exception)

                setState {
                    copy(
                        isLoading = false,
                        error = apError,
                    )
                }

                if (error != null) {
                    dispatchAction(
                        NotificationSettingsEvent.ShowAlertEvent(
                            message = apError.alertRes,
                            statusIcon = StatusIcon.Error,
                        ),
                    )
                }
            }
        }
    }

    private fun setNotificationSettings(notificationPermissionGranted: Boolean) {
        viewModelScope.launch {
            // The flag is raised inside the coroutine, before the interactor call, and it blocks
            // selection changes and continue taps until the result arrives.
            setState {
                copy(
                    isSendingResponse = true,
                )
            }

            // The selection is read at this moment, so it includes every change made before the
            // flag was set.
            val result = setNotificationSettingsInteractor(state.selection)

            val exception = result.exceptionOrNull()
            if (exception == null) {
                logDebug("setNotificationSettings() success")

                setState {
                    copy(
                        isSendingResponse = false,
                    )
                }

                // The notification event with the selection and permission result is logged only
                // for onboarding, and only after the save succeeds.
                if (state.origin == NotificationSettingsNavigation.Origin.Onboarding) {
                    val payload =
                        OnboardingEvent.Notification.create(state.selection, notificationPermissionGranted)
                    APEventLogger.log(payload)
                }

                completeNotificationSettings()
            } else {
                // On failure, the user stays on the screen and sees an alert. Because
                // notificationPermissionAsked is still true, the next continue tap saves again
                // with permission passed as false.
                val apError = APError(exception)

                logError("setNotificationSettings() error=$apError", exception)

                setState {
                    copy(
                        isSendingResponse = false,
                    )
                }

                dispatchAction(
                    NotificationSettingsEvent.ShowAlertEvent(
                        message = apError.alertRes,
                        statusIcon = StatusIcon.Error,
                    ),
                )
            }
        }
    }

    private fun completeNotificationSettings() {
        dispatchAction(
            when (state.origin) {
                // For onboarding, the Completed event is logged and its timer stopped before the
                // navigation to home is sent.
                NotificationSettingsNavigation.Origin.Onboarding -> {
                    APEventLogger.log(OnboardingEvent.Completed.create())
                    OnboardingEvent.Completed.stopTimer(analyticsTimerRepository)

                    NotificationSettingsEvent.GoToHomeEvent
                }
                else -> NotificationSettingsEvent.GoBackEvent
            },
        )
    }

    // Debug builds only: writes to logcat and to the Crashlytics log.
    private fun logDebug(message: String) {
        val logTag = this.logTag
        val debug = Constants.isDebug
        if (debug) {
            try {
                // Unless APLogger.short is set, the text is prefixed with whether it runs on the
                // main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                Log.d(logTag, text)
                Firebase.crashlytics.log("$logTag: $text")
            } catch (e: Throwable) {
                println("[$logTag]: $message")
            }
        }
    }

    // Writes to logcat in debug builds; the Crashlytics log always gets the error.
    private fun logError(message: String, throwable: Throwable) {
        val logTag = this.logTag
        val debug = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            if (debug) {
                Log.e(logTag, text, throwable)
            }
            // The Crashlytics entry holds the tag, the text and the throwable's string form, and
            // it is written whatever the build type.
            Firebase.crashlytics.log("$logTag: $text, cause=$throwable")
        } catch (e: Throwable) {
            // The fallback prints only in debug builds, adding the throwable's message when one
            // exists.
            if (debug) {
                val cause = throwable.message
                println("[$logTag]: $message" + (if (cause != null) "; Cause: $cause" else ""))
            }
        }
    }

    private companion object {
        /**
         * This is the log tag returned by logTag.
         */
        private const val tag = "NotificationSettingsViewModel"
    }
}
