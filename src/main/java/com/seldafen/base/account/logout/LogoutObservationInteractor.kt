/*
 * Returns the repository's logout results. They drain one shared channel, so each result reaches
 * only one collector.
 */
package com.seldafen.base.account.logout

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class LogoutObservationInteractor @Inject constructor(
    private val repository: LogoutRepository,
) {

    operator fun invoke(): Flow<Result<LogoutType>> {
        return repository.observe()
    }

}
