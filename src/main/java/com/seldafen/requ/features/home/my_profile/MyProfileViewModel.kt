/*
 * Holds the profile screen state and turns row taps into navigation actions or a logout. The
 * account is read once when the view model is built, and the permission result later replaces the
 * state through `setState` on a copy of `currentValue`. `onSectionClick` maps each row type to an
 * action or to null, and only non-null actions reach `dispatchAction`. A private helper writes
 * debug messages to logcat and Crashlytics.
 */
package com.seldafen.requ.features.home.my_profile

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.permission.PermissionState
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import kotlinx.coroutines.launch
import profile.MyProfileState

class MyProfileViewModel(
    getAccountInteractor: GetAccountInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val featureToggleInteractor: IsFeatureToggleEnabledInteractor
) : APViewModel<MyProfileState, MyProfileAction>() {

    override val logTag: String = "MyProfileViewModel"

    /**
     * `getAccountInteractor` is called only here, so the account stays as it was at construction
     * for the whole lifetime of this view model.
     */
    private val state = MyProfileState(
        account = getAccountInteractor()
    )

    /**
     * Each view model instance gets its own fresh section list from `defaultSections`.
     */
    val sectionItems = MyProfileSection.defaultSections()

    /**
     * This is the same object as `state`; it is the starting value before any `setState`.
     */
    override val defaultState: MyProfileState = state

    fun onBackClick() {
        logDebug("onBackClick()")
        dispatchAction(MyProfileAction.GoBack)
    }

    /**
     * A denial maps to `ShowRationale`, not to a terminal state, so the next tap on Location with
     * that state dispatches `RequestLocationPermission` again.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        logDebug("onLocationPermissionRequestResult(), granted: $granted")
        setState(
            currentValue.copy(locationPermission = if (granted) PermissionState.Granted else PermissionState.ShowRationale)
        )
    }

    /**
     * The `state` parameter is the current location permission supplied by the caller and shadows
     * the private screen-state field. Every branch yields an action or null, and the trailing
     * `run` dispatches only non-null results.
     */
    fun onSectionClick(sectionItem: MyProfileSection.SectionType, state: PermissionState?) {
        when (sectionItem) {
            // The `HelpV2` toggle is checked on every tap, so a toggle change takes effect without
            // rebuilding the view model.
            MyProfileSection.SectionType.Help -> if (featureToggleInteractor(FeatureToggle.Type.HelpV2)) {
                MyProfileAction.GoToHelp
            } else {
                MyProfileAction.GoToLegacyHelp
            }

            MyProfileSection.SectionType.ProfileDetails -> MyProfileAction.GoToProfileDetails
            MyProfileSection.SectionType.Referral -> MyProfileAction.GoToEnterReferralCode
            MyProfileSection.SectionType.DeleteAccount -> MyProfileAction.GoToDeleteAccount
            MyProfileSection.SectionType.Notifications -> MyProfileAction.GoToNotifications
            // Logout runs in `viewModelScope`, so it is cancelled if the view model is cleared,
            // and the branch returns null so no navigation action is sent.
            MyProfileSection.SectionType.LogOut -> {
                viewModelScope.launch {
                    logoutInteractor(LogoutType.Regular)
                }
                null
            }

            MyProfileSection.SectionType.Location -> {
                when (state) {
                    PermissionState.Request, PermissionState.ShowRationale -> MyProfileAction.RequestLocationPermission
                    // With permission already granted, or with no known state, tapping Location
                    // does nothing.
                    PermissionState.Granted -> null
                    null -> null
                }
            }
        }?.run(::dispatchAction)
    }

    // Debug builds only: writes to logcat and to the Crashlytics log
    private fun logDebug(message: String) {
        // The tag is always `logTag`, so the `APLogger` fallback is never used here.
        val tag: String? = logTag
        val type = APLogger.Type.Debug
        // Both outputs follow `Constants.isDebug`, so in release builds the whole block is
        // skipped.
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        if (toLogcat || toCrashlytics) {
            try {
                // When `APLogger.short` is false, the message is prefixed with whether it runs on
                // the main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logcatTag = tag ?: "APLogger"
                if (toLogcat) {
                    // `type` is fixed to `Debug`, so only the `Log.d` branch runs.
                    when (type) {
                        APLogger.Type.Info -> Log.i(logcatTag, text)
                        APLogger.Type.Verbose -> Log.v(logcatTag, text)
                        APLogger.Type.Debug -> Log.d(logcatTag, text)
                        APLogger.Type.Warning -> Log.w(logcatTag, text, null)
                        APLogger.Type.Error -> Log.e(logcatTag, text, null)
                        else -> Unit
                    }
                }
                if (toCrashlytics) {
                    Firebase.crashlytics.log("$logcatTag: $text")
                }
            } catch (e: Throwable) {
                if (toLogcat) {
                    println("[${tag ?: "APLogger"}]: $message")
                }
            }
        }
    }
}
