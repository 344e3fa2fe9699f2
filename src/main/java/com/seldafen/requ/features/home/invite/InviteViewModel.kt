/*
 * Drives the invite screen: it loads the user's referral into InviteState, turns taps into one-off
 * InviteViewActions such as share, copy, alert or navigation, and logs invite analytics events.
 * Data flows from GetUserReferralInteractor through loadInviteData into setState, while
 * GetDocumentInteractor supplies the referral terms document. The screen is expected to call
 * onResume on each resume and stopAnalyticsTimers when it leaves. Those two calls drive the reload
 * counter and the analytics timers that decide when the once-only tracking flags are cleared.
 */
package com.seldafen.requ.features.home.invite

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.APViewModel
import app.compose.state.StatusIcon
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldafen.base.Constants
import com.seldafen.base.Constants.DocumentType
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.analytics.invite.InviteEvent.InviteFriendClicked
import com.seldafen.base.analytics.invite.InviteEvent.LinkCopied
import com.seldafen.base.analytics.invite.InviteEvent.ReadTerms
import com.seldafen.base.app.APError
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.StringResource
import com.seldafen.base.config.document.GetDocumentInteractor
import com.seldafen.base.user.referral.GetUserReferralInteractor
import com.seldafen.requ.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import features.home.invite.InviteState

