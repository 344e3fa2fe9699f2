// Stand-in for the Firebase Auth SDK's small value types (see FirebaseAuth.kt).
package com.google.firebase.auth

import android.net.Uri
import com.google.firebase.FirebaseException

interface AuthResult {
    val user: FirebaseUser?
    val additionalUserInfo: AdditionalUserInfo?
}

/** Whether the sign-in made the account, as the emulator answers. */
interface AdditionalUserInfo {
    val isNewUser: Boolean
}

class GetTokenResult internal constructor(val token: String?)

open class AuthCredential internal constructor(val provider: String, internal val idToken: String?)

object GoogleAuthProvider {
    /**
     * Ignores the access token and keeps only the ID token, unlike the Firebase SDK, whose
     * credential holds both.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthActionCodeException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class ActionCodeSettings private constructor(val url: String?, val handleCodeInApp: Boolean) {
    class Builder internal constructor() {
        private var url: String? = null
        private var handleCodeInApp = false
        fun setUrl(url: String) = apply { this.url = url }
        /**
         * This and setAndroidPackageName drop their arguments in this stub, whereas the Firebase
         * SDK keeps them in the built settings.
         */
        fun setDynamicLinkDomain(domain: String) = this
        fun setHandleCodeInApp(status: Boolean) = apply { handleCodeInApp = status }
        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) = this
        fun build() = ActionCodeSettings(url, handleCodeInApp)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class UserProfileChangeRequest private constructor(val displayName: String?, val photoUri: Uri?) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null
        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }
        fun setPhotoUri(photoUri: Uri?) = apply { this.photoUri = photoUri }
        fun build() = UserProfileChangeRequest(displayName, photoUri)
    }
}

// Named by FirebaseUI's sign-in through other providers, which the app doesn't offer: the JVM loads them
// when it checks FirebaseUI's classes.
abstract class FederatedAuthProvider internal constructor()

class OAuthProvider private constructor() : FederatedAuthProvider()
