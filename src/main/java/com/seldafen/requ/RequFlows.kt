/*
 * Connects account activities to their feature view models and to suspend interactors exposed by
 * the activities. Each factory returns a Lazy from activity.viewModels(), so the view model is
 * created on first access and lives in the activity's ViewModelStore, surviving configuration
 * changes. Each observe extension starts a coroutine in the activity's lifecycleScope that
 * collects the view model's actions and hands every emitted value to onAction until that scope is
 * cancelled on destroy. The remaining functions run one interactor call in lifecycleScope and pass
 * the callback the result's getOrNull() value, so callers must handle null.
 */
package com.seldafen.requ

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import surveyflow.SurveyAction
import com.seldafen.base.user.payment.verify.VerifyPaymentAddress
import com.seldafen.requ.features.display_question_answers.DisplayQuestionAnswersViewModel
import com.seldafen.requ.features.enter_code.ReferralResult
import com.seldafen.requ.features.enter_code.EnterCodeViewModel
import com.seldafen.requ.features.help.HelpQuestionsEvent
import com.seldafen.requ.features.help.RalreMexEvent
import com.seldafen.requ.features.help.LegacyRalreMexViewModel
import com.seldafen.requ.features.help.HelpCaseEvent
import com.seldafen.requ.features.help.LegacyHelpCreateCaseViewModel
import com.seldafen.requ.features.help.LegacyHelpViewModel
import com.seldafen.requ.features.request_payment.RequestPaymentState
import com.seldafen.requ.features.request_payment.RequestPaymentViewModel
import com.seldafen.requ.features.user_balance.UserBalanceEvent
import com.seldafen.requ.features.user_balance.UserBalanceViewModel
import com.seldafen.requ.features.user_delete.DeleteAccountEvent
import com.seldafen.requ.features.user_delete.DeleteAccountViewModel
import com.seldafen.requ.features.verification.VerificationEvent
import com.seldafen.requ.features.verification.VerificationViewModel
import kotlinx.coroutines.launch

/**
 * The object holds one factory and one observer per feature plus the interactor wrappers, which
 * trips the detekt function-count rule.
 */
@Suppress("TooManyFunctions")
object RequFlows {
    
    fun requestPaymentViewModel(activity: BaseAccountActivity): Lazy<RequestPaymentViewModel> {
        // viewModels() takes its class from the declared return type and uses the activity's
        // default factory, so the view model must be constructible by that factory.
        return activity.viewModels()
    }

    fun userBalanceViewModel(activity: BaseAccountActivity): Lazy<UserBalanceViewModel> {
        return activity.viewModels()
    }

    fun verifyPaymentAddress(
        activity: VerifyAddressActivity,
        verification: VerifyPaymentAddress,
        onResult: (Any?) -> Unit,
    ) {
        // The coroutine belongs to the activity's lifecycle, so if the activity is destroyed while
        // the interactor is suspended, onResult may never run.
        activity.lifecycleScope.launch {
            val result = activity.verifyPaymentAddressInteractor(verification)
            // onResult gets getOrNull() rather than the result itself, so the callback cannot tell
            // why it received null.
            onResult(result.getOrNull())
        }
    }

    fun cancelPayment(
        activity: VerifyAddressActivity,
        id: Long,
        onResult: () -> Unit,
    ) {
        activity.lifecycleScope.launch {
            // onResult runs only after cancelPaymentInteractor returns; its return value is
            // discarded, and an exception thrown there skips onResult.
            activity.cancelPaymentInteractor(id)
            onResult()
        }
    }

