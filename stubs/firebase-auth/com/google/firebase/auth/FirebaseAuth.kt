// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), which the package
// registry does not serve: only the members the app calls. It signs in through the Identity
// Toolkit REST endpoints of the auth emulator that useEmulator() names (the local stand-in in
// stubs/), keeps the signed-in user in the app's preferences, and refreshes its ID token there.
package com.google.firebase.auth

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Runs each sign-in on a shared thread pool through call, posting JSON to a REST path under root
 * with the app's API key, then saves the returned user to preferences and tells every registered
 * listener; getInstance keeps one instance per app name.
 */
class FirebaseAuth private constructor(private val app: FirebaseApp) {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val prefs = app.applicationContext.getSharedPreferences("firebase_auth_standin", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private var root = "https://"

    var currentUser: FirebaseUser? = FirebaseUser.read(this, prefs)
        private set

    fun useEmulator(host: String, port: Int) {
        root = "http://$host:$port/"
    }

    /** FirebaseUI names its version and asks for the device's language; the emulator's answers depend on neither. */
    fun setFirebaseUIVersion(version: String?): Task<Void?> = Tasks.forResult(null)

    /**
     * Does nothing in this stub, while the real SDK sets the auth language code to the device's
     * locale.
     */
    fun useAppLanguage() {}

    /** A sign-in on a provider's web page that was under way when the app stopped; the stand-in starts none. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signOut() {
        currentUser = null
        prefs.edit().clear().apply()
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    /** A sign-in link carries mode=signIn and an oobCode, directly or in its nested link. */
    fun isSignInWithEmailLink(link: String): Boolean = oobCode(link) != null

    fun sendSignInLinkToEmail(email: String, settings: ActionCodeSettings): Task<Void?> = call {
        post("identitytoolkit.googleapis.com/v1/accounts:sendOobCode", JSONObject()
            .put("requestType", "EMAIL_SIGNIN").put("email", email)
            .put("continueUrl", settings.url).put("canHandleCodeInApp", settings.handleCodeInApp))
        null
    }

    fun signInWithEmailLink(email: String, link: String): Task<AuthResult> = call {
        val code = oobCode(link) ?: throw FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", "Not a sign-in link")
        signIn(post("identitytoolkit.googleapis.com/v1/accounts:signInWithEmailLink",
            JSONObject().put("email", email).put("oobCode", code).put("returnSecureToken", true)))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = call {
        signIn(post("identitytoolkit.googleapis.com/v1/accounts:signInWithIdp", JSONObject()
            .put("postBody", "id_token=${credential.idToken}&providerId=${credential.provider}")
            .put("requestUri", "http://localhost").put("returnSecureToken", true)))
    }

    internal fun refresh(user: FirebaseUser): GetTokenResult {
        val answer = post("securetoken.googleapis.com/v1/token",
            JSONObject().put("grant_type", "refresh_token").put("refresh_token", user.refreshToken))
        user.setToken(answer.getString("id_token"), answer.getString("refresh_token"), answer.getString("expires_in").toLong())
        user.write(prefs)
        return GetTokenResult(user.idToken)
    }

    private fun signIn(answer: JSONObject): AuthResult {
        val user = FirebaseUser(this, answer.getString("localId"), answer.optString("email").ifEmpty { null })
        user.setToken(answer.getString("idToken"), answer.getString("refreshToken"), answer.getString("expiresIn").toLong())
        user.write(prefs)
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
        val isNewUser = answer.optBoolean("isNewUser")
        return object : AuthResult, AdditionalUserInfo {
            override val user = user
            override val additionalUserInfo = this
            override val isNewUser = isNewUser
        }
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        val connection = URL("$root$path?key=${app.options.apiKey}").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val ok = connection.responseCode in 200..299
        val text = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        if (!ok) {
            val message = runCatching { JSONObject(text).getJSONObject("error").getString("message") }.getOrDefault(text)
            // Unlike the real SDK, which maps server errors to specific codes such as
            // ERROR_USER_NOT_FOUND, this stub gives every failure without OOB_CODE in its message
            // the code ERROR_ plus the HTTP status.
            throw if (message.contains("OOB_CODE")) FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE", message)
            else FirebaseAuthException("ERROR_${connection.responseCode}", message)
        }
        return JSONObject(text)
    }

    private fun oobCode(link: String): String? {
        val uri = Uri.parse(link)
        val code = uri.getQueryParameter("oobCode")
        if (code != null && uri.getQueryParameter("mode") == "signIn") return code
        return uri.getQueryParameter("link")?.let { oobCode(it) }
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()
        private val worker = Executors.newCachedThreadPool()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseAuth(app) }
        }

        internal fun <T> call(block: () -> T): Task<T> {
            val source = TaskCompletionSource<T>()
            worker.execute {
                try {
                    source.setResult(block())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }
}
