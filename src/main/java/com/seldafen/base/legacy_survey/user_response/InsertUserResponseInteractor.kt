/*
 * Sends one survey user response to the survey API on the IO dispatcher and returns the API's
 * answer as a `Result`. The request bundles the response with the install key and, only when the
 * interaction-monitor toggle is on, the current interaction. A null API body becomes a successful
 * `Result` holding null; otherwise it is mapped into a new `UserResponse`. Any exception is
 * captured in the `Result` rather than thrown, and success or failure is logged.
 */
package com.seldafen.base.legacy_survey.user_response

import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.legacy_survey.SurveyApi
import com.seldafen.base.util.detection.InteractionMonitor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class InsertUserResponseInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    private val getInstallKeyInteractor: GetInstallKeyInteractor,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(response: UserResponse): Result<UserResponse?> =
        withContext(ioDispatcher) {
            // Exceptions from the install-key lookup, the interaction lookup and the API call all
            // end up in the failed `Result`.
            runCatching {
                surveyApi.insertUserResponse(
                    UserResponseRequestResponse(
                        response,
                        getInstallKeyInteractor(),
                        getInteraction()
                    )
                )?.let { UserResponse(it) }
            }.onSuccess {
                APLogger.d("insertUserResponse() success", tag = TAG)
            }.onFailure {
                APLogger.e("insertUserResponse() error, cause=$it", tag = TAG)
            }
        }

    /**
     * Returns null when the toggle is off, so the request then carries no interaction data.
     */
    private fun getInteraction(): InteractionMonitor.Interaction? {
        return if (isFeatureToggleEnabledInteractor(FeatureToggle.Type.InteractionMonitor)) {
            return InteractionMonitor.get()
        } else null
    }

    companion object {
        private const val TAG = "InsertUserResponseInteractor"
    }
}