    fun BaseAccountActivity.observeRequestPayment(
        viewModel: RequestPaymentViewModel,
        onAction: (RequestPaymentState) -> Unit,
    ) {
        // The flow is read once before launching, and collect suspends until it completes, so a
        // never-ending flow stays collected until destroy, including while the activity is
        // stopped. Calling this twice adds a second collector, and onAction then runs once per
        // collector.
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    /**
     * Works like observeRequestPayment, but forwards UserBalanceEvent values.
     */
    fun BaseAccountActivity.observeUserBalance(
        viewModel: UserBalanceViewModel,
        onAction: (UserBalanceEvent) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun verificationViewModel(activity: BaseAccountActivity): Lazy<VerificationViewModel> {
        return activity.viewModels()
    }

    /**
     * Same collection pattern; each VerificationEvent reaches onAction in emission order, because
     * one coroutine handles them one at a time.
     */
    fun BaseAccountActivity.observeVerification(
        viewModel: VerificationViewModel,
        onAction: (VerificationEvent) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun enterCodeViewModel(activity: BaseAccountActivity): Lazy<EnterCodeViewModel> {
        return activity.viewModels()
    }

    /**
     * Forwards ReferralResult values; collection ends only when the flow completes or
     * lifecycleScope is cancelled.
     */
    fun BaseAccountActivity.observeEnterCode(
        viewModel: EnterCodeViewModel,
        onAction: (ReferralResult) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun displayQuestionAnswersViewModel(activity: BaseAccountActivity): Lazy<DisplayQuestionAnswersViewModel> {
        return activity.viewModels()
    }

    /**
     * Forwards the survey view model's SurveyAction values through the same lifecycleScope
     * collector.
     */
    fun BaseAccountActivity.observeDisplayQuestionAnswers(
        viewModel: DisplayQuestionAnswersViewModel,
        onAction: (SurveyAction) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun legacyHelpViewModel(activity: BaseAccountActivity): Lazy<LegacyHelpViewModel> {
        return activity.viewModels()
    }

    /**
     * Collection starts when this is called, so call it after the view model is available and
     * before emissions that must not be missed.
     */
    fun BaseAccountActivity.observeLegacyHelp(
        viewModel: LegacyHelpViewModel,
        onAction: (HelpQuestionsEvent) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun legacyRalreMexViewModel(activity: BaseAccountActivity): Lazy<LegacyRalreMexViewModel> {
        return activity.viewModels()
    }

    /**
     * Same pattern for the legacy view model, forwarding RalreMexEvent values.
     */
    fun BaseAccountActivity.observeLegacyRalreMex(
        viewModel: LegacyRalreMexViewModel,
        onAction: (RalreMexEvent) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun legacyHelpCreateCaseViewModel(activity: BaseAccountActivity): Lazy<LegacyHelpCreateCaseViewModel> {
        return activity.viewModels()
    }

    /**
     * Forwards HelpCaseEvent values from the case-creation view model.
     */
    fun BaseAccountActivity.observeLegacyHelpCreateCase(
        viewModel: LegacyHelpCreateCaseViewModel,
        onAction: (HelpCaseEvent) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    fun deleteAccountViewModel(activity: BaseAccountActivity): Lazy<DeleteAccountViewModel> {
        return activity.viewModels()
    }

    /**
     * Forwards DeleteAccountEvent values; onAction runs on the lifecycleScope dispatcher, the main
     * thread.
     */
    fun BaseAccountActivity.observeDeleteAccount(
        viewModel: DeleteAccountViewModel,
        onAction: (DeleteAccountEvent) -> Unit,
    ) {
        val actions = viewModel.actions
        lifecycleScope.launch {
            actions.collect { viewAction ->
                onAction(viewAction)
            }
        }
    }

    /**
     * Takes no input and reports the interactor's status to onResult, with null in place of a
     * failure.
     */
    fun checkSecurityStatus(
        activity: SecurityCheckActivity,
        onResult: (Any?) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            val result = activity.securityStatusInteractor()
            onResult(result.getOrNull())
        }
    }

    /**
     * phoneNumber goes to the interactor exactly as received.
     */
    fun verifyPhoneNumber(
        activity: SecurityCheckActivity,
        phoneNumber: String,
        onResult: (Any?) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            val result = activity.verifyPhoneNumberInteractor(phoneNumber)
            onResult(result.getOrNull())
        }
    }

    /**
     * The same phoneNumber should be passed here as to verifyPhoneNumber, together with the code
     * the user entered.
     */
    fun verifyPhoneNumberCode(
        activity: SecurityCheckActivity,
        phoneNumber: String,
        code: String,
        onResult: (Any?) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            val result = activity.verifyPhoneNumberCodeInteractor(phoneNumber, code)
            onResult(result.getOrNull())
        }
    }

}
