/*
 * Returns a random install key kept in preferences, creating and saving a UUID on first use so
 * that later calls reuse it.
 */
package com.seldafen.base.app.install_key

import android.annotation.SuppressLint
import android.content.SharedPreferences
import java.util.UUID
import javax.inject.Inject

class GetInstallKeyInteractor @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    operator fun invoke(): String {
        return sharedPreferences.getString("REQU_INSTALL_KEY", null) ?: createNewKey()
    }

    @SuppressLint("ApplySharedPref")
    private fun createNewKey(): String {
        val key = UUID.randomUUID().toString()
        // commit blocks until the write finishes, unlike apply.
        sharedPreferences.edit().putString("REQU_INSTALL_KEY", key).commit()
        return key
    }
}
