/*
 * Keeps the push registration token in SharedPreferences under "registration_id"; get returns null
 * until one is stored.
 */
package com.seldafen.base.app.notification

import android.content.SharedPreferences
import javax.inject.Inject

class NotificationTokenRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun get(): String? {
        return sharedPreferences.getString("registration_id", null)
    }

    /**
     * @return true if the token has been updated.
     */
    fun update(token: String): Boolean {
        // The "" default means any non-empty token counts as new when none is stored, while an
        // empty token in that case writes nothing and returns false.
        return if (sharedPreferences.getString("registration_id", "") != token) {
            sharedPreferences.edit().putString("registration_id", token).apply()
            true
        } else {
            false
        }
    }

}
