/*
 * Covers the config API through TestBackend's full Retrofit stack. It checks that feature toggles
 * are fetched, saved to preferences and read back, and that saved toggles survive a failed fetch.
 * It checks that a document is fetched in the device language and then served from the memory
 * cache. It also checks how failed HTTP calls map to APError values. The default locale is saved
 * when the instance is built and restored after each test, because the document test changes it.
 */
package com.seldafen.base

import com.seldafen.base.app.APError
import com.seldafen.base.app.install_key.GetInstallKeyInteractor
import com.seldafen.base.config.ConfigApi
import com.seldafen.base.config.document.GetDocumentInteractor
import com.seldafen.base.config.feature_toggles.FeatureToggle
import com.seldafen.base.config.feature_toggles.GetFreshFeatureTogglesInteractor
import com.seldafen.base.config.feature_toggles.IsFeatureToggleEnabledInteractor
import com.seldafen.base.config.feature_toggles.SaveFeatureToggleInteractor
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigAndNetworkTest {
    private val backend = TestBackend(RuntimeEnvironment.getApplication())

    private val locale = Locale.getDefault()

    @After fun stop() {
        Locale.setDefault(locale)
        backend.close()
    }

    @Test fun featureTogglesAreFetchedSavedAndRead() = runBlocking {
        // The server lists ft_wallet_v2 and ft_new_thing as enabled and ft_help_v2 as disabled
        // with an extra field. Even so, the fetch below must report success.
        backend.answer(
            "GET", "/api/v2/config/feature",
            body = """[{"featureKey":"ft_wallet_v2","enabled":true},{"featureKey":"ft_new_thing","enabled":true},
                |{"featureKey":"ft_help_v2","enabled":false,"extra":1}]""".trimMargin(),
        )
        // OnboardingV2 is saved as on beforehand and is absent from the response, so the fetch's
        // handling of unlisted toggles can be seen.
        backend.prefs.edit().putBoolean(FeatureToggle.Type.OnboardingV2.key, true).commit()
        val fetch = GetFreshFeatureTogglesInteractor(
            SaveFeatureToggleInteractor(backend.prefs), backend.api<ConfigApi>(), backend.prefs, Dispatchers.IO,
        )

        assertTrue(fetch().isSuccess)

        val isEnabled = IsFeatureToggleEnabledInteractor(backend.prefs)
        assertTrue(isEnabled(FeatureToggle.Type.WalletV2))
        assertFalse(isEnabled(FeatureToggle.Type.HelpV2))
        // A toggle the server no longer lists is switched off.
        assertFalse(isEnabled(FeatureToggle.Type.OnboardingV2))
        // The request went to the configured server, with the app's own headers.
        val request = backend.requests.single()
        // The install key header matches what GetInstallKeyInteractor returns for the same
        // preferences.
        assertEquals(GetInstallKeyInteractor(backend.prefs)(), request.headers["X-selnetra-installkey"])
        assertTrue(request.headers["User-agent"].orEmpty().isNotEmpty())
    }

    @Test fun failedFetchKeepsTheSavedToggles() = runBlocking {
        backend.answer("GET", "/api/v2/config/feature", code = 500)
        // WalletV2 is saved as on before the failing fetch.
        backend.prefs.edit().putBoolean(FeatureToggle.Type.WalletV2.key, true).commit()
        val fetch = GetFreshFeatureTogglesInteractor(
            SaveFeatureToggleInteractor(backend.prefs), backend.api<ConfigApi>(), backend.prefs, Dispatchers.IO,
        )

        assertTrue(fetch().isFailure)
        // WalletV2 is still on after a 500, so a failed fetch leaves saved toggles untouched.
        assertTrue(IsFeatureToggleEnabledInteractor(backend.prefs)(FeatureToggle.Type.WalletV2))
    }

    @Test fun documentIsFetchedOnceInTheDeviceLanguage() = runBlocking {
        // With the German default locale, the request below carries lang=de.
        Locale.setDefault(Locale.GERMAN)
        backend.answer("GET", "/api/v2/config/document/privacy-policy", body = """{"title":"Datenschutz","body":"Text"}""")
        val getDocument = GetDocumentInteractor(backend.api<ConfigApi>(), backend.memoryCache, Dispatchers.IO)

        assertEquals("Datenschutz", getDocument(Constants.DocumentType.PrivacyPolicy).getOrThrow().title)
        // The document is now readable from the cache without another request.
        assertEquals("Datenschutz", getDocument.cached(Constants.DocumentType.PrivacyPolicy)?.title)
        // This second call sends no request, which is why requests.single() holds on the next
        // line.
        getDocument(Constants.DocumentType.PrivacyPolicy)
        assertEquals("lang=de", backend.requests.single().query)
        // A document type that was never fetched has no cached entry.
        assertNull(getDocument.cached(Constants.DocumentType.TermsAndConditions))
    }

    @Test fun failedCallsBecomeTheErrorsTheScreensShow() = runBlocking {
        val path = "/api/v2/config/notification"
        // Each call to failure() makes a fresh request and returns the exception it threw. The !!
        // fails the test if the call succeeds.
        suspend fun failure() = runCatching { backend.api<ConfigApi>().getNotificationSettings() }.exceptionOrNull()!!

        backend.answer("GET", path, code = 403, body = """{"error":{"code":403,"message":"Not in your country"}}""")
        // A 403 maps to HttpForbidden by default. With mockedReturnBackendMessage set, the JSON
        // error message and code become FromBackend instead.
        assertEquals(APError.NetworkError.HttpForbidden, APError(failure()))
        assertEquals(APError.FromBackend("Not in your country", 403), APError(failure(), mockedReturnBackendMessage = true))

        backend.answer("GET", path, code = 503)
        // A 503 with the default "{}" body maps to ServerError even with the flag set.
        assertEquals(APError.NetworkError.ServerError, APError(failure(), mockedReturnBackendMessage = true))

        // With the server stopped, the call cannot connect and maps to HttpUnreachable.
        backend.close()
        assertEquals(APError.NetworkError.HttpUnreachable, APError(failure()))
    }
}
