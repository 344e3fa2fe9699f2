package com.seldafen.requ

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.GoogleAuthProvider
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.seldafen.base.TestBackend
import com.seldafen.base.workerParameters
import com.seldafen.requ.db.RequDBHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * Runs SyncService's sync types against TestBackend's server standing in for the Endpoints backend,
 * with the user signed in through the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()
    private val backend = TestBackend(app)
    private lateinit var helper: RequDBHelper

    @Before
    fun signInAndClearTables() {
        backend.answer("POST", "/identitytoolkit.googleapis.com/v1/accounts:signInWithIdp",
            body = """{"localId":"u1","email":"ann@example.com","idToken":"token-1","refreshToken":"r1","expiresIn":"3600"}""")
        val auth = backend.firebaseAuth
        auth.useEmulator("127.0.0.1", backend.port)
        background.submit { Tasks.await(auth.signInWithCredential(GoogleAuthProvider.getCredential("google-id", null))) }.get()

        // OpenHelperManager holds one helper class per process; the domain layer's tests use another.
        OpenHelperManager.setHelper(null)
        OpenHelperManager.setOpenHelperClass(null)
        helper = OpenHelperManager.getHelper(app, RequDBHelper::class.java)
        helper.clearTables(helper.writableDatabase, helper.connectionSource)
    }

    @After
    fun stopBackend() {
        background.shutdown()
        // One helper class per process: the next test may open the other generation's database
        helper.close()
        OpenHelperManager.setHelper(null)
        OpenHelperManager.setOpenHelperClass(null)
        backend.close()
    }

    private fun doWork(syncType: String, vararg extras: Pair<String, String>): ListenableWorker.Result {
        val input = Data.Builder().putString("syncType", syncType)
        extras.forEach { input.putString(it.first, it.second) }
        val parameters = workerParameters(input.build())
        // The worker runs off the main thread, as under WorkManager: the ID token is awaited there.
        return background.submit<ListenableWorker.Result> { SyncService(app, parameters).doWork() }.get()
    }

    private fun column(sql: String): List<String?> =
        helper.readableDatabase.rawQuery(sql, null).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun charitiesAreReplacedByTheServerListWithTheUsersToken() {
        helper.writableDatabase.execSQL("insert into charity (charityName, priority) values ('Old', 1)")
        backend.answer("GET", "/_ah/api/deviceApi/v1/getCharities",
            body = """{"items":[{"charityName":"Red Cross","id":"7","priority":2},{"charityName":"Oxfam","id":"8","priority":1}]}""")

        assertEquals(ListenableWorker.Result.success(), doWork("sync_repeat_m001"))

        assertEquals(listOf("Oxfam", "Red Cross"), column("select charityName from charity order by priority"))
        assertEquals(setOf("Bearer token-1"), backend.requests.mapNotNull { it.headers["Authorization"] }.toSet())
    }

    @Test
    fun paymentOptionsKeepKnownMethodsAndBringGiftCards() {
        backend.answer("GET", "/_ah/api/deviceApi/v1/getPaymentOptions",
            body = """{"paymentOptionList":[{"id":"1","optionName":"Paypal","minimumAmount":5},
                {"id":"2","optionName":"Bitcoin"},{"id":"3","optionName":"GiftCard","sortOrder":2}]}""")
        backend.answer("GET", "/_ah/api/deviceApi/v1/getGiftCards",
            body = """{"giftOptions":[{"id":"10","optionName":"Book token","amt":5.0,"ccy":"GBP"}]}""")

        assertEquals(ListenableWorker.Result.success(), doWork("sync_oneoff_p001"))

        assertEquals(listOf("GiftCard", "Paypal"), column("select optionName from paymentoptionmsg order by optionName"))
        assertEquals(listOf("Book token"), column("select optionName from giftoptionmsg"))
    }

    @Test
    fun messagesMirrorTheServerAndTheUnreadCountIsStored() {
        helper.writableDatabase.execSQL("insert into usernotificationmsg (id, msgTitle) values (99, 'Gone')")
        backend.answer("GET", "/_ah/api/deviceApi/v1/getUserNotifications",
            body = """{"notifications":[{"id":"5","msgTitle":"Welcome","msgText":"Hello"},{"id":"6","msgTitle":"Paid"}]}""")

        assertEquals(ListenableWorker.Result.success(), doWork("sync_repeat_n001"))

        assertEquals(listOf("5", "6"), column("select id from usernotificationmsg order by id"))
        val prefs = app.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
        assertEquals(2L, prefs.getLong("REQU_UNREAD_MESSAGE_COUNT", 0))
    }

    @Test
    fun responsesAreMarkedSyncedOnEchoOrConflictAndRetriedOtherwise() {
        for (survey in listOf("a", "b", "c")) {
            helper.writableDatabase.execSQL("insert into userresponsemsg (surveyId, syncStatus) values ('$survey', 'N')")
        }
        backend.answer("POST", "/_ah/api/surveyApi/v1/insertUserResponse") { body ->
            when {
                "\"surveyId\":\"a\"" in body -> 200 to """{"surveyId":"a","syncStatusString":"Y"}"""
                "\"surveyId\":\"b\"" in body -> 409 to """{"error":{"code":409,"message":"exists"}}"""
                else -> 500 to """{"error":{"code":500,"message":"down"}}"""
            }
        }

        assertEquals(ListenableWorker.Result.retry(), doWork("sync_repeat_u001"))

        assertEquals(listOf("Y", "Y", "N"), column("select syncStatus from userresponsemsg order by surveyId"))
    }

    @Test
    fun anActiveSurveyIsStoredWithItsQuestionsAndNotified() {
        val uuid = "0b6f3a52-6f57-4e8e-9d0c-6a3f4b3c2d11"
        backend.answer("GET", "/_ah/api/surveyApi/v1/survey/$uuid",
            body = """{"id":"$uuid","title":"Coffee habits","status":"Active","surveyType":"Native","amt":0.5,
                "questions":[{"id":"41","internalId":1,"questionText":"Cups a day?","questionType":"single",
                "answerChoices":[{"id":"1","answerText":"One","orderNo":1},{"id":"2","answerText":"Two","orderNo":2}]}]}""")

        assertEquals(ListenableWorker.Result.success(),
            doWork("sync_oneoff_s001", "com.seldafen.requ.survey.uuid" to uuid))

        assertEquals(listOf("Coffee habits"), column("select title from surveymsg"))
        assertEquals(listOf(uuid), column("select surveyId from questionmsg where id = 41"))
        assertEquals(listOf("One", "Two"), column("select answerText from answerchoicemsg where questionId = 41 order by orderNo"))
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertEquals("Coffee habits", shadowOf(notifications).allNotifications.single().extras.getCharSequence("android.title").toString())
    }

    @Test
    fun theDeviceIsRegisteredAndTheServersUserIdKept() {
        val prefs = app.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
        prefs.edit().putString("REQU_INSTALL_KEY", "install-1").putString("registration_id", "fcm-1").apply()
        backend.answer("POST", "/_ah/api/deviceApi/v1/insertDevice", body = """{"userId":"user-7","country":"GB"}""")

        assertEquals(ListenableWorker.Result.success(), doWork("sync_repeat_d002"))

        val sent = backend.requests.single { it.path.startsWith("/_ah/api/deviceApi/v1/insertDevice") }.body
        for (field in listOf("\"installKey\":\"install-1\"", "\"gcmId\":\"fcm-1\"", "\"userId\":\"ann@example.com\"")) {
            assertEquals(field, true, field in sent)
        }
        assertEquals("user-7", prefs.getString("REQU_USER_SYNC", null))
    }

    @Test
    fun initialSurveysStoreOnlyActiveOnesAsProfileAndEndTheFirstRun() {
        val prefs = app.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
        prefs.edit().putString("REQU_INSTALL_KEY", "install-1").putBoolean("REQU_FIRST_RUN", true).apply()
        val active = "5d1c7e1a-4c55-4d0c-9a7e-2f8f3c6b1a01"
        backend.answer("GET", "/_ah/api/surveyApi/v1/getInitialSurvey",
            body = """{"items":[{"id":"$active","title":"About you","status":"Active"},
                {"id":"9e2b6f10-8d6a-4a3e-b1c4-7d5e2a9f0c02","title":"Old","status":"Closed"}]}""")

        assertEquals(ListenableWorker.Result.success(), doWork("sync_oneoff_s000"))

        assertEquals(listOf("About you PROFILE"), column("select title || ' ' || source from surveymsg"))
        assertEquals(active, prefs.getString("REQU_INITIAL_SURVEY_ID", null))
        assertEquals(false, prefs.getBoolean("REQU_FIRST_RUN", true))
    }
}
