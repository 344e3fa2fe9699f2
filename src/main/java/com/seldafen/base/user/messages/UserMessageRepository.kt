package com.seldafen.base.user.messages

import android.content.SharedPreferences
import com.seldafen.base.Constants
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the messages in the database and their unread count in the preferences.
 */
@Singleton
class UserMessageRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val userMessageDatabase: UserMessageDatabase,
) {
    private val mutableUnreadCount =
        MutableStateFlow(sharedPreferences.getLong(Constants.Prefs.KEY_UNREAD_MESSAGES, 0))

    val unreadCount: StateFlow<Long> get() = mutableUnreadCount

    // Follows the stored count, so a logout, which removes it, resets it too (the preferences hold
    // listeners weakly, hence the field).
    private val unreadCountListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == null || key == Constants.Prefs.KEY_UNREAD_MESSAGES) {
            mutableUnreadCount.value = preferences.getLong(Constants.Prefs.KEY_UNREAD_MESSAGES, 0)
        }
    }

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(unreadCountListener)
    }

    fun get(): List<UserMessage> = userMessageDatabase.getAll().map { UserMessage(it) }

    fun update(userMessageList: List<UserMessage>) {
        userMessageDatabase.update(userMessageList)
        saveUnreadCount()
    }

    fun markAllAsRead() {
        userMessageDatabase.markAllAsRead()
        saveUnreadCount()
    }

    private fun saveUnreadCount() {
        val unread = get().count { !it.isRead }.toLong()
        sharedPreferences.edit().putLong(Constants.Prefs.KEY_UNREAD_MESSAGES, unread).apply()
        mutableUnreadCount.value = unread
    }
}
