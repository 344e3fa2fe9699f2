package com.seldafen.requ.jobs

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.IBinder
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.auth.FirebaseAuth
import com.seldafen.requ.AppDriver
import com.seldafen.requ.AppRunner
import com.seldafen.requ.app.APApp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 1 and 5: the app's start, and the logouts that lead back to the onboarding. */
@RunWith(AppRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartJobsTest {
    private lateinit var driver: AppDriver

    @After fun close() = driver.close()

    private val prefs get() = APApp.getPreferences(driver.app)

    @Test fun theAppStartsItsPartsAndReportsTheInviteItWasInstalledFrom() {
        // A friend shared their invite link; the Play Store hands its campaign to the app when asked
        // (its "c" left empty, so the campaign is the one the app reads).
        var code = ""
        playStoreReferrer {
            code = inviteCode(signIn("bob@example.com"))
            "c=&utm_source=invite&utm_campaign=$code"
        }
        driver = AppDriver()
        driver.start()

        driver.awaitText("Create account")
        val channel = driver.app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("Main")
        assertEquals("Surveys", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        driver.await("the install source") { prefs.getBoolean("key.install_source_init", false).takeIf { it } }
        // The invite worker, made by the app's worker factory, told the backend: the friend has one install more.
        driver.await("the invite to be reported") { prefs.getBoolean("key.install_source_from_referrer", false).takeIf { it } }
        assertEquals(code, prefs.getString("REQU_USER_REF_VALUE", null))
        assertEquals("1", call("GET", "/api/v2/user/referral", token = signIn("bob@example.com"))["refCount"]?.jsonPrimitive?.content)
    }

    @Test fun aLogoutClearsTheUserAndLeadsBackToTheOnboarding() {
        driver = AppDriver().signInWithGoogle("ann@example.com")

        // From the phone screen: an empty number is refused, back logs the user out.
        awaitDeviceSync()
        driver.typeInto(0, "")
        driver.click("Receive code")
        driver.awaitText("This field cannot be empty.")
        driver.back()
        driver.awaitText("Continue with Google")
        assertSignedOut()

        // Forced: the account was closed on another device, so the backend refuses this one's token.
        driver.googleAccount = "ann@example.com"
        driver.click("Continue with Google")
        driver.awaitText("Receive code")
        awaitDeviceSync()
        call("DELETE", "/_ah/api/deviceApi/v1/deleteUser", token = signIn("ann@example.com"))
        driver.typeInto(0, "7400123456")
        driver.click("Receive code")
        driver.await("the session to end") { ShadowToast.getTextOfLatestToast()?.takeIf { "session has expired" in it } }
        driver.awaitText("Continue with Google")
        assertSignedOut()
    }

    /** The device sync that a sign-in queues has run. */
    private fun awaitDeviceSync() = driver.await("the device sync") {
        WorkManager.getInstance(driver.app).getWorkInfosForUniqueWork("SyncDeviceWorkerOneTime").get().takeIf { it.isNotEmpty() && it.all { work -> work.state.isFinished } }
    }

    private fun assertSignedOut() {
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(prefs.contains("REQU_SEC_CHECK"))
        assertFalse(prefs.contains("SELNETRA_LAST_SYNC_DATE"))
    }

    /** The Play Store's install referrer service on this device, answering with [referrer] (set up before the app starts). */
    private fun playStoreReferrer(referrer: () -> String) {
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val system = ReflectionHelpers.callInstanceMethod<Context>(RuntimeEnvironment.getActivityThread(), "getSystemContext")
        Shadow.extract<ShadowPackageManager>(system.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = store.packageName
                longVersionCode = 90_000_000
                applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
            })
            addServiceIfNotPresent(store)
            addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        }
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer()) }
        }
        ReflectionHelpers.callInstanceMethod<Any>(Shadow.extract(InstrumentationRegistry.getInstrumentation()),
            "setComponentNameAndServiceForBindServiceForIntent",
            ClassParameter.from(Intent::class.java, Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store)),
            ClassParameter.from(ComponentName::class.java, store), ClassParameter.from(IBinder::class.java, service))
    }

    /** Another device's app signing in to the stand-in as [email]: its ID token. */
    private fun signIn(email: String) = call("POST", "/identitytoolkit.googleapis.com/v1/accounts:signInWithIdp",
        """{"postBody":"id_token=$email&providerId=google.com","requestUri":"http://localhost","returnSecureToken":true}""")["idToken"]!!.jsonPrimitive.content

    private fun inviteCode(token: String) = call("GET", "/api/v2/user/referral", token = token)["refCode"]!!.jsonPrimitive.content

    private fun call(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val connection = URL("http://127.0.0.1:${driver.port}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { connection.doOutput = true; connection.outputStream.use { out -> out.write(it.toByteArray()) } }
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).use { it.readBytes().decodeToString() }
        assertTrue(text, connection.responseCode < 400)
        return Json.parseToJsonElement(text).jsonObject
    }
}
