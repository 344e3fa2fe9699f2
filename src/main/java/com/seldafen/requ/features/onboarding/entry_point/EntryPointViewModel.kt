/*
 * Drives the onboarding entry screen by keeping an agreement checkbox in state and gating both
 * account buttons on it, turning each tap into state changes and dispatched EntryPointAction
 * events. Construction starts background fetches of the terms and privacy documents so that later
 * taps can show them from cache. A tap made before a document is cached falls back to the
 * document's web URL. The chosen login mode is written to the shared onboarding holder before the
 * login navigation event is dispatched.
 */
package com.seldafen.requ.features.onboarding.entry_point

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.Constants.DocumentType
import com.seldafen.base.account.login.LoginScreenType
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.config.document.GetDocumentInteractor
import com.seldafen.requ.R
import com.seldafen.requ.features.onboarding.OnboardingSharedStateHolder
import agreement.AgreementState
import kotlinx.coroutines.launch

@SuppressLint("LogNotTimber")
class EntryPointViewModel(
    private val onboardingSharedStateHolder: OnboardingSharedStateHolder,
    private val getDocumentInteractor: GetDocumentInteractor,
) : APViewModel<AgreementState, EntryPointAction>() {
    /**
     * Both log helpers use this as their tag and fall back to "APLogger" only when it is null,
     * which this value never is.
     */
    override val logTag: String = "EntryPointViewModel"
    override val defaultState: AgreementState = AgreementState()

    init {
        // Runs on construction, so both documents start loading before the user can tap a link.
        prefetchDocuments()
    }

    fun onAgreeCheckboxClick() {
        // The flag is read before toggling, so false becomes true; every tap also clears any shown
        // agreement error.
        val isAgreementGiven = currentValue.isAgreementGiven
        logDebug("onAgreeCheckboxClick() isAgreementGiven=$isAgreementGiven")
        setState(
            currentValue.copy(showAgreementError = false, isAgreementGiven = !isAgreementGiven)
        )
    }

    fun onTermsOfUseClick() {
        logDebug("onTermsOfUseClick()")
        openDocument(DocumentType.TermsAndConditions)
    }

    fun onPrivacyPolicyClick() {
        logDebug("onPrivacyPolicyClick()")
        openDocument(DocumentType.PrivacyPolicy)
    }

    fun onCreateAccountClick() {
        logDebug("onCreateAccountClick()")
        // Without agreement nothing navigates: the error flag is set for the UI and an error alert
        // is dispatched instead of GoToLogin.
        val event = if (currentValue.isAgreementGiven) {
            // The shared holder is updated before the event is dispatched, so the mode is stored
            // by the time navigation is requested.
            onboardingSharedStateHolder.update { it.copy(loginScreenType = LoginScreenType.CreateAccount) }
            EntryPointAction.GoToLogin(LoginScreenType.CreateAccount)
        } else {
            setState(currentValue.copy(showAgreementError = true))

            EntryPointAction.ShowAlert(
                res = StringResource.Id(R.string.alert_acceptance_of_our_contract_is_mandatory),
                type = StatusIcon.Error,
            )
        }
        dispatchAction(event)
    }

    fun onLoginClick() {
        logDebug("onLoginClick()")
        // Same gate as onCreateAccountClick; only the LogIn mode differs.
        val event = if (currentValue.isAgreementGiven) {
            onboardingSharedStateHolder.update { it.copy(loginScreenType = LoginScreenType.LogIn) }
            EntryPointAction.GoToLogin(LoginScreenType.LogIn)
        } else {
            setState(currentValue.copy(showAgreementError = true))

            EntryPointAction.ShowAlert(
                res = StringResource.Id(R.string.alert_acceptance_of_our_contract_is_mandatory),
                type = StatusIcon.Error,
            )
        }
        dispatchAction(event)
    }

    fun onReloadDocument() {
        logDebug("onReloadDocument()")
        // Documents already cached are skipped by the prefetch, so only missing ones are requested
        // again.
        prefetchDocuments()
    }

    /**
     * Example: a Privacy Policy tap while cached() still returns null dispatches OpenWeb with
     * type.urlForLanguage(); once a cached copy exists, it dispatches GoToDocument instead.
     */
    private fun openDocument(type: DocumentType) {
        if (getDocumentInteractor.cached(type) == null) {
            dispatchAction(EntryPointAction.OpenWeb(type.urlForLanguage()))
        } else {
            dispatchAction(EntryPointAction.GoToDocument(type))
        }
    }

    private fun prefetchDocuments() {
        // Separate coroutines let the two documents load independently, so a slow fetch of one
        // does not delay the other.
        viewModelScope.launch {
            // The cache check stops a reload from fetching a document that is already held.
            if (getDocumentInteractor.cached(DocumentType.TermsAndConditions) == null) {
                // prefetch
                getDocumentInteractor.invoke(DocumentType.TermsAndConditions)
            }
        }

        viewModelScope.launch {
            if (getDocumentInteractor.cached(DocumentType.PrivacyPolicy) == null) {
                // prefetch
                getDocumentInteractor.invoke(DocumentType.PrivacyPolicy)
            }
        }
    }

    fun handleOpenWebError(cause: Throwable) {
        // APError supplies the alertRes shown to the user; the raw cause goes only to the log.
        val error = APError(cause)
        logError("openWebBrowser() error=$error", cause)
        dispatchAction(
            EntryPointAction.ShowAlert(
                res = error.alertRes,
                type = StatusIcon.Error,
            )
        )
    }

    // Debug builds only: writes to logcat and to the Crashlytics log.
    private fun logDebug(message: String) {
        val tag: String? = logTag
        val toCrashlytics = Constants.isDebug
        val toLogcat = Constants.isDebug
        // Both flags come from isDebug, so in release builds the method returns here before
        // building any text.
        if (!toLogcat && !toCrashlytics) return
        try {
            // When APLogger.short is false, a thread prefix is added, e.g. "isMain=true;
            // onLoginClick()".
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = tag ?: "APLogger"
            if (toLogcat) {
                Log.d(resolvedTag, text)
            }
            if (toCrashlytics) {
                Firebase.crashlytics.log("$resolvedTag: $text")
            }
        } catch (e: Throwable) {
            if (toLogcat) {
                println("[${tag ?: "APLogger"}]: $message")
            }
        }
    }

    // Always writes to the Crashlytics log; logcat only in debug builds.
    private fun logError(message: String, cause: Throwable) {
        val tag: String? = logTag
        val toLogcat = Constants.isDebug
        try {
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = tag ?: "APLogger"
            if (toLogcat) {
                Log.e(resolvedTag, text, cause)
            }
            // The Crashlytics line joins tag, text and the cause's string form, e.g.
            // "EntryPointViewModel: openWebBrowser() error=..., cause=...".
            Firebase.crashlytics.log("$resolvedTag: $text, cause=$cause")
        } catch (e: Throwable) {
            if (toLogcat) {
                // The cause message is appended only when it is non-null, so an exception without
                // a message prints just the base text.
                val causeText = if (cause.message == null) "" else "; Cause: ${cause.message}"
                println("[${tag ?: "APLogger"}]: $message$causeText")
            }
        }
    }
}
