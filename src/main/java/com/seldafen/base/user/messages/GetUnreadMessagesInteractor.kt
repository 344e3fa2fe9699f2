/*
 * Exposes the repository's unread-message count as a Flow, and flowOn makes the upstream read of
 * that StateFlow run on the injected IO dispatcher instead of the collector's.
 */
package com.seldafen.base.user.messages

import com.seldafen.base.app.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The returned flow never completes, because the StateFlow it emits from never does, so a
 * collector must be cancelled to stop.
 */
class GetUnreadMessagesInteractor @Inject constructor(
    private val userMessages: UserMessageRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The number of unread messages, then each change of it.
     */
    operator fun invoke(): Flow<Long> = flow { emitAll(userMessages.unreadCount) }.flowOn(ioDispatcher)
}
