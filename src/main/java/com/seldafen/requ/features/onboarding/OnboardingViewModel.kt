/*
 * Decides once, at construction, where onboarding begins and which email to show. It uses the
 * pending email-login state, the logout type passed to OnboardingActivity, and whether the account
 * has an email. The result becomes defaultState and is logged in debug builds. When a link arrived
 * without an email, the shared holder is switched to the email login screen. No events are
 * emitted, hence Unit.
 */
package com.seldafen.requ.features.onboarding

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.app.APLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import onboarding.OnboardingState
import ui.OnboardingFlow
import app.APViewModel

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    loginWithEmailRepository: LoginWithEmailRepository,
    onboardingSharedStateHolder: OnboardingSharedStateHolder,
    getAccountInteractor: GetAccountInteractor
) : APViewModel<OnboardingState, Unit>() {
    override val logTag: String = "OnboardingViewModel"

    private val emailLoginState = loginWithEmailRepository.emailLoginState

    override val defaultState: OnboardingState

    init {
        // Pending goes to EmailConfirmation and LinkWithoutEmail to Login. Only None looks at the
        // logout type.
        val initialStep = when (emailLoginState) {
            LoginWithEmailRepository.EmailLoginState.Pending -> OnboardingFlow.Step.EmailConfirmation
            LoginWithEmailRepository.EmailLoginState.LinkWithoutEmail -> OnboardingFlow.Step.Login
            LoginWithEmailRepository.EmailLoginState.None -> {
                when (OnboardingActivity.readLogoutType(savedStateHandle)) {
                    // After a logout from phone verification the user goes straight to Login,
                    // whether or not an email is stored.
                    LogoutType.FromPhoneVerification -> {
                        OnboardingFlow.Step.Login
                    }

                    LogoutType.Regular,
                    LogoutType.Silent,
                    LogoutType.Forced,
                    LogoutType.AccountDeleted,
                    null -> if (getAccountInteractor().email.isNullOrEmpty()) {
                        OnboardingFlow.Step.EntryPoint
                    } else {
                        OnboardingFlow.Step.Login
                    }
                }
            }
        }
        // The email is kept only while confirmation is pending and the stored value is not blank.
        // A blank value becomes null.
        val email = if (emailLoginState == LoginWithEmailRepository.EmailLoginState.Pending) {
            loginWithEmailRepository.email.takeIf { it.isNotBlank() }
        } else {
            null
        }
        defaultState = OnboardingState(
            step = initialStep,
            email = email,
        )

        // Debug log of the initial state, to logcat and Crashlytics
        val message = "init(), with state=$defaultState"
        val loggerTag: String? = logTag
        val type = APLogger.Type.Debug
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        // Both flags equal Constants.isDebug, so in non-debug builds this whole block is skipped.
        if (toLogcat || toCrashlytics) {
            try {
                // Outside short mode the text is prefixed with whether it runs on the main thread.
                val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
                val logcatTag = loggerTag ?: "APLogger"
                if (toLogcat) {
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
                    println("[${loggerTag ?: "APLogger"}]: $message")
                }
            }
        }

        // The login screen type changes only for LinkWithoutEmail. Otherwise the value already in
        // the holder is kept.
        onboardingSharedStateHolder.update {
            it.copy(
                loginScreenType = if (emailLoginState == LoginWithEmailRepository.EmailLoginState.LinkWithoutEmail) {
                    LoginScreenType.LogInWithEmail
                } else {
                    it.loginScreenType
                }
            )
        }
    }
}
