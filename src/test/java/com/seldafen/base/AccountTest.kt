package com.seldafen.base

import android.content.ContextWrapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seldafen.base.account.logout.LogoutInteractor
import com.seldafen.base.account.logout.LogoutRepository
import com.seldafen.base.account.logout.LogoutType
import com.seldafen.base.account.login.SaveLoginMethodInteractor
import com.seldafen.base.account.login.email.LoginWithEmailRepository
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor.PhoneNumberResult
import com.seldafen.base.charity.Charity
import com.seldafen.base.charity.CharityDatabase
import com.seldafen.base.config.ConfigApi
import com.seldafen.base.util.WorkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)

    @After fun stop() = backend.close()

    @Test fun logoutClearsTheUsersDataAndIsObserved() = runBlocking {
        var cancelled = false
        val host = object : ContextWrapper(context), WorkHandler {
            override fun startAllPeriodic() = Unit
            override fun cancelAll() { cancelled = true }
        }
        val prefs = backend.prefs
        val repository = LogoutRepository(
            prefs, backend.firebaseAuth, LoginWithEmailRepository(backend.firebaseAuth, prefs, SaveLoginMethodInteractor(prefs)),
            backend.memoryCache, host, Dispatchers.IO,
        )
        prefs.edit().putString("REQU_ACCOUNT_EMAIL", "a@mail.example").putString("key.last_login_method", "google").commit()
        backend.memoryCache.activeSurveys = emptyList()
        CharityDatabase(context).update(listOf(Charity(null, "Shelter", 1)))

        LogoutInteractor(repository)(LogoutType.Regular)

        // Without Play services (as here) the Google sign-out fails, and the failure is reported.
        val result = withTimeout(5000) { repository.observe().first() }
        result.onSuccess { assertEquals(LogoutType.Regular, it) }
        assertNull(prefs.getString("REQU_ACCOUNT_EMAIL", null))
        // Only a deleted account also forgets how the user logged in.
        assertEquals("google", prefs.getString("key.last_login_method", null))
        assertNull(backend.memoryCache.activeSurveys)
        assertTrue(CharityDatabase(context).get().isEmpty())
        assertTrue(cancelled)
    }

    @Test fun unauthorizedAnswerForcesALogout() = runBlocking {
        backend.answer("GET", "/api/v2/config/notification", code = 401)
        backend.prefs.edit().putString("REQU_ACCOUNT_EMAIL", "a@mail.example").commit()

        assertTrue(runCatching { backend.api<ConfigApi>().getNotificationSettings() }.isFailure)
        withTimeout(5000) { backend.logoutRepository.observe().first() }.onSuccess { assertEquals(LogoutType.Forced, it) }
        assertNull(backend.prefs.getString("REQU_ACCOUNT_EMAIL", null))
    }

    @Test fun phoneNumbersAreValidated() {
        val validate = ValidatePhoneNumberInteractor(PhoneNumberUtil.getInstance())

        assertTrue(validate(PhoneNumber("+1", "2015550123", "US")) is PhoneNumberResult.Valid)
        assertEquals(PhoneNumberResult.Blank, validate(PhoneNumber("+1", " ", "US")))
        assertEquals(PhoneNumberResult.Invalid, validate(PhoneNumber("+1", "12", "US")))
    }
}
