package auth

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.seldafen.base.app.provider.GoogleSignInProvider
import kotlinx.coroutines.tasks.await

/**
 * The account that the Google sign-in screen returned in its result intent.
 */
class GoogleIdTokenProvider : GoogleSignInProvider {
    override suspend fun getSignInAccount(intent: Intent?): GoogleSignInAccount? =
        GoogleSignIn.getSignedInAccountFromIntent(intent).await()
}
