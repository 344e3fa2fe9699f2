/*
 * Fetches the logged-in user's active legacy surveys from the API, mirrors them into the local
 * survey database and returns what the database then holds, paired with any fetch error. invoke
 * runs on the IO dispatcher. It resolves the email through getAccountEmail, gets the network
 * outcome as a Result from getFreshUserActiveSurveys, and that outcome decides whether the
 * database is replaced, cleared or left untouched. Every list returned passes through
 * shrinkToOnlyInitialSurveyIfNeeded, which may cut it down to the initial survey alone. The outer
 * Result fails only when an exception escapes, such as the user not being logged in.
 */
package com.seldafen.base.legacy_survey

import android.content.SharedPreferences
import com.seldafen.base.GeneralException
import com.seldafen.base.account.Account
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.logout.LogoutRepository
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.analytics.APEventLogger
import com.seldafen.base.app.APLogger
import com.seldafen.base.app.di.IoDispatcher
import com.seldafen.base.app.network.APNetworkException
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetUserActiveLegacySurveysInteractor @Inject constructor(
    private val surveyApi: SurveyApi,
    private val legacySurveyDatabase: LegacySurveyDatabase,
    private val getAccountInteractor: GetAccountInteractor,
    private val isFeatureToggleEnabledInteractor: IsFeatureToggleEnabledInteractor,
    private val sharedPreferences: SharedPreferences,
    private val logoutRepository: LogoutRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        private const val TAG = "GetUserSurveysInteractor"
    }

    /**
     * Any account state other than LoggedIn forces a logout and then throws NotLoggedIn, which
     * invoke's runCatching turns into a failed Result. The !! throws if a LoggedIn account carries
     * a null email.
     */
    private suspend fun getAccountEmail(): String {
        return when (val account = getAccountInteractor.invoke()) {
            is Account.LoggedIn -> account.email!!
            else -> {
                logoutRepository.logout(LogoutType.Forced)
                throw GeneralException.NotLoggedIn
            }
        }
    }

    /**
     * API and mapping errors come back as a failed Result instead of being thrown, so invoke can
     * branch on the error type. A null items field yields an empty list.
     */
    private suspend fun getFreshUserActiveSurveys(userEmail: String): Result<List<LegacySurvey>> {
        return runCatching {
            APLogger.log(
                tag = TAG,
                type = APLogger.Type.Debug,
                message = "getFreshUserActiveSurveys() fetching surveys from: $userEmail!"
            )

            val output = surveyApi.getUserActiveSurveys(userEmail)

            output.items?.map {
                LegacySurvey(it)
            } ?: emptyList()
        }.onSuccess {
            APLogger.log(
                tag = TAG,
                type = APLogger.Type.Debug,
                message = "getFreshUserActiveSurveys() success=[${it.size}: ${it.map { it.title }}]"
            )
        }.onFailure {
            APLogger.log(
                tag = TAG,
                type = APLogger.Type.Error,
                message = "getFreshUserActiveSurveys() error, cause=$it"
            )
        }
    }

    /**
     * When OnboardingV2 is off, the stored initial survey id is used, or "INITIAL" if none is
     * stored. Ids are compared case-insensitively, and only the first match is kept. For example,
     * with ids [a, initial, b] and nothing stored, the result is just the "initial" survey. When
     * the toggle is on, or nothing matches, the list comes back unchanged.
     */
    private fun shrinkToOnlyInitialSurveyIfNeeded(fetchedSurveys: List<LegacySurvey>): List<LegacySurvey> {
        if (!isFeatureToggleEnabledInteractor.invoke(FeatureToggle.Type.OnboardingV2)) {
            val initialSurveyId = sharedPreferences.getString("REQU_INITIAL_SURVEY_ID", "INITIAL")
            fetchedSurveys.firstOrNull { it.id.equals(initialSurveyId, true) }?.let {
                APLogger.log(
                    tag = TAG,
                    type = APLogger.Type.Debug,
                    message = "getUserActiveSurveys() contains initial survey. Only showing it!"
                )
                return listOf(it)
            }
        }
        return fetchedSurveys
    }

    suspend operator fun invoke(): Result<Pair<List<LegacySurvey>, Throwable?>> {
        return withContext(ioDispatcher) {
            runCatching {
                val userEmail = getAccountEmail()
                val getUserFreshSurveysResult = getFreshUserActiveSurveys(userEmail)
                val error = getUserFreshSurveysResult.exceptionOrNull()
                if (error == null) {
                    val fetchedSurveys = getUserFreshSurveysResult.getOrThrow()
                    // The database is written first and then read back, so the result reflects
                    // what is persisted rather than the raw API response.
                    legacySurveyDatabase.update(fetchedSurveys)
                    val persistedLegacySurveys = legacySurveyDatabase.getAll().map { LegacySurvey(it) }
                    shrinkToOnlyInitialSurveyIfNeeded(persistedLegacySurveys) to null
                } else if (error is APNetworkException && (error.statusCode == 403 || error.statusCode == 409)) {
                    // The server refused the user's surveys, so the local copy is cleared
                    legacySurveyDatabase.update(listOf())
                    val persistedLegacySurveys = legacySurveyDatabase.getAll().map { LegacySurvey(it) }
                    shrinkToOnlyInitialSurveyIfNeeded(persistedLegacySurveys) to error
                } else {
                    // For any other error, such as a connection failure, the database is left
                    // alone. The caller gets a successful Result holding an empty list and the
                    // error.
                    shrinkToOnlyInitialSurveyIfNeeded(listOf()) to error
                }
            }.onSuccess {
                APLogger.log(
                    tag = TAG,
                    type = APLogger.Type.Debug,
                    message = "getUserActiveSurveys() success, success=[${it.first.size}: ${it.first.map { it.title }}], error=${it.second}"
                )
                // The analytics event fires only when the outer Result succeeds, including the
                // cases where the pair carries an error.
                APEventLogger.log(LegacySurveyEvent.GetUserActiveSurveys(it.first))
            }.onFailure {
                APLogger.log(
                    tag = TAG,
                    type = APLogger.Type.Error,
                    message = "getUserActiveSurveys() error, cause=$it",
                    throwable = it
                )
            }
        }
    }
}
