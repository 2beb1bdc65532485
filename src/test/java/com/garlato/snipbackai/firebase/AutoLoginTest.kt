package com.garlato.snipbackai.firebase

import app.config2.ApiConfig
import app.download2.getAppPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An administrator flips auto-login for this device, and the device signs in through the REST backend. */
@RunWith(RobolectricTestRunner::class)
class AutoLoginTest : FirebaseTestSupport() {
    @Test
    fun flippingAutoLoginSignsThisDeviceIn() {
        val user = signUp("kiosk")
        val prefs = getAppPreferences(context)
        prefs.edit().putInt("user_id", 0).putString("uuid", "uuid-auto-1").commit()
        FirebaseUtil.setAutoLoginListener(ref, "uuid-auto-1")
        idle()

        FirebaseUtil.getAIReference().getReference("${ApiConfig.autoLoginTable}/uuid-auto-1")
            .updateChildren(mapOf("unique_id" to number(user, "uniqueId").toString(), "login" to true))
        waitFor("the auto-login") { prefs.getInt("user_id", 0) != 0 }
        FirebaseUtil.removeAutoLoginListener("uuid-auto-1")
    }
}
