/*
 * Receives the result of the Google sign-in activity and, on success, registers the signed-in
 * account through the activity's REST client while showing its progress dialog; a failure reported
 * through the task listener is shown as a toast.
 */
package app.listeners

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.download2.showToastAsync
import app.security.PasswordHasher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.garlato.snipbackai.activity.ActivitySignIn

class SignInResultCallback(
    private val activity: ActivitySignIn,
    private val property: Int
) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed activity result is ignored without feedback.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data

            // This task is always completed immediately, there is no need to attach an
            // asynchronous listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, register the account
                val account = task.getResult(ApiException::class.java)
                val email = account.email
                // Registration needs the email, so without one nothing is sent; a missing display
                // name becomes empty.
                if (email != null) {
                    val displayName = account.displayName ?: ""
                    // The password value is derived from the email, so the same account always
                    // produces the same hash.
                    val testRegister = PasswordHasher.hashString(email + "password")
                    activity.showProgressDialog()
                    activity.getRestClient().registerUser(displayName, email, testRegister, activity.socialLogin, "")
                }

            } catch (e: ApiException) {
                // Google Sign In failed
                val message = "firebaseAuthWithGoogle: " + e.message
                // Only logged; no toast or dialog is shown for this failure.
                Log.e(activity.TAG, message)
            }
        }
    }

    override fun onFailure(e: Exception) {
        activity.showToastAsync("Sign in failed: ${e.message}", false)
    }

}
