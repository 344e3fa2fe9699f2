/*
 * Checks GetAccountInteractor against the default FirebaseAuth and the app preferences, with the
 * sign-in request answered by TestBackend acting as the auth emulator. The account is walked from
 * signed out, to signed in with Google, to signed out again, which shows that the last login email
 * and method stay in preferences across sign-out. It also checks ValidatePhoneNumberInteractor on
 * a valid, a blank and a short number.
 */
package com.seldafen.base

import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seldafen.base.account.Account
import com.seldafen.base.account.GetAccountInteractor
import com.seldafen.base.account.login.LoginMethod
import com.seldafen.base.account.login.SaveLoginMethodInteractor
import com.seldafen.base.account.phone.PhoneNumber
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor
import com.seldafen.base.account.phone.validate.ValidatePhoneNumberInteractor.PhoneNumberResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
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

    @Test fun accountStateFollowsSignInAndTheLastLoginMethod() = runBlocking {
        // What the app module hands it: the default app's FirebaseAuth and the app's preferences.
        val getAccount = GetAccountInteractor(Firebase.auth, backend.prefs)
        // The default Firebase app is shared by the whole process, so the test first signs out to
        // start from no current user.
        Firebase.auth.signOut()
        // An empty last login email falls back to the account email; an unknown method reads as none.
        backend.prefs.edit().putString("last_login_email", "").putString("REQU_ACCOUNT_EMAIL", "a@mail.example")
            .putString("key.last_login_method", "phone").commit()
        assertEquals(Account.LoggedOut("a@mail.example", null), getAccount())

        backend.answer(
            "POST", "/identitytoolkit.googleapis.com/v1/accounts:signInWithIdp",
            body = """{"localId":"u1","email":"ann@mail.example","idToken":"t1","refreshToken":"r1","expiresIn":"3600"}""",
        )
        // This has to come before signInWithCredential so that the request goes to the backend's
        // port.
        Firebase.auth.useEmulator("127.0.0.1", backend.port)
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("google-id", null)).await()
        // The login method is saved after sign-in, and LoggedIn then reports Google for the
        // signed-in email.
        SaveLoginMethodInteractor(backend.prefs)("ann@mail.example", LoginMethod.Google)
        assertEquals(Account.LoggedIn("ann@mail.example", LoginMethod.Google), getAccount())

        Firebase.auth.signOut()
        // After sign-out, LoggedOut still carries the saved email and method.
        assertEquals(Account.LoggedOut("ann@mail.example", LoginMethod.Google), getAccount())
    }

    @Test fun phoneNumbersAreValidated() {
        val validate = ValidatePhoneNumberInteractor(PhoneNumberUtil.getInstance())

        // "2015550123" is a valid US number, " " counts as blank rather than invalid, and "12" is
        // too short to be valid.
        assertTrue(validate(PhoneNumber("+1", "2015550123", "US")) is PhoneNumberResult.Valid)
        assertEquals(PhoneNumberResult.Blank, validate(PhoneNumber("+1", " ", "US")))
        assertEquals(PhoneNumberResult.Invalid, validate(PhoneNumber("+1", "12", "US")))
    }
}
