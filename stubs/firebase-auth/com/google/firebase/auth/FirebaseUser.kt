// Stand-in for the Firebase Auth SDK's signed-in user (see FirebaseAuth.kt): its ID token is
// reused until it expires, then refreshed through the emulator.
package com.google.firebase.auth

import android.content.SharedPreferences
import android.net.Uri
import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String, val email: String?) {
    val providerId: String = "firebase"
    // The name and photo that FirebaseUI copies from the provider's account, kept while the app runs (the app
    // reads neither); the stand-in signs in no phone numbers.
    var displayName: String? = null
        private set
    var photoUrl: Uri? = null
        private set
    val phoneNumber: String? = null
    internal var idToken: String = ""
    internal var refreshToken: String = ""
    private var expiresAtMillis = 0L

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = FirebaseAuth.call {
        if (!forceRefresh && System.currentTimeMillis() < expiresAtMillis) GetTokenResult(idToken) else auth.refresh(this)
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> = FirebaseAuth.call {
        request.displayName?.let { displayName = it }
        request.photoUri?.let { photoUrl = it }
        null
    }

    internal fun setToken(idToken: String, refreshToken: String, expiresInSeconds: Long) {
        this.idToken = idToken
        this.refreshToken = refreshToken
        expiresAtMillis = System.currentTimeMillis() + expiresInSeconds * 1000
    }

    internal fun write(prefs: SharedPreferences) {
        prefs.edit().putString("uid", uid).putString("email", email).putString("idToken", idToken)
            .putString("refreshToken", refreshToken).putLong("expiresAt", expiresAtMillis).apply()
    }

    override fun toString() = "FirebaseUser($uid)"

    internal companion object {
        fun read(auth: FirebaseAuth, prefs: SharedPreferences): FirebaseUser? {
            val uid = prefs.getString("uid", null) ?: return null
            return FirebaseUser(auth, uid, prefs.getString("email", null)).apply {
                idToken = prefs.getString("idToken", "")!!
                refreshToken = prefs.getString("refreshToken", "")!!
                expiresAtMillis = prefs.getLong("expiresAt", 0)
            }
        }
    }
}
