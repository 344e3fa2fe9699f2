/*
 * Decides which screen follows the splash, as a view model that emits one navigation or alert
 * action. On creation it checks the deep link for an email sign-in link, marks the state
 * initialized and in progress, and fetches fresh feature toggles. Once the fetch settles, an email
 * link leads to onboarding. Otherwise the account state and the OnboardingV2 toggle pick the new
 * or legacy flow, each running a security check, and the new flow adds an initial-survey check.
 * The assisted factory and ProviderFactory supply the DeepLinkProvider, the one argument Dagger
 * does not inject.
 */
package com.seldafen.requ.features.splash

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.account.Account
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.security.GetSecurityActionInteractor
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.provider.DeepLinkProvider
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.GetFreshFeatureTogglesInteractor
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.survey.initial.ShowInitialSurveyInteractor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import splash.SplashViewState

class SplashViewModel @AssistedInject constructor(
    private val loginWithEmailRepository: LoginWithEmailRepository,
    private val getFreshFeatureTogglesInteractor: GetFreshFeatureTogglesInteractor,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
    private val getAccountInteractor: GetAccountInteractor,
    private val getSecurityActionInteractor: GetSecurityActionInteractor,
    private val showInitialSurveyInteractor: ShowInitialSurveyInteractor,
    @Assisted private val deepLinkProvider: DeepLinkProvider,
) : APViewModel<SplashViewState, SplashViewAction>() {

    override val logTag: String = "SplashViewModel"

    override val defaultState = SplashViewState()

    init {
        // Runs during construction, so the DeepLinkProvider must already be usable when the
        // factory creates this instance.
        loadInitialScreen()
    }

    private fun loadInitialScreen() {
        log("loadInitialScreen()")
        // Resolved on every call, including retries, before the in-progress guard is checked.
        val isSigningIn = loginWithEmailRepository.resolveIsSignInWithEmailLink(deepLinkProvider)
        if (!currentValue.progress || !currentValue.initialized) {
            setState(currentValue.copy(initialized = true, progress = true))
            getFeatureToggles {
                if (isSigningIn) {
                    log("loadInitialScreen() sign in with email link")
                    dispatchAction(SplashViewAction.GoToOnboarding)
                } else {
                    log("loadInitialScreen() normal flow")
                    checkCurrentUserAndPerformNavigation()
                }
            }
        } else
            log("loadInitialScreen() return progress")
    }

    /**
     * Check current user:
     *
     * IF logged in -> security check
     * ELSE -> GoToOnboarding or GoToLegacyOnboarding, depending on the OnboardingV2 feature toggle.
     */
    private fun checkCurrentUserAndPerformNavigation() {
        // Only Account.LoggedIn counts as logged in; any other Account value takes the onboarding
        // branch.
        val user = getAccountInteractor()
        val isFtOnboardingV2Enabled = isFeatureToggleEnabledInteractor(FeatureToggle.Type.OnboardingV2)
        log("checkCurrentUserAndPerformNavigation() user=$user, isFtOnboardingV2Enabled=$isFtOnboardingV2Enabled")
        val isLoggedIn = user is Account.LoggedIn
        if (isFtOnboardingV2Enabled) {
            when {
                // Launched in viewModelScope because the security check suspends; the launch is
                // cancelled if the view model is cleared first.
                isLoggedIn -> viewModelScope.launch { checkSecurityAndSurvey() }
                else -> dispatchAction(SplashViewAction.GoToOnboarding)
            }
        } else {
            when {
                isLoggedIn -> viewModelScope.launch { checkSecurityAction() }
                else -> dispatchAction(SplashViewAction.GoToLegacyOnboarding)
            }
        }
    }

    /**
     *  Check the user's security action and navigate within the legacy flow.
     */
    private suspend fun checkSecurityAction() {
        when (val securityAction = getSecurityActionInteractor()) {
            is GetSecurityActionInteractor.SecurityAction.Error -> {
                // Only the error field is set, and the copies in loadInitialScreen and
                // getFeatureToggles keep it, so the error stays in state across a retry.
                setState(currentValue.copy(error = securityAction.error))
                dispatchAction(SplashViewAction.ShowAlert(securityAction.error.alertRes, StatusIcon.Error))
            }

            is GetSecurityActionInteractor.SecurityAction.SecurityCheck -> {
                dispatchAction(SplashViewAction.GoToLegacyAccountSecurity) //need account security check
            }

            is GetSecurityActionInteractor.SecurityAction.Passed -> {
                dispatchAction(SplashViewAction.GoToHome) // Go to home
            }
        }
    }


    private suspend fun checkSecurityAndSurvey() {
        when (val securityAction = getSecurityActionInteractor()) {
            is GetSecurityActionInteractor.SecurityAction.Error -> {
                setState(currentValue.copy(error = securityAction.error))
                dispatchAction(SplashViewAction.ShowAlert(securityAction.error.alertRes, StatusIcon.Error))
            }

            is GetSecurityActionInteractor.SecurityAction.SecurityCheck -> {
                // Unlike the legacy branch, this passes the interactor's securityStatus on to the
                // next screen.
                dispatchAction(SplashViewAction.GoToAccountSecurity(securityAction.securityStatus))
            }

            is GetSecurityActionInteractor.SecurityAction.Passed -> {
                // The survey is checked only after security has passed, so a user needing a
                // security check never reaches the survey here.
                val isInitialSurveyNeeded = showInitialSurveyInteractor()
                dispatchAction(if (isInitialSurveyNeeded) SplashViewAction.GoToInitialSurvey else SplashViewAction.GoToHome)
            }
        }
    }

    /**
     * Fetch fresh feature toggles, then call [onReady] whether the fetch succeeded or not.
     */
    private fun getFeatureToggles(onReady: () -> Unit) {
        log("getFeatureToggles()")
        viewModelScope.launch {
            // A failure is logged, with Crashlytics forced on, and then ignored. The fetched value
            // itself is discarded in both cases.
            getFreshFeatureTogglesInteractor().getOrElse {
                log("getFeatureToggles() error=${APError(it)}", APLogger.Type.Error, it, isCrashlytics = true)
            }
            // Progress is cleared before onReady runs, so a retry after this point is allowed by
            // the guard in loadInitialScreen.
            setState(currentValue.copy(progress = false))
            onReady()
        }
    }

    /**
     * Called by UI when user click retry button.
     */
    fun onRetryClick() {
        log("onRetryCLick()")
        loadInitialScreen()
    }

    /**
     * Writes [message] to logcat and Crashlytics under [logTag].
     */
    private fun log(
        message: String,
        type: APLogger.Type = APLogger.Type.Debug,
        throwable: Throwable? = null,
        isCrashlytics: Boolean = Constants.isDebug,
        isLogcat: Boolean = Constants.isDebug,
    ) {
        val tag: String? = logTag
        // Returns before building any text when neither sink is enabled. With the
        // Constants.isDebug defaults that is false, so only calls that pass a flag log.
        if (!isLogcat && !isCrashlytics) return
        try {
            // When APLogger.short is false, the text is prefixed with whether the call runs on the
            // main thread.
            val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
            val resolvedTag = tag ?: "APLogger"
            if (isLogcat) {
                // Only Warning and Error pass the throwable to logcat; the other levels drop it.
                when (type) {
                    APLogger.Type.Info -> Log.i(resolvedTag, text)
                    APLogger.Type.Verbose -> Log.v(resolvedTag, text)
                    APLogger.Type.Debug -> Log.d(resolvedTag, text)
                    APLogger.Type.Warning -> Log.w(resolvedTag, text, throwable)
                    APLogger.Type.Error -> Log.e(resolvedTag, text, throwable)
                    else -> Unit
                }
            }
            if (isCrashlytics) {
                // For example, tag SplashViewModel with a throwable gives "SplashViewModel:
                // <text>, cause=<throwable>" in Crashlytics.
                val cause = if (throwable != null) ", cause=$throwable" else ""
                Firebase.crashlytics.log("$resolvedTag: $text$cause")
            }
        } catch (e: Throwable) {
            // Any exception thrown while logging is swallowed. It falls back to println only when
            // logcat output was requested, and that line uses the raw message without the thread
            // prefix.
            if (isLogcat) {
                val cause = throwable?.message?.let { "; Cause: $it" } ?: ""
                println("[${tag ?: "APLogger"}]: $message$cause")
            }
        }
    }

    /**
     * Dagger generates this factory; every constructor argument except the assisted
     * DeepLinkProvider comes from the graph.
     */
    @dagger.assisted.AssistedFactory
    interface Factory {
        fun create(deepLinkProvider: DeepLinkProvider): SplashViewModel
    }

    @Suppress("UNCHECKED_CAST")
    class ProviderFactory(
        private val assistedFactory: Factory,
        private val deepLinkProvider: DeepLinkProvider,
    ) : ViewModelProvider.Factory {
        /**
         * Returns a SplashViewModel whatever modelClass is requested. The Suppress annotation on
         * the class covers this unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(deepLinkProvider) as T
    }
}
