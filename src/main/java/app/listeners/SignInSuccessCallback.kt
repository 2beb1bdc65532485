/*
 * Completes a successful Firebase social sign-in by registering the user with the REST client.
 * Both kind paths take the subject and email from the provider profile, default the name to the
 * email's local part and derive a password through PasswordHasher. Both return without side
 * effects other than setting socialLogin when either value is missing. Otherwise they switch the
 * Firebase current user, show progress, call registerUser and store the socialLogin flag. Kind 0
 * stores the flag after registering, while any other kind stores it first, logs token details and
 * trims the name and email.
 */
package app.listeners

import android.util.Log
import app.security.PasswordHasher
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthCredential
import com.garlato.snipbackai.activity.ActivitySignIn

class SignInSuccessCallback(
    private val activity: ActivitySignIn,
    private val kind: Int
) : (AuthResult) -> Unit {
    override fun invoke(p1: AuthResult) {
        this.handleSignIn(p1)
    }

    fun handleSignIn(result: AuthResult) {
        when (kind) {
            0 -> {
                Log.d(activity.TAG, "checkPending:onSuccess:$result")
                val authResult = result
                // String templates turn a missing profile value into the literal text "null",
                // which is why the checks below compare against "null" as well as empty.
                val userId = "${authResult.additionalUserInfo?.profile?.get("sub")}"
                val email = "${authResult.additionalUserInfo?.profile?.get("email")}"

                val credential = authResult.user
                // Without a display name, the text before the first "@" is used; an email of
                // "null" contains no "@", so the whole string "null" becomes the name.
                val firstName = credential?.displayName ?: email.substringBefore("@")
                val password = PasswordHasher.hash("${email}password")
                // The flag is set on the activity even when the next line returns early.
                activity.socialLogin = true
                // Missing identity stops the flow before any Firebase change, progress dialog or
                // network request.
                if (email.isEmpty() || email == "null" || userId.isEmpty() || userId == "null") return
                if (credential != null) {
                    val auth = FirebaseAuth.getInstance()
                    // The Task from updateCurrentUser is not awaited, so registration starts
                    // without waiting for the user switch.
                    auth.updateCurrentUser(credential)
                }
                activity.showProgressDialog()
                activity.getRestClient().registerUser(firstName, email, password, activity.socialLogin, "", userId)

                val sharedPreferences = activity.getPrefs()
                val editor = sharedPreferences.edit()
                // The preference is written only after registration has been requested, and only
                // for a complete identity.
                editor.putBoolean("socialLogin", activity.socialLogin)
                editor.apply()
            }
            else -> {
                val authResult = result
                Log.d(activity.TAG, "activitySignIn:onSuccess:${authResult.user}")
                val credential = authResult.user
                Log.d(activity.TAG, "appleSignIn: $credential, ${authResult.additionalUserInfo}, ${authResult.credential}")
                val pendingToken = credential?.displayName
                // The access token is null unless the credential is an OAuthCredential; it and the
                // id-token task are used only for logging.
                val accessToken = (authResult.credential as? OAuthCredential)?.accessToken
                val task = if (credential != null) {
                    credential.getIdToken(false)
                } else {
                    null
                }
                Log.d(activity.TAG, "appleSignIn: $pendingToken, $accessToken, $task")
                Log.d(activity.TAG, "appleSignIn: ${authResult.additionalUserInfo?.profile}")

                val userId = "${authResult.additionalUserInfo?.profile?.get("sub")}"
                val email = "${authResult.additionalUserInfo?.profile?.get("email")}"
                val firstName = credential?.displayName ?: email.substringBefore("@")
                val password = PasswordHasher.hash("${email}password")

                activity.socialLogin = true
                // The same completeness check as kind 0, written positively; here the preference
                // is written before the user switch and the registration.
                if (email.isNotEmpty() && email != "null" && userId.isNotEmpty() && userId != "null") {
                    val sharedPreferences = activity.getPrefs()
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("socialLogin", activity.socialLogin)
                    editor.apply()
                    if (credential != null) {
                        val auth = FirebaseAuth.getInstance()
                        auth.updateCurrentUser(credential)
                    }
                    activity.showProgressDialog()
                    // Name and email are trimmed before sending, while the password was derived
                    // from the untrimmed email.
                    activity.getRestClient()
                        .registerUser(
                            firstName.trim().toString(),
                            email.trim().toString(),
                            password,
                            activity.socialLogin,
                            "",
                            userId
                        )
                }
            }
        }
    }
}
