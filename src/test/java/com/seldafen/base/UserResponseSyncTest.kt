/*
 * Tests that answering a legacy survey stores a user response locally, and that syncing posts it
 * to the insertUserResponse endpoint only once it is finished. Real interactors and databases are
 * wired to a test backend. The update interactor is given the same sync interactor that the tests
 * call. The worker test checks how the backend's status codes become WorkManager results.
 */
package com.seldafen.base

import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.legacy_survey.SurveyApi
import com.seldafen.base.legacy_survey.user_response.InsertUserResponseInteractor
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDatabase
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseInteractor
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseWorker
import com.seldafen.base.legacy_survey.user_response.UpdateUserResponseInteractor
import com.seldafen.base.legacy_survey.user_response.UserResponseDatabase
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.user.location.GetUserLocationInteractor
import androidx.work.ListenableWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserResponseSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val userResponses = UserResponseDatabase(context)
    /**
     * The sync interactor shares userResponses with update, so the responses that update stores
     * are the ones sync reads and later reports as synced.
     */
    private val sync = SyncUserResponseInteractor(
        InsertUserResponseInteractor(
            backend.api<SurveyApi>(), GetInstallKeyInteractor(backend.prefs),
            IsFeatureToggleEnabledInteractor(backend.prefs), Dispatchers.IO,
        ),
        userResponses, Dispatchers.IO,
    )
    private val update = UpdateUserResponseInteractor(
        GetInstallKeyInteractor(backend.prefs), userResponses, ResponseAnswerDatabase(context),
        GetUserLocationInteractor(NoLocation, Dispatchers.IO), sync, Dispatchers.IO,
    )
    private val insertPath = "/_ah/api/surveyApi/v1/insertUserResponse"

    /**
     * Closes the test backend after each test.
     */
    @After fun stop() = backend.close()

    private fun answer(nextQuestionId: String) = runBlocking {
        // join waits for the job that update returns, so the assertions below see the stored
        // response.
        update("survey-1", "1", nextQuestionId, listOf(SurveyQuestionAnswer("11", "yes")), false).join()
    }

    @Test fun responseIsStoredAndOnlyAFinishedOneIsSent() = runBlocking {
        answer(nextQuestionId = "2")
        val stored = userResponses.getResponseForSurveyId("survey-1")!!
        // A next question of "2" stores the response with type "T", and a next of "-1" below gives
        // "F".
        assertEquals("T", stored.responseType)
        // The answer choice given as the string "11" is stored as the Long 11.
        assertEquals(listOf(11L), stored.responseAnswers!!.map { it.answerChoiceId })
        // An unfinished response is not sent.
        assertTrue(sync().isSuccess)
        // sync reports success even though no request reached the backend.
        assertTrue(backend.requests.isEmpty())

        answer(nextQuestionId = "-1")
        assertEquals("F", userResponses.getResponseForSurveyId("survey-1")!!.responseType)
        // The reply is queued before sync posts, so the post gets this body.
        backend.answer("POST", insertPath, body = """{"surveyId":"survey-1","syncStatusString":"Y"}""")

        assertTrue(sync().isSuccess)
        assertTrue(backend.requests.single().body.contains("\"surveyId\":\"survey-1\""))
        // After a successful post, no response is left unsynced.
        assertTrue(userResponses.getUnsyncedResponses().isEmpty())
    }

    @Test fun conflictCountsAsSyncedAndServerErrorIsRetried() = runBlocking {
        answer(nextQuestionId = "-1")
        val worker = SyncUserResponseWorker(context, workerParameters(), sync)

        // A 500 makes the worker ask for a retry, and the response stays unsynced.
        backend.answer("POST", insertPath, code = 500)
        assertEquals(ListenableWorker.Result.retry(), worker.doWork())
        assertEquals(1, userResponses.getUnsyncedResponses().size)

        // A 409 counts as success, and the response is then treated as synced.
        backend.answer("POST", insertPath, code = 409)
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue(userResponses.getUnsyncedResponses().isEmpty())
    }
}