class InviteViewModel(
  private val getUserReferralInteractor: GetUserReferralInteractor,
  private val getDocumentInteractor: GetDocumentInteractor,
) : APViewModel<InviteState, InviteViewAction>() {

  override val logTag: String = "InviteViewModel"

  /**
   * Starts from the cached referral, when there is one, so the screen can show a link before
   * loadInviteData finishes.
   */
  override val defaultState: InviteState =
    InviteState().let { state -> getUserReferralInteractor.getCached()?.let { state.withReferral(it) } ?: state }

  /**
   * Counts resumes so that only resumes after the first reload data; init has already loaded for
   * the first one.
   */
  private var resumeCount = 0

  /**
   * Each flag keeps its event from being logged more than once until onResume clears the flags.
   */
  private var inviteFriendTracked = false
  private var linkCopiedTracked = false
  private var readTermsTracked = false

  init {
    logDebug("init(), with state=$defaultState")

    loadInviteData()
  }

  fun onReadTermsClick() {
    logDebug("onReadTermsClick()")
    // Taps are ignored while loading, so no action is built from a half-loaded state.
    if (currentValue.isLoading) return
    val type = DocumentType.ReferralTerms
    // Without a cached document the terms open as a web page for the current language; otherwise
    // they open in-app from the cache.
    val action = if (getDocumentInteractor.cached(type) == null) {
      InviteViewAction.OpenWeb(type.urlForLanguage())
    } else {
      InviteViewAction.GoToDocument(documentType = type)
    }
    dispatchAction(action)
    if (readTermsTracked.not()) {
      ReadTerms.create().apply {
        APEventLogger.log(this)
        readTermsTracked = true
      }
    }
  }

  fun onInviteClick() {
    logDebug("onInviteClick(), refLink=${currentValue.referralLink}")
    if (currentValue.isLoading) return
    // With an empty link nothing is dispatched and nothing is logged.
    if (currentValue.referralLink.isNotEmpty()) {
      dispatchAction(InviteViewAction.Share(currentValue.referralLink))
      if (inviteFriendTracked.not()) {
        InviteFriendClicked.create(currentValue.invitedCount).apply {
          APEventLogger.log(this)
          inviteFriendTracked = true
        }
      }
    }
  }

  fun onReferralCodeClick() {
    logDebug("onReferralCodeClick()")
    if (currentValue.isLoading) return
    if (currentValue.referralLink.isEmpty()) return

    // The copy action is dispatched before the success alert, so the alert follows the copy.
    dispatchAction(InviteViewAction.Copy(currentValue.referralLink))
    dispatchAction(
      InviteViewAction.ShowAlert(
        res = StringResource.Id(R.string.invite_link_copied_alert),
        type = StatusIcon.Success
      )
    )

    if (linkCopiedTracked.not()) {
      LinkCopied.create(currentValue.invitedCount).apply {
        APEventLogger.log(this)
        linkCopiedTracked = true
      }
    }
  }

  fun onRetryClick() {
    logDebug("onRetryClick()")
    loadInviteData()
  }

  fun onBackClick() {
    logDebug("onBackClick()")
    dispatchAction(InviteViewAction.GoBack)
  }

  fun onReloadDocument() {
    logDebug("onReloadDocument()")
    viewModelScope.launch {
      // Fetches the terms only when they are missing, so a cached document is never fetched again.
      if (getDocumentInteractor.cached(DocumentType.ReferralTerms) == null) {
        getDocumentInteractor(DocumentType.ReferralTerms)
      }
    }
  }

  fun onResume() {
    resumeCount++
    logDebug("onResume(), resumeCount=$resumeCount")
    // For example, the first onResume gives resumeCount 1 and skips the reload; the second gives 2
    // and reloads.
    val isReload = (resumeCount > 1)

    if (isReload) {
      loadInviteData()
    }
    // a timer at zero means the tracked flags can be reset
    if (InviteFriendClicked.time == 0.toDuration(DurationUnit.SECONDS)) {
      inviteFriendTracked = false
      linkCopiedTracked = false
      readTermsTracked = false
    }
    // All three timers are restarted on every resume; stopAnalyticsTimers stops them.
    InviteFriendClicked.startTimer()
    LinkCopied.startTimer()
    ReadTerms.startTimer()
  }

  private fun loadInviteData() {
    // On success the loading flag is left to withReferral; only the catch branch clears it here.
    setState(currentValue.copy(isLoading = true))

    getUserReferralInteractor()
      .onEach { referral ->
        setState(currentValue.withReferral(referral))
      }
      .catch { throwable ->
        val error = APError(throwable)

        // The error is always stored in the state, but an alert is shown only when the state
        // allows it.
        if (currentValue.shouldShowErrorAlert) {
          dispatchAction(InviteViewAction.ShowAlert(res = error.alertRes, type = StatusIcon.Error))
        }

        setState(currentValue.copy(isLoading = false, error = error))
      }
      .launchIn(viewModelScope)

    // Preload referral document
    viewModelScope.launch {
      if (getDocumentInteractor.cached(DocumentType.ReferralTerms) == null) {
        getDocumentInteractor(DocumentType.ReferralTerms)
      }
    }
  }

  /**
   * Maps the share failure to an APError, so the alert text comes from its alertRes.
   */
  fun onShareError(refLink: String, cause: Throwable) {
    val apError = APError(cause)
    logError("onShareError() refLink=$refLink, error=$apError", cause)
    dispatchAction(InviteViewAction.ShowAlert(res = apError.alertRes, type = StatusIcon.Error))
  }

  fun onOpenWebBrowserError(cause: Throwable) {
    val apError = APError(cause)
    logError("onOpenWebBrowserError() error=$apError", cause)
    dispatchAction(InviteViewAction.ShowAlert(res = apError.alertRes, type = StatusIcon.Error))
  }

  fun stopAnalyticsTimers() {
    InviteFriendClicked.stopTimer()
    LinkCopied.stopTimer()
    ReadTerms.stopTimer()
  }

  // Logs to logcat and Crashlytics in debug builds; falls back to stdout if logging fails
  private fun logDebug(message: String) {
    // Both switches follow the debug flag, so release builds return here and log nothing.
    val logcatEnabled = Constants.isDebug
    val crashlyticsEnabled = Constants.isDebug
    if (!logcatEnabled && !crashlyticsEnabled) return
    try {
      // Unless short logging is set, the text is prefixed with whether the call runs on the main
      // thread.
      val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
      val tagName = logTag
      if (logcatEnabled) {
        Log.d(tagName, text)
      }
      if (crashlyticsEnabled) {
        Firebase.crashlytics.log("$tagName: $text")
      }
    } catch (e: Throwable) {
      // If logging throws, the message falls back to stdout, and only in debug builds.
      if (logcatEnabled) {
        println("[$logTag]: $message")
      }
    }
  }

  // Always logs to Crashlytics; logcat only in debug builds
  private fun logError(message: String, cause: Throwable) {
    val logcatEnabled = Constants.isDebug
    try {
      val text = if (APLogger.short) message else "isMain=${APLogger.isMainThread()}; $message"
      val tagName = logTag
      if (logcatEnabled) {
        Log.e(tagName, text, cause)
      }
      // Crashlytics gets the cause appended, whatever the build type.
      Firebase.crashlytics.log("$tagName: $text" + ", cause=$cause")
    } catch (e: Throwable) {
      if (logcatEnabled) {
        println("[$logTag]: $message" + (cause.message?.let { "; Cause: $it" } ?: ""))
      }
    }
  }
}
