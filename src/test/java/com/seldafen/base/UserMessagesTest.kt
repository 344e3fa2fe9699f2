package com.seldafen.base

import com.seldafen.base.account.DeviceApi
import com.seldafen.base.user.messages.GetFreshUserMessageInteractor
import com.seldafen.base.user.messages.GetStoredUserMessageInteractor
import com.seldafen.base.user.messages.GetUnreadMessagesInteractor
import com.seldafen.base.user.messages.UserMessageDatabase
import com.seldafen.base.user.messages.UserMessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserMessagesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val repository = UserMessageRepository(backend.prefs, UserMessageDatabase(context))
    private val fetch = GetFreshUserMessageInteractor(backend.api<DeviceApi>(), repository, Dispatchers.IO)
    private val unread = GetUnreadMessagesInteractor(repository, Dispatchers.IO)

    @After fun stop() = backend.close()

    private fun messages(vararg ids: Int) = ids.joinToString(prefix = """{"notifications":[""", postfix = "]}") {
        """{"id":$it,"msgTitle":"Title $it","msgText":"Text $it"}"""
    }

    @Test fun unreadCountFollowsFetchesAndReading() = runBlocking {
        val path = "/_ah/api/deviceApi/v1/getUserNotifications"
        backend.answer("GET", path, body = messages(1, 2))
        assertEquals(listOf("Title 1", "Title 2"), fetch().getOrThrow().map { it.title })
        assertEquals(2L, unread().first())

        assertEquals(2, GetStoredUserMessageInteractor(repository, Dispatchers.IO)().getOrThrow().size)
        assertEquals(0L, unread().first())

        // A message read before stays read; a new one is unread, and a withdrawn one is gone.
        backend.answer("GET", path, body = messages(2, 3))
        fetch()
        assertEquals(1L, unread().first())
        assertEquals(1L, backend.prefs.getLong(Constants.Prefs.KEY_UNREAD_MESSAGES, -1))
        assertEquals(listOf(2L to true, 3L to false), repository.get().map { it.id to it.isRead })

        // A logout removes the stored count, and with it the unread badge.
        backend.prefs.edit().remove(Constants.Prefs.KEY_UNREAD_MESSAGES).commit()
        assertEquals(0L, unread().first())
    }
}
