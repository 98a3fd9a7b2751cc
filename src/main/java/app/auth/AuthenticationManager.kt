package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.auth.model.AuthConfig
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Starts the web login (OAuth2 authorisation code with PKCE) in the browser and keeps what the
 * code exchange needs when the browser returns to the app's redirect: the client id and the code
 * verifier, stored so that they outlive the app's process while the user signs in.
 */
class AuthenticationManager(private val context: Context) {

    private val preferences = context.getSharedPreferences("authentication", Context.MODE_PRIVATE)

    fun startAuthentication(authConfig: AuthConfig) {
        val verifier = encode(ByteArray(64).also { SecureRandom().nextBytes(it) })
        preferences.edit().putString(CLIENT_ID, authConfig.clientId).putString(CODE_VERIFIER, verifier).apply()
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        val uri = Uri.parse(authConfig.oauth2AuthorizeUrl ?: return).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", authConfig.clientId)
            .appendQueryParameter("redirect_uri", redirectUri())
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Keeps the client id of a freshly fetched config for the next code exchange. */
    fun setConfig(authConfig: AuthConfig) {
        preferences.edit().putString(CLIENT_ID, authConfig.clientId).apply()
    }

    fun clientId(): String = preferences.getString(CLIENT_ID, null).orEmpty()

    /** The app's own login address, which the browser opens once the user has signed in. */
    fun redirectUri(): String = "${context.packageName}://login"

    /** The app is a public client: PKCE stands in for a secret. */
    fun clientSecret(): String? = null

    fun codeVerifier(): String = preferences.getString(CODE_VERIFIER, null).orEmpty()

    private fun encode(bytes: ByteArray) =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private companion object {
        const val CLIENT_ID = "client_id"
        const val CODE_VERIFIER = "code_verifier"
    }
}
