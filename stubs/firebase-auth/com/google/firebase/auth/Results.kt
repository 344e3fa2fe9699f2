// Stand-in for the Firebase Auth SDK's small value types (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.firebase.FirebaseException

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?)

open class AuthCredential internal constructor(val provider: String, internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthActionCodeException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class ActionCodeSettings private constructor(val url: String?, val handleCodeInApp: Boolean) {
    class Builder internal constructor() {
        private var url: String? = null
        private var handleCodeInApp = false
        fun setUrl(url: String) = apply { this.url = url }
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
