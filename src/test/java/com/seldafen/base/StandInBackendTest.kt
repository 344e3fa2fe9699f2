package com.seldafen.base

import android.content.Context
import android.content.Intent
import android.os.Looper
import auth.GoogleIdTokenProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.login.SaveLoginMethodInteractor_Factory
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.login.email.LoginWithEmailRepository_Factory
import com.seldafen.base.account.login.email.SendLoginLinkToEmailInteractor_Factory
import com.seldafen.base.account.login.google.LoginWithGoogleIdTokenInteractor_Factory
import com.seldafen.base.account.logout.LogoutRepository_Factory
import com.seldafen.base.account.phone.verify.PhoneNumberVerificationStatus
import com.seldafen.base.account.phone.verify.VerifyPhoneNumberInteractor_Factory
import com.seldafen.base.account.phone.verify.code.VerifyPhoneNumberCodeInteractor_Factory
import com.seldafen.base.app.AppConfig
import com.seldafen.base.app.di.DispatchersModule_Companion_ProvidesIoDispatcherFactory
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.app.network.ApiModule_Companion_ProvideDeviceApiFactory
import com.seldafen.base.app.network.ApiModule_Companion_ProvideSurveyApiFactory
import com.seldafen.base.app.network.ApiModule_Companion_ProvideUserApiFactory
import com.seldafen.base.app.provider.DeepLinkProvider
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor_Factory
import com.seldafen.base.legacy_survey.GetUserActiveLegacySurveysInteractor_Factory
import com.seldafen.base.legacy_survey.LegacySurveyDatabase_Factory
import com.seldafen.base.legacy_survey.user_response.InsertUserResponseInteractor_Factory
import com.seldafen.base.legacy_survey.user_response.ResponseAnswerDatabase_Factory
import com.seldafen.base.legacy_survey.user_response.SyncUserResponseInteractor_Factory
import com.seldafen.base.legacy_survey.user_response.UpdateUserResponseInteractor_Factory
import com.seldafen.base.legacy_survey.user_response.UserResponseDatabase_Factory
import com.seldafen.base.survey.question.answer.SurveyQuestionAnswer
import com.seldafen.base.user.balance.GetUserBalanceInteractor_Factory
import com.seldafen.base.user.location.GetUserLocationInteractor_Factory
import com.seldafen.base.user.payment.PaymentType
import com.seldafen.base.user.payment.cancel.CancelPaymentInteractor_Factory
import com.seldafen.base.user.payment.request.PaymentRequest
import com.seldafen.base.user.payment.request.RequestPaymentInteractor_Factory
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import standin.Backend
import app.config.AppModule
import java.net.URL

/**
 * The app's own interactors, joined as the DI graph joins them, pointed by the one setting
 * requ.apiBaseUrl at the stand-in backend and auth emulator (stubs/backend) on a free port.
 */
