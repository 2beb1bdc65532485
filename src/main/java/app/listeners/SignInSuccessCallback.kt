package app.listeners

import android.util.Log
import app.firebase.AuthRequest
import app.security.PasswordHasher
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzw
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
                val authResult = result as zzw
                val userId = "${authResult.b?.c?.get("sub")}"
                val email = "${authResult.b?.c?.get("email")}"

                val credential = authResult.a
                val firstName = credential?.b?.c ?: email.substringBefore("@")
                val password = PasswordHasher.hash("${email}password")
                activity.socialLogin = true
                if (credential != null) {
                    val auth = FirebaseAuth.getInstance(AuthRequest.getApp(credential.c))
                    auth.e.zza(credential, o4.o_2(auth, credential))
                }
                activity.showProgressDialog()
                activity.getRestClient().registerUser(firstName, email, password, activity.socialLogin, "", userId)

                val sharedPreferences = activity.getPrefs()
                val editor = sharedPreferences.edit()
                editor.putBoolean("socialLogin", activity.socialLogin)
                editor.apply()
            }
            else -> {
                val authResult = result as zzw
                Log.d(activity.TAG, "activitySignIn:onSuccess:${authResult.a}")
                val credential = authResult.a
                Log.d(activity.TAG, "appleSignIn: $credential, ${authResult.b}, ${authResult.c}")
                val pendingToken = credential?.b?.c
                val accessToken = credential?.e()
                val task = if (credential != null) {
                    FirebaseAuth.getInstance(AuthRequest.getApp(credential.c)).d(credential, false)
                } else {
                    null
                }
                Log.d(activity.TAG, "appleSignIn: $pendingToken, $accessToken, $task")
                Log.d(activity.TAG, "appleSignIn: ${authResult.b?.c}")

                val userId = "${authResult.b?.c?.get("sub")}"
                val email = "${authResult.b?.c?.get("email")}"
                val firstName = credential?.b?.c ?: email.substringBefore("@")
                val password = PasswordHasher.hash("${email}password")

                activity.socialLogin = true
                if (email.isNotEmpty() && email != "null" && userId.isNotEmpty() && userId != "null") {
                    val sharedPreferences = activity.getPrefs()
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("socialLogin", activity.socialLogin)
                    editor.apply()
                    if (credential != null) {
                        val auth = FirebaseAuth.getInstance(AuthRequest.getApp(credential.c))
                        auth.e.zza(credential, o4.o_2(auth, credential))
                    }
                    activity.showProgressDialog()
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