@RunWith(RobolectricTestRunner::class)
class StandInBackendTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("REQU_PREFS", Context.MODE_PRIVATE)
    private val io = DispatchersModule_Companion_ProvidesIoDispatcherFactory.providesIoDispatcher()
    private val appConfig = AppConfig("4.3.1", 3293, "com.seldafen.requ", "15", null)
    private val backend = Backend()
    private lateinit var root: String
    private lateinit var auth: FirebaseAuth
    private lateinit var loginWithEmail: LoginWithEmailRepository
    private lateinit var retrofit: Retrofit

    @Before
    fun pointTheAppAtTheStandIn() {
        OpenHelperManager.setHelper(null)
        OpenHelperManager.setOpenHelperClass(null)
        root = "http://127.0.0.1:${backend.start(0)}/"
        System.setProperty(Constants.API_BASE_URL_PROPERTY, "${root}api/")
        FirebaseApp.clearInstancesForTest()
        testFirebaseAuth(app)
        auth = AppModule.createFirebaseAuth()
        auth.signOut()
        loginWithEmail = LoginWithEmailRepository_Factory.newInstance(auth, prefs, SaveLoginMethodInteractor_Factory.newInstance(prefs))
        retrofit = appRetrofit(app, prefs, auth, LogoutRepository_Factory.newInstance(prefs, auth, loginWithEmail, MemoryCache(), app, io))
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(Constants.API_BASE_URL_PROPERTY)
    }

    /** The email-link sign-in: the link is read from the emulator's list, as a person would open it from the mail. */
    private fun signIn(email: String) {
        runBlocking { SendLoginLinkToEmailInteractor_Factory.newInstance(appConfig, auth)(email).getOrThrow() }
        val link = emulatorList("oobCodes").last { it.jsonObject["email"]?.jsonPrimitive?.content == email }
            .jsonObject.getValue("oobLink").jsonPrimitive.content
        loginWithEmail.saveLastLoginEmail(email)
        loginWithEmail.resolveIsSignInWithEmailLink(object : DeepLinkProvider {
            override val data = DeepLinkProvider.Data(link, null)
        })
        var outcome: Result<Unit>? = null
        loginWithEmail.signInWithEmailLink({ outcome = Result.success(Unit) }, { outcome = Result.failure(it) })
        while (outcome == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        outcome!!.getOrThrow()
    }

    /** The Google sign-in: the device's account picker answers with an account whose ID token names it. */
    private fun signInWithGoogle(email: String) {
        val account = GoogleSignInAccount.zab(
            """{"id":"1","tokenId":"$email","email":"$email","expirationTime":${Long.MAX_VALUE / 1000},"obfuscatedIdentifier":"1","grantedScopes":[]}""")
        val pickerResult = Intent().putExtra("googleSignInAccount", account)
        runBlocking {
            LoginWithGoogleIdTokenInteractor_Factory.newInstance(auth, GoogleIdTokenProvider(), SaveLoginMethodInteractor_Factory.newInstance(prefs))(pickerResult)
        }.getOrThrow()
    }

    private fun emulatorList(name: String) =
        Json.parseToJsonElement(URL("${root}emulator/v1/projects/requ/$name").readText()).jsonObject.getValue(name).jsonArray

    private fun balance() = runBlocking {
        GetUserBalanceInteractor_Factory.newInstance(ApiModule_Companion_ProvideUserApiFactory.provideUserApi(retrofit), MemoryCache(), io)(
            withDetails = true, loadFromStorage = false).last()
    }

    @Test
    fun aUserSignsInTakesASurveyAndTheBalanceRises() {
        signIn("ann@example.com")
        assertEquals("ann@example.com", GetAccountInteractor(auth, prefs)().email)
        assertEquals(1.5, balance().currentBalance, 1e-9)

        val surveyApi = ApiModule_Companion_ProvideSurveyApiFactory.provideSurveyApi(retrofit)
        val featureToggles = IsFeatureToggleEnabledInteractor_Factory.newInstance(prefs)
        val logoutRepository = LogoutRepository_Factory.newInstance(prefs, auth, loginWithEmail, MemoryCache(), app, io)
        val getSurveys = GetUserActiveLegacySurveysInteractor_Factory.newInstance(surveyApi, LegacySurveyDatabase_Factory.newInstance(app),
            GetAccountInteractor(auth, prefs), featureToggles, prefs, logoutRepository, io)
        val surveys = runBlocking { getSurveys() }.getOrThrow().first
        val coffee = surveys.single { it.title == "Coffee habits" }

        // The survey screen saves each answer and syncs the response, as the survey screen does.
        val sync = SyncUserResponseInteractor_Factory.newInstance(
            InsertUserResponseInteractor_Factory.newInstance(surveyApi, GetInstallKeyInteractor(prefs), featureToggles, io),
            UserResponseDatabase_Factory.newInstance(app), io)
        val saveAnswer = UpdateUserResponseInteractor_Factory.newInstance(GetInstallKeyInteractor(prefs),
            UserResponseDatabase_Factory.newInstance(app), ResponseAnswerDatabase_Factory.newInstance(app),
            GetUserLocationInteractor_Factory.newInstance(NoLocation, io), sync, io)
        runBlocking { saveAnswer(coffee.id, "41", "-1", listOf(SurveyQuestionAnswer(id = "412")), syncAfterSaving = true).join() }

        assertEquals(2.0, balance().currentBalance, 1e-9)
        assertTrue(UserResponseDatabase_Factory.newInstance(app).getUnsyncedResponses().isEmpty())
        assertTrue(runBlocking { getSurveys() }.getOrThrow().first.none { it.id == coffee.id })
    }

    @Test
    fun aPaymentLowersTheBalanceAndACancelledOneRestoresIt() {
        signInWithGoogle("bob@example.com")
        val deviceApi = ApiModule_Companion_ProvideDeviceApiFactory.provideDeviceApi(retrofit)
        val request = RequestPaymentInteractor_Factory.newInstance(deviceApi, io)
        fun payment(amount: Double) = PaymentRequest(null, "Bob", amount, null, null, null, null, null, null, null, null, "bob-paypal",
            null, "GBP", null, PaymentType.Paypal, null, PaymentRequest.PaymentStatus.Unknown, null, null)

        val paid = runBlocking { request(payment(1.0)) }.getOrThrow()
        assertEquals(0.5, balance().currentBalance, 1e-9)
        assertEquals(listOf(paid.id), balance().paymentRequests.map { it.id })

        runBlocking { CancelPaymentInteractor_Factory.newInstance(deviceApi, io)(paid.id!!) }.getOrThrow()
        assertEquals(1.5, balance().currentBalance, 1e-9)
    }

    @Test
    fun aPhoneNumberIsVerifiedOnlyWithTheCodeSentToIt() {
        signInWithGoogle("cat@example.com")
        val deviceApi = ApiModule_Companion_ProvideDeviceApiFactory.provideDeviceApi(retrofit)
        runBlocking { VerifyPhoneNumberInteractor_Factory.newInstance(deviceApi, io)("+447700900123") }.getOrThrow()
        val code = emulatorList("verificationCodes").single().jsonObject.getValue("code").jsonPrimitive.content
        val verify = VerifyPhoneNumberCodeInteractor_Factory.newInstance(deviceApi, prefs, io)

        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(PhoneNumberVerificationStatus.Failed, runBlocking { verify("+447700900123", wrong) }.getOrThrow().verificationStatus)
        assertEquals(PhoneNumberVerificationStatus.Verified, runBlocking { verify("+447700900123", code) }.getOrThrow().verificationStatus)
        assertEquals(false, prefs.getBoolean("REQU_PHONE_VERIFY_REQ", true))
    }
}
